/*
 * Runs the main screen's two tabs, chat and discovery, against the test server. The first test
 * raises one chat's unread count and checks the chat tab badge, then uses newIntent to switch
 * tabs. The second loads the discovery list and checks the "新" tip next to the tab title. It then
 * clicks an entry, which stores it as read in DiscoveryPrefs and opens the in-app browser.
 * Controllers sit in try-with-resources, so each activity is torn down when its test ends.
 */
package com.base.chat.feature.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.feature.browser.webview.TmdWebActivity;
import com.base.chat.feature.main.model.MainTab;
import com.yixun.m1695072303.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.chat.net.DiscoveryPrefs;
import app.chat.net.MessageManager;
import app.chat.net.TestServer;
import app.chat.server.ChatServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ChatServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theServersChatUnreadCountsBadgeTheChatTabAndNewIntentSwitchesTab() throws Exception {
        // Setting the first chat's unread to 120 makes the total 121 with the other chats' count;
        // the badge shows 121 as "99+".
        server.list("chats").get(0).getAsJsonObject().addProperty("unread", 120);
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            // The screen opens on the chat tab, and the tab bar holds one child per tab.
            assertEquals(MainTab.CHAT.tabIndex, activity.binding.viewPager.getCurrentItem());
            assertEquals(2, activity.binding.tabBar.getChildCount());

            TestServer.waitFor(() -> MessageManager.getInstance().getUnreadCount() == 121);
            TextView badge = activity.binding.tabBar.getChildAt(0).findViewById(R.id.tab_badge);
            assertEquals("99+", badge.getText().toString());

            // newIntent is delivered to the same activity, and its EXTRA_TAB_INDEX moves the pager
            // to the discovery page.
            controller.newIntent(new Intent().putExtra("EXTRA_TAB_INDEX", MainTab.DISCOVERY.tabIndex));
            assertEquals(MainTab.DISCOVERY.tabIndex, activity.binding.viewPager.getCurrentItem());
        }
    }

    @Test
    public void discoveryTabListsEntriesShowsTheTipAndRecordsTheOneOpened() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            activity.binding.viewPager.setCurrentItem(MainTab.DISCOVERY.tabIndex, false);
            // The pager's second child view holds the discovery list once the page has been
            // selected.
            RecyclerView list = activity.binding.viewPager.getChildAt(1).findViewById(R.id.recyclerView);
            TextView tip = activity.binding.tabBar.getChildAt(MainTab.DISCOVERY.tabIndex).findViewById(R.id.tab_tip);
            // Both the two entries and the tip come from asynchronous loads, so the test waits for
            // the two together.
            TestServer.waitFor(() -> list.getChildCount() == 2 && tip.getVisibility() == View.VISIBLE);
            assertEquals("新", tip.getText().toString());
            int[] chat = new int[2], title = new int[2], beside = new int[2];
            activity.binding.tabBar.getChildAt(MainTab.CHAT.tabIndex).findViewById(R.id.tab_title).getLocationInWindow(chat);
            View discovery = activity.binding.tabBar.getChildAt(MainTab.DISCOVERY.tabIndex).findViewById(R.id.tab_title);
            discovery.getLocationInWindow(title);
            tip.getLocationInWindow(beside);
            // The discovery title sits at the same height as the chat title, and the tip starts
            // exactly at the title's right edge.
            assertEquals(chat[1], title[1]);
            assertEquals(title[0] + discovery.getWidth(), beside[0]);

            list.getChildAt(1).performClick();
            // Clicking the second entry records id 2 and its relative URL; the browser gets the
            // server's base URL plus that path.
            assertEquals(2, DiscoveryPrefs.getReadId());
            assertEquals("/appinsert/games.html", DiscoveryPrefs.getReadUrl());
            Intent browser = shadowOf(activity).getNextStartedActivity();
            assertEquals(TmdWebActivity.class.getName(), browser.getComponent().getClassName());
            assertEquals(server.baseUrl() + "/appinsert/games.html", browser.getStringExtra("url_key"));
        }
    }
}
