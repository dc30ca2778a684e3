/*
 * Covers the group-send history screen: paged loading, how each content type draws its row, delete
 * with a confirm dialog, send-again, and a refresh after a send from elsewhere. Tests seed or
 * replace the server's "groupSends" state before a step to shape what the next request returns.
 * The activity is built only in open(), after any seeding, and tearDown destroys it before
 * stopping the server. Row helpers scroll a position into view and poll until its view holder
 * exists before reading its views.
 */
package com.base.chat.feature.home.groupsend;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yixun.m1695072303.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import app.chat.net.ChatManager;
import app.chat.net.GroupSendListPresenter;
import app.chat.net.GroupSendSuccessEvent;
import app.chat.net.TestServer;
import app.chat.server.ChatServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GroupSendHistoryTest {

    private ChatServer server;
    /**
     * The controller is kept so tearDown can destroy the activity and a test can pause and resume
     * it.
     */
    private ActivityController<GroupSendActivity> controller;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    private void open(int rows) throws InterruptedException {
        controller = Robolectric.buildActivity(GroupSendActivity.class).setup();
        list = controller.get().findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == rows);
    }

    private void addSend(String id, String content) {
        // Gson's JsonParser.parseString reads this lenient literal with unquoted keys and single
        // quotes; each record is contenttype 1 text sent to the single uid 10002.
        server.list("groupSends").add(JsonParser.parseString("{id:" + id + ",type:'1',contenttype:'1',uids:'10002',content:'" + content + "'}"));
    }

    private View row(int position) throws InterruptedException {
        list.scrollToPosition(position);
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) throws InterruptedException {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private String shown(int position, int... ids) throws InterruptedException {
        StringBuilder shown = new StringBuilder();
        for (int id : ids) {
            // Each view adds "+" when visible and "-" otherwise, in argument order, so "-+-+"
            // means only the second and fourth views show.
            shown.append(row(position).findViewById(id).getVisibility() == View.VISIBLE ? "+" : "-");
        }
        return shown.toString();
    }

    @Test
    public void pagesLoadNewestFirstUntilTheLast() throws Exception {
        // Ids 7 to 16 join the server's five shown records, making 15; the first page holds 10,
        // newest first, so "消息16" is on top.
        for (int i = 7; i <= 16; i++) {
            addSend(String.valueOf(i), "消息" + i);
        }
        open(10);
        assertEquals("消息16", text(0, R.id.groupSendContentTextTv));
        JsonArray sends = server.list("groupSends");
        // Swapping the list for an empty object makes the load triggered by reaching row 9 return
        // no records. The test then waits for the presenter's pageNumber to read 1 before putting
        // the real list back.
        server.state.add("groupSends", new JsonObject());
        row(9);
        // The presenter is read from the activity's "presenter" field by reflection so its page
        // counter can be watched.
        Field presenter = GroupSendActivity.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        GroupSendListPresenter pages = (GroupSendListPresenter) presenter.get(controller.get());
        TestServer.waitFor(() -> pages.pageNumber == 1);
        server.state.add("groupSends", sends);
        // Scrolling to the top and back to row 9 fires another load, which brings in the last five
        // and ends at the oldest seeded text record.
        row(0);
        row(9);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 15);
        assertEquals("周末一起吃饭吗？", text(14, R.id.groupSendContentTextTv));
    }

    @Test
    public void eachContentTypeDrawsItsRowWithTheRecipientCount() throws Exception {
        open(5);
        // The newest seeded record has three recipients, joined with "、".
        assertEquals("3个接收方：", text(0, R.id.groupSendNumTv));
        assertEquals("老张、李娜、王芳", text(0, R.id.groupSendNamesTv));
        int[] views = {R.id.groupSendContentTextTv, R.id.groupSendContentOtherIv, R.id.groupSendContentAudio, R.id.groupSendContentVideoIcon};
        // Views are checked in the order text, image, audio, video icon: row 0 is a video (image
        // plus play icon), row 1 audio with a 12'' duration, rows 2 and 3 images, and row 4 text.
        assertEquals("-+-+", shown(0, views));
        assertEquals("--+-", shown(1, views));
        assertEquals("12''", text(1, R.id.durationTextView));
        assertEquals("-+--", shown(2, views));
        assertEquals("-+--", shown(3, views));
        assertEquals("+---", shown(4, views));
        assertEquals("周末一起吃饭吗？", text(4, R.id.groupSendContentTextTv));

        ((TabLayout) controller.get().findViewById(R.id.groupSendTab)).getTabAt(1).select();
        // The second tab lists a single record with two recipients.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("2个接收方：", text(0, R.id.groupSendNumTv));
    }

    @Test
    public void deleteAsksThenTheRowGoes() throws Exception {
        open(5);
        row(0).findViewById(R.id.groupSendDeleteIv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_ok).performClick();
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("周末一起吃饭吗？", text(3, R.id.groupSendContentTextTv));
        // The row disappears locally while the server's groupSends list still reports five
        // entries.
        assertEquals(5, server.list("groupSends").size());
    }

    @Test
    public void aRefusedDeleteKeepsTheRowAndShowsTheServersMessage() throws Exception {
        open(5);
        // With the list replaced by an empty array, the server rejects the delete with "群发记录不存在".
        // That message is toasted and all five rows stay.
        server.state.add("groupSends", new JsonArray());
        row(0).findViewById(R.id.groupSendDeleteIv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_ok).performClick();
        TestServer.waitFor(() -> "群发记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void sendAgainAndASendElsewhereRefreshTheList() throws Exception {
        open(5);
        // Sending the bottom text record again adds a record. The list reloads to six with that
        // text on top and a "发送成功" toast.
        row(4).findViewById(R.id.groupSendAgainTv).performClick();
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertEquals("周末一起吃饭吗？", text(0, R.id.groupSendContentTextTv));

        // The event is posted while the activity is paused, and the reload showing the record
        // added meanwhile is checked after resume.
        controller.pause();
        addSend("9", "新的群发");
        ChatManager.getInstance().getEventBus().post(new GroupSendSuccessEvent(true));
        controller.resume();
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 7);
        assertEquals("新的群发", text(0, R.id.groupSendContentTextTv));
    }
}
