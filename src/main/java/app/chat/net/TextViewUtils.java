/*
 * Sets plain or linkified message text on a TextView, with an optional line limit. Linkified text
 * wraps each matched web address in a clickable span that posts an event on the chat event bus.
 */
package app.chat.net;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.base.chat.feature.session.common.adapter.msg.TmdMsg;
import com.oblaria.httpclient.model.response.GroupInfoResp;

import java.util.regex.Matcher;

/**
 * Shows message content in text views.
 */
public class TextViewUtils {

    /**
     * Shows a message's text content; maxLines above 0 limits it to that many lines.
     */
    public static void setContentText(TextView view, String content, int maxLines) {
        // Content passes through DisplayText.safeText before it is shown.
        view.setText(DisplayText.safeText(content));
        // A maxLines of 0 or below leaves the view's current limit untouched.
        if (maxLines > 0) {
            view.setMaxLines(maxLines);
        }
    }

    /**
     * Like setContentText, with each web address in the text a link: a tap posts a MsgLinkEvent
     * with the given source on the event bus.
     */
    public static void setLinkifiedText(TmdMsg msg, TextView view, String content, int maxLines, String source, GroupInfoResp groupInfo) {
        SpannableString text = new SpannableString(DisplayText.safeText(content));
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        // Each match gets its own span, and url is captured per iteration, so every span posts its
        // own address.
        while (matcher.find()) {
            String url = matcher.group();
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ChatManager.getInstance().getEventBus().post(new MsgLinkEvent(url, source));
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(text);
        if (maxLines > 0) {
            view.setMaxLines(maxLines);
        }
        // Without this movement method, taps never reach the ClickableSpans.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
