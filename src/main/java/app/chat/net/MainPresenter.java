package app.chat.net;

import com.oblaria.httpclient.model.request.TabDisCoverReq;
import com.yixun.m1695072303.R;

/**
 * Drives the main screen: attach, start, resume, detach.
 */
public class MainPresenter {

    private MainView view;

    public MainPresenter(MainView view) {
        this.view = view;
    }

    public void attach() {
    }

    public void start() {
        view.initViews();
        loadDiscoveryTip();
    }

    /**
     * The discovery status: true shows the tip on the discovery tab, false hides it.
     */
    private void loadDiscoveryTip() {
        new TabDisCoverReq().get(new HttpCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean hasNew) {
                if (view != null) {
                    view.onDiscoveryTip(Boolean.TRUE.equals(hasNew) ? view.getHostActivity().getString(R.string.discovery_tip) : "");
                }
            }
        });
    }

    public void resume() {
    }

    public void detach() {
        view = null;
    }
}
