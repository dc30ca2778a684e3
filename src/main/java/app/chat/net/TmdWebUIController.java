/*
 * Shows confirmation dialogs for the browser on the activity passed in at construction.
 */
package app.chat.net;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * The browser's prompts.
 */
public class TmdWebUIController {
    private final Activity activity;

    public TmdWebUIController(Activity activity) {
        this.activity = activity;
    }

    /**
     * Asks whether to leave the page for the app named appName; open runs on yes.
     */
    public void onOpenPagePrompt(String appName, Runnable open) {
        // The negative button has no listener, so it only closes the dialog; open runs only from
        // the positive button, and appName is joined into the message as given.
        new AlertDialog.Builder(activity)
                .setMessage("即将离开当前页面，前往" + appName)
                .setNegativeButton("取消", null)
                .setPositiveButton("前往", (dialog, which) -> open.run())
                .show();
    }
}
