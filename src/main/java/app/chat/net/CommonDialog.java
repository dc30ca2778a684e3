/*
 * show builds a fresh Dialog, sets the layout, calls the bindViews hook and displays it, in that
 * order.
 */
package app.chat.net;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * The base of the app's dialogs: shows the layout of getLayoutId() over an activity and lets
 * bindViews find its views.
 */
public abstract class CommonDialog {
    private Dialog dialog;

    public abstract int getLayoutId();

    /**
     * Runs once per show, after the layout is set, so findViewById works here.
     */
    public void bindViews() {
    }

    public View findViewById(int id) {
        return dialog.findViewById(id);
    }

    public void show(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(getLayoutId());
        bindViews();
        dialog.show();
    }

    public void dismiss() {
        // Does nothing if show was never called.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
