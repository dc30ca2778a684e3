package com.base.chat.feature.main;

import android.content.Intent;
import android.widget.TextView;

import com.base.chat.feature.main.model.MainTab;
import com.yixun.m1695072303.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.chat.net.MessageManager;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void badgeReachesUnreadCountAndNewIntentSwitchesTab() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            assertEquals(MainTab.CHAT.tabIndex, activity.binding.viewPager.getCurrentItem());
            assertEquals(2, activity.binding.tabBar.getChildCount());

            activity.updateTabBadge(MainTab.CHAT.tabIndex, 120);
            assertEquals(120, MessageManager.getInstance().getUnreadCount());
            TextView badge = activity.binding.tabBar.getChildAt(0).findViewById(R.id.tab_badge);
            assertEquals("99+", badge.getText().toString());

            controller.newIntent(new Intent().putExtra("EXTRA_TAB_INDEX", MainTab.DISCOVERY.tabIndex));
            assertEquals(MainTab.DISCOVERY.tabIndex, activity.binding.viewPager.getCurrentItem());
        }
    }
}
