/*
 * Robolectric tests that store an unsent message, open FileMsgDialog for it and press its retry or
 * delete button, then check the outcome on a local ChatServer and in a BusRecorder of posted
 * events. Every test gets a freshly started server, recorder and activity, and tearDown stops the
 * recorder before the server. showFor does the shared setup: it saves the content as a
 * WxFriendChatNtf, builds the matching TmdMsg from JSON and shows the dialog. The retry tests then
 * poll the server and the stored message until the background send has finished.
 */
package app.chat.net;

import android.app.Activity;
import android.app.Dialog;

import com.base.chat.feature.session.common.adapter.msg.TmdMsg;
import com.base.chat.feature.session.group.fragment.msg.HistoryGroupMsg;
import com.oblaria.httpclient.model.response.MediaInfo;
import com.oblaria.imclient.model.body.wx.WxFriendChatNtf;
import com.oblaria.imclient.model.body.wx.WxGroupMsgResp;
import com.yixun.m1695072303.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import app.chat.server.ChatServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FileMsgDialogTest {

    private ChatServer server;
    private BusRecorder bus;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        bus = new BusRecorder();
        activity = Robolectric.setupActivity(Activity.class);
    }

    @After
    public void tearDown() {
        bus.stop();
        server.stop();
    }

    /** Stores an unsent message with this content as its typed body and shows the dialog for it. */
    private TmdMsg showFor(int ct, String body, Object content, String uuid) {
        WxFriendChatNtf ntf = new WxFriendChatNtf();
        ntf.uuid = uuid;
        ntf.c = ReplyJsonHelper.toJson(content);
        MessageStore.saveFriendMessage(ntf);
        // The stored content goes under the given body key, so ct 6 with "ic" gives {"uuid":
        // "...", "ct": 6, "ic": {...}}; the uuid is pasted in unescaped, so it must not contain a
        // quote.
        String json = "{\"uuid\": \"" + uuid + "\", \"ct\": " + ct + ", \"" + body + "\": " + ntf.c + "}";
        TmdMsg msg = new HistoryGroupMsg(ReplyJsonHelper.fromJson(json, WxGroupMsgResp.DataBean.class), "10001", "小明", "30001");
        // The uuid is set on the message as well, so it matches the uuid the notification was
        // saved under.
        msg.setUuid(uuid);
        new FileMsgDialog(activity).bindMsg(msg).show(activity);
        return msg;
    }

    /**
     * Builds a pending item: url and coverurl both hold the local path, isUploading is true and
     * uploadStatus is 2; after a successful retry the tests expect uploadStatus 0.
     */
    private static MediaInfo.FileListBean unsent(String path, String uuid) {
        MediaInfo.FileListBean bean = new MediaInfo.FileListBean();
        bean.url = bean.coverurl = path;
        bean.uuid = uuid;
        bean.isUploading = true;
        bean.uploadStatus = 2;
        return bean;
    }

    /**
     * Every button pressed through here must also close the dialog, or the assertFalse fails.
     */
    private static void click(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void retrySendsAnUnsentImageVideoFileOrAudioAgain() throws Exception {
        // Each row is {ct, file name, body key}; for example {6, "a.png", "ic"} stores an image
        // under "ic".
        Object[][] cases = {{6, "a.png", "ic"}, {5, "b.mp4", "vc"}, {3, "c.pdf", "fc"}, {4, "d.m4a", "ac"}};
        for (Object[] c : cases) {
            String uuid = UUID.randomUUID().toString();
            MediaInfo.FileListBean bean = unsent(MediaSenderTest.file((String) c[1]), uuid);
            TmdMsg msg = showFor((int) c[0], (String) c[2], bean, uuid);
            click(R.id.tv_local_retry);
            // Checked right after the click, before any wait, so the retry must mark the message
            // as uploading at once.
            assertTrue(msg.isUploading());
            // Polls the stored copy until its uploadStatus drops to 0; only then must the server
            // list the uuid among sent messages.
            TestServer.waitFor(() -> MediaSenderTest.stored(uuid, MediaInfo.FileListBean.class).uploadStatus == 0);
            assertTrue(server.list("sentMessages").toString().contains(uuid));
        }
    }

    @Test
    public void retryOfAMixedMessageUploadsOnlyThePendingItemsThenSendsIt() throws Exception {
        String uuid = UUID.randomUUID().toString();
        // This item already has a server path and isUploading false, so only the second item is
        // left pending.
        MediaInfo.FileListBean done = unsent("/upload/1/x.png", uuid);
        done.isUploading = false;
        MediaInfo info = new MediaInfo();
        info.text = "看看";
        info.fileList = Arrays.asList(done, unsent(MediaSenderTest.file("y.png"), uuid));
        showFor(8, "info", info, uuid);
        click(R.id.tv_local_retry);

        TestServer.waitFor(() -> !bus.of(MediaMsgSentEvent.class).isEmpty());
        String sent = server.list("sentMessages").get(0).toString();
        // One sent message must carry the earlier path, the newly uploaded file and the text
        // together.
        assertTrue(sent.contains("/upload/1/x.png") && sent.contains("y.png") && sent.contains("看看"));
        // Index 1 is the item that was pending before the retry.
        assertEquals(0, MediaSenderTest.stored(uuid, MediaInfo.class).fileList.get(1).uploadStatus);
    }

    @Test
    public void retryOfAMixedMessageWithoutFilesSendsNothingAndDoesNotCrash() throws Exception {
        // Crashes on any thread are caught in a list instead of killing the run; the finally block
        // puts the previous handler back for later tests.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            MediaInfo info = new MediaInfo();
            info.text = "看看";
            showFor(8, "info", info, "m");
            click(R.id.tv_local_retry);
            // Waits until a WxFriendChatNtf event is posted, then sleeps 500 ms so a late crash on
            // a background thread still gets recorded before the checks.
            TestServer.waitFor(() -> !bus.of(WxFriendChatNtf.class).isEmpty());
            Thread.sleep(500);
            assertEquals("[]", crashes.toString());
            assertEquals(0, server.list("sentMessages").size());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void deleteAnnouncesTheMessageAndCloses() {
        TmdMsg msg = showFor(6, "ic", unsent("/x.png", "u"), "u");
        click(R.id.tv_local_delete);

        LocalMsgEvent event = bus.of(LocalMsgEvent.class).get(0);
        // The event must carry the very same message instance, with action 1 for delete.
        assertTrue(event.msg == msg && event.action == 1);
    }
}
