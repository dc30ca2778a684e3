package app.chat.net;

import android.widget.TextView;

/**
 * Shows message content in text views.
 */
public class TextViewUtils {

    /**
     * Shows a message's text content; maxLines above 0 limits it to that many lines.
     */
    public static void setContentText(TextView view, String content, int maxLines) {
        view.setText(StringUtils2.safeText(content));
        if (maxLines > 0) {
            view.setMaxLines(maxLines);
        }
    }
}
