/*
 * Lists the main screen's tabs, each with its pager position and its title string resource.
 */
package com.base.chat.feature.main.model;

import com.yixun.m1695072303.R;

/**
 * The main screen's tabs, in pager order.
 */
public enum MainTab {
    CHAT(0, R.string.tab_chat),
    DISCOVERY(1, R.string.tab_discovery);

    public final int tabIndex;
    public final int titleRes;

    MainTab(int tabIndex, int titleRes) {
        this.tabIndex = tabIndex;
        this.titleRes = titleRes;
    }
}
