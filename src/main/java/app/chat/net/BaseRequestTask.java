/*
 * Base task that loads the friend apply list and reports through a ResultCallback.
 */
package app.chat.net;

import com.oblaria.httpclient.model.response.ApplyListResp;

/**
 * Loads the friend apply list.
 */
public abstract class BaseRequestTask extends BaseApiTask {

    public abstract void loadApplyList(BasePresenter.ResultCallback<ApplyListResp> callback);
}
