/*
 * GONE rather than INVISIBLE, so a hidden check takes no space in the row.
 */
package app.chat.net;

import android.view.View;
import android.widget.ImageView;

/**
 * Shows and hides the check images of lists in edit mode.
 */
public class CheckBoxUtils {

    public static void show(ImageView check) {
        check.setVisibility(View.VISIBLE);
    }

    public static void hide(ImageView check) {
        check.setVisibility(View.GONE);
    }
}
