/*
 * Builds an apply-list request, sends it through RequestSender, and turns the JSON callback
 * results into the presenter's ResultCallback. Live and cached responses share one success path,
 * so a cached body with no data is still reported as a failure with the server message.
 */
package app.chat.net;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.ApplyListReq;
import com.oblaria.httpclient.model.response.ApplyListResp;
import com.lzy.okgo.cache.CacheMode;

public class ApplyListLoader extends BaseRequestTask {
    /**
     * 获取申请列表，请求失败时读取缓存
     */
    @Override
    public void loadApplyList(final BasePresenter.ResultCallback<ApplyListResp> callback) {
        BaseReq req = new ApplyListReq();
        req.setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);

        RequestSender.send(this, req,
                new JsonCallback<BaseResp<ApplyListResp>>() {
                    @Override
                    public void onError(ResponseWrapper<BaseResp<ApplyListResp>> wrapper) {
                        super.onError(wrapper);
                        // Only the exception message is forwarded, so the caller never sees the
                        // wrapper or its status code.
                        callback.onFailure(wrapper.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<BaseResp<ApplyListResp>> wrapper) {
                        BaseResp<ApplyListResp> resp = wrapper.body();
                        ApplyListResp data = resp.getData();
                        // A response whose data field is null counts as a failure, and its msg
                        // text becomes the error.
                        if (data != null) {
                            callback.onSuccess(data);
                        } else {
                            callback.onFailure(resp.getMsg());
                        }
                    }

                    @Override
                    public void onCacheSuccess(ResponseWrapper<BaseResp<ApplyListResp>> wrapper) {
                        super.onCacheSuccess(wrapper);
                        // Cached bodies reuse onSuccess so that the null-data check applies to
                        // them too.
                        onSuccess(wrapper);
                    }
                });
    }
}
