/*
 * The callbacks MainPresenter drives: setup on start, the discovery tip and a tab's badge count.
 */
package app.chat.net;

import android.app.Activity;

/**
 * What MainPresenter asks of the main screen.
 */
public interface MainView {

    Activity getHostActivity();

    void initViews();

    void onDiscoveryTip(String tip);

    void updateTabBadge(int tabIndex, int badge);
}
