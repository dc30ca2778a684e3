/*
 * Drives MediaSender against a local ChatServer and checks what it posts, stores and sends.
 * BusRecorder collects the notification events in posting order. MessageStore rows are read back
 * by uuid and parsed with ReplyJsonHelper, and the server's "sentMessages" list shows what reached
 * it. Each test starts a fresh server and recorder and stops both afterwards. Upload results
 * arrive later, so every check on them goes through TestServer.waitFor.
 */
package app.chat.net;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.oblaria.httpclient.model.response.MediaInfo;
import com.oblaria.imclient.model.body.wx.WxFriendChatNtf;
import com.oblaria.imclient.model.body.wx.WxGroupChatNtf;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.chat.server.ChatServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MediaSenderTest {

    private ChatServer server;
    private BusRecorder bus;
    /**
     * Shared by all tests; the supplier given here always returns null.
     */
    private final MediaSender sender = new MediaSender(() -> null);

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        bus = new BusRecorder();
    }

    @After
    public void tearDown() {
        bus.stop();
        server.stop();
    }

    /**
     * Writes a file with the given name into the cache directory, with the name itself as its
     * content, so "report.pdf" holds the ten bytes of its own name, and returns its path for the
     * sender.
     */
    static String file(String name) throws Exception {
        File file = new File(AppContext.get().getCacheDir(), name);
        Files.write(file.toPath(), name.getBytes());
        return file.getPath();
    }

    /**
     * Reads the stored row for uuid and parses its content as type; the tests use InnerMsgFile for
     * single files and MediaInfo for grouped photo messages.
     */
    static <T> T stored(String uuid, Class<T> type) {
        return ReplyJsonHelper.fromJson(MessageStore.findByUuid(uuid).content, type);
    }

    /**
     * Looks for the uuid anywhere in the JSON text of the server's "sentMessages" list, so it only
     * tells whether some sent message mentions it.
     */
    private boolean sent(String uuid) {
        return server.list("sentMessages").toString().contains(uuid);
    }

    @Test
    public void sendFilePostsAStoredPlaceholderThenRewritesItOnceUploaded() throws Exception {
        sender.uploadFile("30001", file("report.pdf"), null, false);

        // The placeholder is read right after the call, so it must be posted before the call
        // returns, ahead of any upload.
        WxFriendChatNtf placeholder = bus.of(WxFriendChatNtf.class).get(0);
        String uuid = placeholder.uuid;
        assertTrue(placeholder.isLocalUnSended && placeholder.fc.fileicontype == 1);
        // The stored row starts at uploadStatus 1; the wait below expects 0 once the upload is
        // done, and the failure test expects 2.
        assertEquals(1, stored(uuid, InnerMsgFile.class).uploadStatus);

        TestServer.waitFor(() -> stored(uuid, InnerMsgFile.class).uploadStatus == 0);
        assertTrue(sent(uuid));
        // Still one event: the rewrite after upload changes the stored row without posting a
        // second notification.
        assertEquals(1, bus.of(WxFriendChatNtf.class).size());
    }

    @Test
    public void aFailedUploadMarksTheRowAndPostsItAgainFromTheStore() throws Exception {
        // The file is never written, so its upload fails; with the last argument true the posted
        // events are WxGroupChatNtf.
        sender.uploadFile("30001", new File(AppContext.get().getCacheDir(), "gone.pdf").getPath(), null, true);

        String uuid = bus.of(WxGroupChatNtf.class).get(0).uuid;
        // The second event is the same message posted again from the stored row, flagged
        // isFromLocalDb.
        TestServer.waitFor(() -> bus.of(WxGroupChatNtf.class).size() == 2);
        assertTrue(bus.of(WxGroupChatNtf.class).get(1).isFromLocalDb);
        assertEquals(2, stored(uuid, InnerMsgFile.class).uploadStatus);
        assertFalse(sent(uuid));
    }

    @Test
    public void sendPhotosSendsOneMessageEach() throws Exception {
        // Two files give two separate messages, the first for the png and the second for the mp4,
        // in list order.
        sender.uploadPhotos("30001", photos(file("a.png"), file("b.mp4")), null, false);

        WxFriendChatNtf image = bus.of(WxFriendChatNtf.class).get(0);
        WxFriendChatNtf video = bus.of(WxFriendChatNtf.class).get(1);
        assertTrue(image.ic != null && video.vc != null);
        TestServer.waitFor(() -> sent(image.uuid) && sent(video.uuid));
    }

    @Test
    public void photosWithTextUploadInOrderAndAreSentAsOneMessage() throws Exception {
        sender.sendPhotoMessages("30001", photos(file("a.png"), file("b.mp4")), "看看", null, false);

        // MediaMsgSentEvent is posted after the grouped send, so the server's list is complete
        // once it is seen.
        TestServer.waitFor(() -> !bus.of(MediaMsgSentEvent.class).isEmpty());
        String uuid = bus.of(WxFriendChatNtf.class).get(0).uuid;
        String message = server.list("sentMessages").get(0).toString();
        // The single sent message must hold the uuid, the text and the two file names in that
        // order, which shows the uploads kept the list order.
        assertTrue(message.matches(".*" + uuid + ".*看看.*a\\.png.*b\\.mp4.*"));
        // The second stored item's url now points at the server's upload path in place of the
        // local file.
        assertTrue(stored(uuid, MediaInfo.class).fileList.get(1).url.startsWith("/upload/"));
    }

    @Test
    public void aFailedItemNamesItsPositionAndTheMessageIsNotSent() throws Exception {
        // Only the second path is missing, so the first upload succeeds and the second fails.
        sender.sendPhotoMessages("30001", photos(file("a.png"), "/missing/b.mp4"), "看看", null, true);

        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Positions in the toast count from 1, so the failed item at index 1 is reported as the
        // 2nd.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("第2个上传出错 : "));
        String uuid = bus.of(WxGroupChatNtf.class).get(0).uuid;
        TestServer.waitFor(() -> stored(uuid, MediaInfo.class).fileList.get(1).uploadStatus == 2);
        assertEquals(0, stored(uuid, MediaInfo.class).fileList.get(0).uploadStatus);
        // One failed item keeps the whole message from being sent, even though the other item
        // uploaded.
        assertEquals(0, server.list("sentMessages").size());
    }

    /**
     * Builds each Photo from the path's file name and the path, leaving the other constructor
     * arguments null or 0.
     */
    static ArrayList<Photo> photos(String... paths) {
        ArrayList<Photo> photos = new ArrayList<>();
        for (String path : paths) {
            photos.add(new Photo(new File(path).getName(), null, path, null, 0));
        }
        return photos;
    }
}
