/*
 * Implemented by the session screen and called by its input bar and message views; sendMessage's
 * result decides whether the input is cleared.
 */
package app.chat.net;

import android.view.View;

import com.base.chat.feature.session.common.adapter.msg.TmdMsg;

/**
 * The screen of a session's input bar and messages: it sends what is typed and hears of the
 * input's and messages' taps.
 */
public interface ChatSessionCallback {
    void collapseInput();

    boolean onMessageLongClick(View v, TmdMsg msg);

    View.OnClickListener getMessageClickListener(TmdMsg msg);

    /**
     * True when the text was taken, so the input is cleared.
     */
    boolean sendMessage(String msg);

    void onInputExpand();
}
