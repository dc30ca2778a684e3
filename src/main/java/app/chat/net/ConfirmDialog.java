/*
 * bindViews copies the builder's texts onto the layout and routes both buttons to its callback.
 * Builder values are read when the dialog is shown, not at build.
 */
package app.chat.net;

import android.view.View;
import android.widget.TextView;

import com.yixun.m1695072303.R;

/**
 * A question with a confirm and a cancel button; the callback hears which one was tapped.
 */
public class ConfirmDialog extends CommonDialog {
    private final ConfirmDialogBuilder builder;

    /**
     * Private, so dialogs come only from ConfirmDialogBuilder.build.
     */
    private ConfirmDialog(ConfirmDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tmd_confirm_dialog;
    }

    @Override
    public void bindViews() {
        ((TextView) findViewById(R.id.tv_confirm_title)).setText(builder.title);
        TextView cancel = (TextView) findViewById(R.id.tv_confirm_cancel);
        cancel.setText(builder.cancelText);
        // The dialog passes itself, and no tap dismisses it here, so the callback must call
        // dismiss.
        cancel.setOnClickListener(v -> builder.callback.onCancel(v, this));
        TextView confirm = (TextView) findViewById(R.id.tv_confirm_ok);
        confirm.setText(builder.confirmText);
        confirm.setOnClickListener(v -> builder.callback.onClick(v, this));
    }

    public interface ConfirmDialogCallback {
        void onClick(View view, ConfirmDialog dialog);

        void onCancel(View view, ConfirmDialog dialog);
    }

    public static class ConfirmDialogBuilder {
        private final String title;
        private String confirmText;
        private String cancelText;
        private ConfirmDialogCallback callback;

        /**
         * Only the title is required; the other texts stay null unless set.
         */
        public ConfirmDialogBuilder(String title) {
            this.title = title;
        }

        public void setConfirmText(String confirmText) {
            this.confirmText = confirmText;
        }

        public void setCancelText(String cancelText) {
            this.cancelText = cancelText;
        }

        public void setCallback(ConfirmDialogCallback callback) {
            this.callback = callback;
        }

        /**
         * The callback must be set before a button is tapped, since bindViews calls it unchecked.
         */
        public ConfirmDialog build() {
            return new ConfirmDialog(this);
        }
    }
}
