/*
 * Fetches chat-link data and relays chat-item events for one chat link. requestActChat sends an
 * ActChatReq as a GET and passes the error or success result to the callback the caller supplies.
 * Separately, onWxChatItemInfoResp receives WxChatItemInfoResp events from EventBus on the main
 * thread and forwards them to the callback field when they match chatLinkId. reset clears both
 * fields.
 */
package app.chat.net;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.ActChatReq;
import com.oblaria.httpclient.model.response.ActChatResp;
import com.oblaria.imclient.model.body.wx.WxChatItemInfoResp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatLinkController extends BaseChatLinkController {
    /**
     * Receives matching chat-item events; while it is null, events that pass the id check are
     * dropped.
     */
    public DataCallback.ResponseCallback<WxChatItemInfoResp> callback;
    public String chatLinkId;

    @Override
    public void reset() {
        super.reset();
        this.callback = null;
        this.chatLinkId = null;
    }

    public ChatLinkController() {
        super(true);
    }

    @Override
    public void requestActChat(
            String chatlinkid,
            DataCallback.ResponseCallback<ActChatResp> callback) {
        BaseReq req = ActChatReq.create(chatlinkid);
        // The request is tagged with this controller, so cancelling by this tag covers it.
        req.setCancelTag(this);
        req.get(new HttpCallback<ActChatResp>() {
            @Override
            public void onError(String errInfo) {
                callback.onError(errInfo);
            }

            @Override
            public void onSuccess(ActChatResp resp) {
                callback.onSuccess(resp);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxChatItemInfoResp(WxChatItemInfoResp resp) {
        // Events for other chat links are ignored; while chatLinkId is null, equals returns false
        // and nothing is forwarded.
        if (!resp.chatlinkid.equals(this.chatLinkId))
            return;
        if (callback != null)
            callback.onSuccess(resp);
    }
}
