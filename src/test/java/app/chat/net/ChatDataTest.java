/*
 * Robolectric tests against a local ChatServer covering message conversion to stored rows and
 * back, group notifications updating the main screen's chat list, chat activation and chat-info
 * filtering in ChatLinkController, the remark table's DAO, and the handshake's request encoding.
 */
package app.chat.net;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.feature.main.MainActivity;
import com.oblaria.db.table.RemarkFriendTableDao;
import com.oblaria.httpclient.model.response.ActChatResp;
import com.oblaria.imclient.model.body.wx.WxChatItemInfoResp;
import com.oblaria.imclient.model.body.wx.WxFriendChatNtf;
import com.oblaria.imclient.model.body.wx.WxGroupChatNtf;
import com.oblaria.imclient.model.body.wx.WxGroupMsgResp;
import com.oblaria.imclient.model.body.wx.msg.ReplyMessage;
import com.yixun.m1695072303.R;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.chat.server.ChatServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class ChatDataTest {

    private ChatServer server;

    @Before
    public void setUp() throws Exception {
        // Started before and stopped after every test, so each test works against its own server
        // instance.
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void messagesConvertToStoredRowsAndBack() {
        WxFriendChatNtf friend = new WxFriendChatNtf();
        // The text "null" as mid is read as no id, so the stored row's messageId comes out null.
        friend.mid = "null";
        friend.uid = 10002;
        friend.ct = 3;
        // ct 3 is FILE, so converting back decodes c into fc.
        friend.c = "{\"filename\":\"a.pdf\"}";
        friend.replyMsg = new ReplyMessage();
        friend.replyMsg.setContent("原文");
        MessageEntity row = MessageConverter.fromFriendChatNtf(friend);
        assertNull(row.messageId);
        WxFriendChatNtf back = MessageConverter.toFriendChatNtf(row);
        assertEquals(10002, back.uid);
        assertEquals("a.pdf", back.fc.filename);
        assertEquals("原文", back.replyMsg.getContent());

        WxGroupMsgResp.DataBean history = new WxGroupMsgResp.DataBean();
        history.g = "20001";
        history.mid = "77";
        history.t = "1700000000000";
        // WxGroupChatNtf.d is a byte, and 257 narrowed to a byte is 1 (257 minus 256), which the
        // check below expects.
        history.d = 257;
        history.ct = 6;
        history.c = "{\"url\":\"/upload/1/a.png\"}";
        // Round trip through a stored row under chat link 30001; g, mid and t come back parsed
        // from their text into numbers.
        WxGroupChatNtf group = MessageConverter.toGroupChatNtf(MessageConverter.fromGroupMsg(history, "30001"));
        assertEquals(20001, group.g);
        assertEquals(Long.valueOf(77), group.mid);
        assertEquals(1700000000000L, group.t);
        assertEquals(1, group.d);
        assertEquals("/upload/1/a.png", group.ic.url);
    }

    /**
     * A group notification for chat link 30001 carrying the group's name; uuid stays null where no
     * later match by uuid is needed.
     */
    private static WxGroupChatNtf groupMsg(int from, int ct, String c, String uuid) {
        WxGroupChatNtf ntf = new WxGroupChatNtf();
        ntf.chatlinkid = "30001";
        ntf.name = "家人群";
        ntf.f = from;
        ntf.ct = ct;
        ntf.c = c;
        ntf.uuid = uuid;
        return ntf;
    }

    private static String text(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void groupMessagesUpsertThePublishedChatShownOnTheChatTab() throws Exception {
        // Removes both seeded chats, index 1 before index 0 so the second call still finds an
        // element, leaving the chat tab empty.
        server.list("chats").remove(1);
        server.list("chats").remove(0);
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            View tab = controller.get().binding.viewPager.getChildAt(0);
            RecyclerView list = tab.findViewById(R.id.recyclerView);
            assertEquals(View.VISIBLE, tab.findViewById(R.id.emptyView).getVisibility());
            // Waits for the current user id 10001 so the messages from 10002 below count as
            // someone else's.
            TestServer.waitFor(() -> EmojiConfig.getCurrentUserId() == 10001);

            GroupNtfHandler.getInstance().post(groupMsg(10002, 1, "你好", null));
            GroupNtfHandler.getInstance().post(groupMsg(10002, 6, "{}", null));
            // Both messages land in one chat row, and the later image message sets the
            // last-message preview.
            TestServer.waitFor(() -> list.getChildCount() == 1 && text(list, R.id.tv_chat_last_msg).equals("[图片]"));
            assertEquals("家人群", text(list, R.id.tv_chat_name));
            assertEquals("2", text(list, R.id.tv_chat_unread));
            assertEquals(View.GONE, tab.findViewById(R.id.emptyView).getVisibility());

            // The current user's own message, first stored as unsent under uuid u1, as a local
            // send would store it.
            WxGroupChatNtf mine = groupMsg(10001, 6, "{\"url\":\"/upload/1/a.png\"}", "u1");
            mine.isLocalUnSended = true;
            MessageStore.saveGroupMessage(mine);
            mine.isLocalUnSended = false;
            // The sent copy then arrives with server id 99, and the stored u1 row must take that
            // id.
            mine.mid = 99L;
            GroupNtfHandler.getInstance().post(mine);
            TestServer.waitFor(() -> Long.valueOf(99).equals(MessageStore.findByUuid("u1").messageId));
            // Unread stays at 2, so the current user's own message does not add to it.
            assertEquals("2", text(list, R.id.tv_chat_unread));
        }
    }

    /**
     * Collects either the data or the error text into one list, so tests can wait on its size and
     * contents.
     */
    private static <T> DataCallback.ResponseCallback<T> into(List<Object> out) {
        return new DataCallback.ResponseCallback<T>() {
            @Override
            public void onSuccess(T data) {
                out.add(data);
            }

            @Override
            public void onError(String message) {
                out.add(message);
            }
        };
    }

    @Test
    public void actChatReachesTheServerAndChatInfoIsPassedOnOnlyForItsChat() throws Exception {
        ChatLinkController controller = new ChatLinkController();
        List<Object> results = new ArrayList<>();
        // Unknown chat link 39999 fails, and the server's error text arrives as a string result.
        controller.requestActChat("39999", into(results));
        TestServer.waitFor(() -> results.contains("会话不存在"));
        controller.requestActChat("30001", into(results));
        TestServer.waitFor(() -> results.size() == 2 && results.get(1) instanceof ActChatResp);
        // Activating 30001 succeeds and sets that chat's unread count on the server to 0.
        assertEquals(0, server.list("chats").get(0).getAsJsonObject().get("unread").getAsInt());

        results.clear();
        // Info for 30002 is dropped, and only the info for the controller's chatLinkId 30001
        // reaches the callback.
        controller.chatLinkId = "30001";
        controller.callback = into(results);
        for (String id : new String[]{"30002", "30001"}) {
            WxChatItemInfoResp info = new WxChatItemInfoResp();
            info.chatlinkid = id;
            ChatManager.getInstance().getEventBus().post(info);
        }
        TestServer.waitFor(() -> results.size() == 1);
        assertEquals("30001", ((WxChatItemInfoResp) results.get(0)).chatlinkid);
        controller.reset();
    }

    @Test
    public void remarkFriendTableIsCreatedFilledReadAndDropped() {
        // An in-memory SQLite database wrapped for greenDAO, gone when the test ends.
        StandardDatabase db = new StandardDatabase(SQLiteDatabase.create(null));
        RemarkFriendTableDao.createTable(db, false);
        RemarkFriendTableDao dao = new DaoSession(db).getRemarkFriendTableDao();
        dao.insert(new RemarkFriend("10002", "老张"));
        assertEquals("老张", dao.load("10002").getRemarkname());
        // With ifNotExists false, creating the existing table again throws SQLiteException.
        assertThrows(SQLiteException.class, () -> RemarkFriendTableDao.createTable(db, false));

        RemarkFriendTableDao.dropTable(db, false);
        // After dropTable, reads through the same DAO throw because the table is gone.
        assertThrows(SQLiteException.class, dao::loadAll);
    }

    @Test
    public void handshakeCarriesCidTokenKeyAndPushInfoUnderItsCommand() {
        // Built with token t1, key k1 and command 5; the token is then overwritten with t2.
        TioHandshake handshake = new TioHandshake.Builder("t1", "k1", (short) 5).setCid("c1").build();
        handshake.token = "t2";
        TioRequest request = handshake.toRequest();
        assertEquals(5, request.command);
        // The body is UTF-8 JSON with cid, token and handshakekey in that order, carrying the
        // overwritten token t2.
        assertEquals("{\"cid\":\"c1\",\"token\":\"t2\",\"handshakekey\":\"k1\"}", new String(request.body, StandardCharsets.UTF_8));
    }
}
