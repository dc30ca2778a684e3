/*
 * Builds a new dialog by hand on every show: a row holding a spinner and the message, padded by
 * 24dp, with cancel behaviour chosen by the caller. dismiss closes the dialog that the latest show
 * created.
 */
package app.chat.net;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dialog with a spinner and a message.
 */
public class LoadingDialog {
    private final String message;
    private Context context;
    /**
     * Replaced on every show, so dismiss reaches only the newest dialog.
     */
    private Dialog dialog;

    public LoadingDialog(String message) {
        this.message = message;
    }

    /**
     * The context the dialog was shown on.
     */
    public Context getContext() {
        return context;
    }

    public void show(Context context, boolean cancelable, boolean canceledOnTouchOutside, DialogInterface.OnCancelListener onCancelListener) {
        this.context = context;
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER_VERTICAL);
        // 24dp converted to pixels: at density 3.0 this is 72px, used on all four sides and as the
        // gap before the text.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(padding, 0, 0, 0);
        content.addView(text);
        dialog = new Dialog(context);
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // The listener runs only on a cancel (the back key or an outside touch, as allowed), not
        // on dismiss().
        dialog.setOnCancelListener(onCancelListener);
        dialog.show();
    }

    public void dismiss() {
        // show must have been called first; before it, dialog is null.
        dialog.dismiss();
    }
}
