package app.chat.net;

import android.widget.Toast;

/**
 * Short toasts on the app's context.
 */
public class ToastUtils {

    public static void show(String text) {
        Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showError(String text) {
        show(text);
    }
}
