package app.chat.net;

import android.app.Activity;
import android.app.Dialog;

import com.base.chat.feature.session.common.adapter.model.TmdMsgType;
import com.base.chat.feature.session.common.adapter.msg.TmdMsg;
import com.oblaria.httpclient.model.response.MediaInfo;
import com.oblaria.imclient.model.body.wx.WxFriendChatNtf;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgAudio;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgFile;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgImage;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgVideo;
import com.yixun.m1695072303.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.UUID;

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

    /** Stores an unsent message with this content and shows the dialog for it. */
    private TmdMsg showFor(TmdMsgType type, int ct, Object content, Class<?> body, String uuid) {
        WxFriendChatNtf ntf = new WxFriendChatNtf();
        ntf.uuid = uuid;
        ntf.c = ReplyJsonHelper.toJson(content);
        MessageStore.saveFriendMessage(ntf);
        TmdMsg msg = new TmdMsg();
        msg.setChatLinkId("30001");
        msg.setUuid(uuid);
        msg.setCt(ct);
        msg.setMsgType(type);
        msg.setContentObj(ReplyJsonHelper.fromJson(ntf.c, body));
        new FileMsgDialog(activity).bindMsg(msg).show(activity);
        return msg;
    }

    private static MediaInfo.FileListBean unsent(String path, String uuid) {
        MediaInfo.FileListBean bean = new MediaInfo.FileListBean();
        bean.url = bean.coverurl = path;
        bean.uuid = uuid;
        bean.isUploading = true;
        bean.uploadStatus = 2;
        return bean;
    }

    private static void click(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void retrySendsAnUnsentImageVideoFileOrAudioAgain() throws Exception {
        Object[][] cases = {{TmdMsgType.image, 6, "a.png", InnerMsgImage.class}, {TmdMsgType.video, 5, "b.mp4", InnerMsgVideo.class},
                {TmdMsgType.file, 3, "c.pdf", InnerMsgFile.class}, {TmdMsgType.audio, 4, "d.m4a", InnerMsgAudio.class}};
        for (Object[] c : cases) {
            String uuid = UUID.randomUUID().toString();
            MediaInfo.FileListBean bean = unsent(MediaSenderTest.file((String) c[2]), uuid);
            TmdMsg msg = showFor((TmdMsgType) c[0], (int) c[1], bean, (Class<?>) c[3], uuid);
            click(R.id.tv_local_retry);
            assertTrue(msg.isUploading());
            TestServer.waitFor(() -> MediaSenderTest.stored(uuid, MediaInfo.FileListBean.class).uploadStatus == 0);
            assertTrue(server.list("sentMessages").toString().contains(uuid));
        }
    }

    @Test
    public void retryOfAMixedMessageUploadsOnlyThePendingItemsThenSendsIt() throws Exception {
        String uuid = UUID.randomUUID().toString();
        MediaInfo.FileListBean done = unsent("/upload/1/x.png", uuid);
        done.isUploading = false;
        MediaInfo info = new MediaInfo();
        info.text = "看看";
        info.fileList = Arrays.asList(done, unsent(MediaSenderTest.file("y.png"), uuid));
        showFor(TmdMsgType.imageMixVideoTxt, 8, info, MediaInfo.class, uuid);
        click(R.id.tv_local_retry);

        TestServer.waitFor(() -> !bus.of(MediaMsgSentEvent.class).isEmpty());
        String sent = server.list("sentMessages").get(0).toString();
        assertTrue(sent.contains("/upload/1/x.png") && sent.contains("y.png") && sent.contains("看看"));
        assertEquals(0, MediaSenderTest.stored(uuid, MediaInfo.class).fileList.get(1).uploadStatus);
    }

    @Test
    public void deleteAnnouncesTheMessageAndCloses() {
        TmdMsg msg = showFor(TmdMsgType.image, 6, unsent("/x.png", "u"), InnerMsgImage.class, "u");
        click(R.id.tv_local_delete);

        LocalMsgEvent event = bus.of(LocalMsgEvent.class).get(0);
        assertTrue(event.msg == msg && event.action == 1);
    }
}
