/*
 * Allows at most one loading dialog to be tracked, through a static weak reference. showDialog
 * first moves to the main thread. It then either keeps the current dialog, when the context is the
 * same and no replacement is asked for, or dismisses it and creates and shows a new one. The three
 * show helpers fix the cancel flags, pass no listener and never replace. dismiss closes the
 * tracked dialog and clears the reference.
 */
package app.chat.net;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ThreadUtils;

import java.lang.ref.WeakReference;

/**
 * Loading Dialog 对话框
 * 禁用同时显示多个加载对话框
 */
public class LoadingDialogManager {
    /**
     * The reference is weak so the manager does not keep a dialog or its context alive; get()
     * returns null once the dialog has been collected.
     */
    public static WeakReference<LoadingDialog> currentDialog;

    public static LoadingDialog getCurrent() {
        return currentDialog == null ? null : currentDialog.get();
    }

    public static void dismiss() {
        LoadingDialog dialog = getCurrent();
        if (dialog != null) {
            try {
                dialog.dismiss();
                // Clearing happens only after a successful dismiss; if dismiss throws, the
                // exception is printed and the reference stays set.
                currentDialog.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showCancelable(
            Context context,
            String message
    ) {
        // replaceExistDialog is false, so an existing dialog on the same context is kept as it is,
        // including its old message.
        showDialog(context, message, true, false, null, false);
    }

    public static void showNonCancelable(
            Context context,
            String message
    ) {
        showDialog(context, message, false, false, null, false);
    }

    public static void showCancelableOnTouchOutside(
            Context context,
            String message
    ) {
        showDialog(context, message, true, true, null, false);
    }

    /**
     * 显示加载对话框
     *
     * @param replaceExistDialog 是否替换已经存在的对话框, 为true时显示全新的对话框.
     */
    public static void showDialog(
            @NonNull Context context,
            @Nullable String message,
            boolean cancelable,
            boolean canceledOnTouchOutside,
            @Nullable DialogInterface.OnCancelListener onCancelListener,
            boolean replaceExistDialog
    ) {
        // Off the main thread, the identical call is posted to the UI thread and this invocation
        // returns at once.
        if (!ThreadUtils.isMainThread()) {
            ThreadUtils.runOnUiThread(() -> {
                showDialog(context, message, cancelable, canceledOnTouchOutside, onCancelListener, replaceExistDialog);
            });
            return;
        }
        LoadingDialog dialog = getCurrent();
        if (dialog != null) {
            // Contexts are compared by identity, so a dialog shown on any other Context instance
            // is dismissed, whatever replaceExistDialog says.
            if (dialog.getContext() != context) {// 上下文不相同
                dismiss();
                dialog = null;
            } else {
                if (replaceExistDialog) {
                    dismiss();
                    dialog = null;
                }
            }
        }
        // Only a newly created dialog receives cancelable, canceledOnTouchOutside and
        // onCancelListener.
        if (dialog == null) {
            dialog = new LoadingDialog(message);
            // The new reference replaces the previous one, so getCurrent now returns this dialog.
            currentDialog = new WeakReference<>(dialog);
            dialog.show(
                    context,
                    cancelable,
                    canceledOnTouchOutside,
                    onCancelListener
            );
        }
    }
}
