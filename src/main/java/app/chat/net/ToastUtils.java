/*
 * All four methods end in show, which runs a short toast on the main thread with the app context.
 * Because of that, callers need no activity and may call from any thread.
 */
package app.chat.net;

import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;

/**
 * Short toasts on the app's context, shown on the main thread whichever thread asks.
 */
public class ToastUtils {

    public static void show(String text) {
        ThreadUtils.runOnUiThread(() -> Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT).show());
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showError(String text) {
        show(text);
    }

    public static void showTip(String text) {
        show(text);
    }
}
