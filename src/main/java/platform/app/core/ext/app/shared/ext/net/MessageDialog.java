/*
 * A confirm dialog built in two steps: a MessageDialogBuilder collects the title, message, button
 * texts and listener, and build hands the builder itself to the dialog, which reads it when
 * bindViews fills the layout.
 */
package platform.app.core.ext.app.shared.ext.net;

import android.view.View;
import android.widget.TextView;

import com.yixun.m1695072303.R;

import app.chat.net.CommonDialog;

/**
 * A title and a message with a confirm and a cancel button; the listener hears which one was
 * tapped.
 */
public class MessageDialog extends CommonDialog {
    /**
     * The builder is kept, not copied, so setter calls made after build but before bindViews still
     * show.
     */
    private final MessageDialogBuilder builder;

    /**
     * Private, so build is the only way to create one.
     */
    private MessageDialog(MessageDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tmd_confirm_dialog;
    }

    @Override
    public void bindViews() {
        ((TextView) findViewById(R.id.tv_confirm_title)).setText(builder.title);
        TextView message = (TextView) findViewById(R.id.tv_confirm_message);
        message.setText(builder.message);
        // Shown whatever its starting visibility in the layout is.
        message.setVisibility(View.VISIBLE);
        TextView cancel = (TextView) findViewById(R.id.tv_confirm_cancel);
        cancel.setText(builder.cancelText);
        // Neither click handler here dismisses the dialog; each passes the tapped view and this
        // dialog to the listener.
        cancel.setOnClickListener(v -> builder.listener.onCancel(v, this));
        TextView confirm = (TextView) findViewById(R.id.tv_confirm_ok);
        confirm.setText(builder.confirmText);
        confirm.setOnClickListener(v -> builder.listener.onConfirm(v, this));
    }

    public interface MessageDialogListener {
        void onConfirm(View v, MessageDialog dialog);

        void onCancel(View v, MessageDialog dialog);
    }

    public static class MessageDialogBuilder {
        private final String title;
        private String message;
        private String confirmText;
        private String cancelText;
        private MessageDialogListener listener;

        /**
         * Only the title is fixed at construction; the other fields stay null until their setters
         * run.
         */
        public MessageDialogBuilder(String title) {
            this.title = title;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setConfirmText(String confirmText) {
            this.confirmText = confirmText;
        }

        public void setCancelText(String cancelText) {
            this.cancelText = cancelText;
        }

        public void setListener(MessageDialogListener listener) {
            this.listener = listener;
        }

        public MessageDialog build() {
            return new MessageDialog(this);
        }
    }
}
