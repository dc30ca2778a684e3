/*
 * Runs the group-send creation screen under Robolectric against a local test server, checking that
 * friend and group rows can be filtered, toggled, bulk-selected and confirmed into a session
 * screen. Each test starts the server, builds the activity and waits for the three friend rows the
 * server supplies. The helpers poll through TestServer.waitFor because rows arrive asynchronously.
 * A confirm finishes this activity and starts GroupSendSessionActivity with the chosen ids, names
 * and an isGroup flag, which opened() reads back.
 */
package com.base.chat.feature.home.groupsend;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.feature.home.groupsend.create.GroupSendCreateActivity;
import com.base.chat.feature.home.groupsend.session.GroupSendSessionActivity;
import com.google.android.material.tabs.TabLayout;
import com.yixun.m1695072303.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.chat.net.GroupSendCreateFragment;
import app.chat.net.TestServer;
import app.chat.server.ChatServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupSendCreateTest {

    private ChatServer server;
    private GroupSendCreateActivity activity;
    private RecyclerView list;
    /**
     * The title bar's right text view acts as the confirm button and its left one as select-all,
     * so both are looked up by those ids.
     */
    private TextView confirm;
    private TextView selectAll;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        activity = Robolectric.buildActivity(GroupSendCreateActivity.class).setup().get();
        list = activity.findViewById(R.id.friendList);
        confirm = activity.findViewById(R.id.tvRight);
        selectAll = activity.findViewById(R.id.tvLeft);
        // Every test starts from the fully loaded three-row friend list; asserting before this
        // wait would race the load.
        rows(3);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void rows(int count) throws InterruptedException {
        // Polls rather than asserting once, since the adapter is filled by callbacks that finish
        // some time after the call that starts them.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == count);
    }

    private void tapRow(int position) throws InterruptedException {
        // The row may not be laid out yet, and findViewHolderForAdapterPosition returns null until
        // it is, so clicking without this wait could throw a NullPointerException.
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private Intent opened() throws InterruptedException {
        // The test waits for the screen to start finishing before it reads the started intent, so
        // the confirm work has completed; the session's chatlinkid must begin with "gs".
        TestServer.waitFor(activity::isFinishing);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupSendSessionActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("chatlinkid").startsWith("gs"));
        return intent;
    }

    @Test
    public void friendsAreSearchedSelectedAndConfirmedIntoASession() throws Exception {
        EditText search = activity.findViewById(R.id.etInput);
        // Typing "李" narrows the list to one row, and clearing the text brings all three back, so
        // an empty query means no filter.
        search.setText("李");
        rows(1);
        search.setText("");
        rows(3);

        tapRow(0);
        // The confirm label carries the selection count: one tap gives 确定(1); a second tap on the
        // same row deselects it, drops the count and disables the button.
        assertEquals("确定(1)", confirm.getText().toString());
        tapRow(0);
        assertEquals("确定", confirm.getText().toString());
        assertFalse(confirm.isEnabled());

        // Select-all marks all three rows and relabels itself 取消.
        selectAll.performClick();
        assertEquals("确定(3)", confirm.getText().toString());
        assertEquals("取消", selectAll.getText().toString());
        confirm.performClick();

        Intent intent = opened();
        // Ids and names come out in list order, paired index by index.
        assertEquals(Arrays.asList("10002", "10003", "10004"), intent.getStringArrayListExtra("checkedIds"));
        assertEquals(Arrays.asList("老张", "李娜", "王芳"), intent.getStringArrayListExtra("checkedNames"));
        // The default passed is true, so reading false proves the extra was actually written.
        assertFalse(intent.getBooleanExtra("isGroup", true));
    }

    @Test
    public void selectAllStopsAtTheCapWithAToast() throws Exception {
        GroupSendCreateFragment fragment = (GroupSendCreateFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The adapter's cap is lowered to 2 so that select-all, facing three rows, runs into it.
        fragment.getPresenter().getFriendAdapter().maxSelectCount = 2;

        selectAll.performClick();
        // Select-all stops at the cap, toasts the limit, leaves two selected and still switches
        // its label to 取消.
        assertEquals("最多选择2个", ShadowToast.getTextOfLatestToast());
        assertEquals("确定(2)", confirm.getText().toString());
        assertEquals("取消", selectAll.getText().toString());
    }

    @Test
    public void theGroupsTabConfirmsAGroupSession() throws Exception {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The second tab lists two groups; tapping row 1 picks group 20002.
        rows(2);
        tapRow(1);
        confirm.performClick();

        Intent intent = opened();
        assertEquals(Arrays.asList("20002"), intent.getStringArrayListExtra("checkedIds"));
        assertEquals(Arrays.asList("同事群"), intent.getStringArrayListExtra("checkedNames"));
        // The default here is false, so true proves the session is marked as a group send.
        assertTrue(intent.getBooleanExtra("isGroup", false));
    }
}
