package app.chat.net;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.feature.home.groupsend.session.GroupSendSessionActivity;
import com.base.chat.feature.main.MainActivity;
import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.base.chat.feature.session.group.GroupSessionActivity;
import com.base.chat.feature.session.p2p.P2PSessionActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.yixun.m1695072303.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import app.chat.server.ChatServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ChatSendTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ChatServer server;
    private Activity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void open(Class<? extends Activity> screen, String chatLinkId, String id, int rows) throws Exception {
        Intent intent = new Intent(app, screen).putExtra("chatlinkid", chatLinkId).putExtra(screen == GroupSessionActivity.class ? "groupid" : "uid", id);
        activity = Robolectric.buildActivity(screen, intent).setup().get();
        list = activity.findViewById(R.id.msgList);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == rows);
    }

    private View row(int position) throws Exception {
        list.scrollToPosition(position);
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private JsonArray history(String chatLinkId, int size) throws Exception {
        JsonObject messages = server.state.getAsJsonObject("messages");
        TestServer.waitFor(() -> messages.has(chatLinkId) && messages.getAsJsonArray(chatLinkId).size() == size);
        return messages.getAsJsonArray(chatLinkId);
    }

    private void type(String message) {
        ((EditText) activity.findViewById(R.id.messageEditText)).setText(message);
        activity.findViewById(R.id.buttonSendMessage).performClick();
    }

    /**
     * Taps the action and answers what it starts for a result.
     */
    private Intent act(String action) {
        activity.findViewById(R.id.buttonMoreFunction).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        activity.findViewById(R.id.actionsLayout).findViewsWithText(found, action, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /**
     * The album stand-in started by request: its picker answers with picks, then its form, if it
     * shows one, is filled and sent; its result goes back to the chat screen.
     */
    private void album(Intent request, Intent picks, String caption, boolean merge) {
        EasyPhotosActivity album = Robolectric.buildActivity(EasyPhotosActivity.class, request).setup().get();
        shadowOf(album).receiveResult(shadowOf(album).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picks);
        if (caption != null) {
            ViewGroup form = (ViewGroup) album.findViewById(android.R.id.content);
            form = (ViewGroup) form.getChildAt(0);
            ((EditText) form.getChildAt(0)).setText(caption);
            ((CheckBox) form.getChildAt(1)).setChecked(merge);
            form.getChildAt(2).performClick();
        }
        shadowOf(activity).receiveResult(request, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
    }

    private File image(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private void pickFile(File file) {
        shadowOf(activity).receiveResult(act("文件"), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void theCurrentUserLoadsAtStartAndEachKindSentFromAGroupChatShowsSentAndComesBackOnReopen() throws Exception {
        server.state.getAsJsonObject("user").addProperty("nick", "明");
        AppInitializer.getInstance().init(app);
        TestServer.waitFor(() -> "明".equals(EmojiConfig.getMyNickName()));
        open(GroupSessionActivity.class, "30001", "20001", 5);
        assertTrue(((MsgAdapter) list.getAdapter()).getData().get(3).isSendMsg());

        row(1).findViewById(R.id.msgContent).performLongClick();
        type("收到");
        assertEquals("", ((EditText) activity.findViewById(R.id.messageEditText)).getText().toString());
        assertEquals("2", history("30001", 6).get(5).getAsJsonObject().getAsJsonObject("replyMsg").get("id").getAsString());
        TestServer.waitFor(() -> !MessageStore.findByUuid(((MsgAdapter) list.getAdapter()).getData().get(5).getUuid()).isLocalUnsent);

        File report = new File(app.getCacheDir(), "report.pdf");
        java.nio.file.Files.write(report.toPath(), "%PDF report".getBytes());
        pickFile(report);
        assertEquals(3, history("30001", 7).get(6).getAsJsonObject().get("ct").getAsInt());
        assertEquals("report.pdf", text(row(6), R.id.msgFileNameTv));

        ClipData clip = ClipData.newRawUri("", Uri.fromFile(image("a.png")));
        clip.addItem(new ClipData.Item(Uri.fromFile(image("b.png"))));
        Intent picks = new Intent();
        picks.setClipData(clip);
        album(act("相册"), picks, "爬山照片", true);
        JsonObject merged = history("30001", 8).get(7).getAsJsonObject();
        assertEquals(2, merged.getAsJsonObject("info").getAsJsonArray("fileList").size());
        View mixed = row(7);
        TestServer.waitFor(() -> !shown(mixed.findViewById(R.id.msg_view2), R.id.progress1));
        assertEquals("爬山照片", text(mixed, R.id.tv_message));

        Intent camera = act("拍摄");
        EasyPhotosActivity shooter = Robolectric.buildActivity(EasyPhotosActivity.class, camera).setup().get();
        Uri output = shadowOf(shooter).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        image(output.getLastPathSegment());
        shadowOf(shooter).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, null);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, shadowOf(shooter).getResultIntent());
        assertEquals(6, history("30001", 9).get(8).getAsJsonObject().get("ct").getAsInt());

        open(GroupSessionActivity.class, "30001", "20001", 9);
        assertEquals("收到", text(row(5), R.id.tv_message));
        assertTrue(shown(row(5), R.id.replyTextRoot));
        assertFalse(shown(row(6), R.id.progress));
        row(6).findViewById(R.id.msgContent).performClick();
        assertEquals("下载 report.pdf 吗？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_confirm_title));
        assertTrue(shown(row(7), R.id.msg_view2));
        assertTrue(shown(row(8), R.id.msg_view1));
        assertFalse(shown(row(8).findViewById(R.id.msg_view1), R.id.videoFlagIV));
    }

    @Test
    public void aRefusedUploadShowsTheServersTextAndATapOffersRetryOrDelete() throws Exception {
        open(GroupSessionActivity.class, "30001", "20001", 5);
        File empty = new File(app.getCacheDir(), "empty.txt");
        java.nio.file.Files.write(empty.toPath(), new byte[0]);
        pickFile(empty);
        TestServer.waitFor(() -> "文件为空".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.waitFor(() -> "上传失败".equals(text(list.getChildAt(5), R.id.progress)));
        row(5).findViewById(R.id.msgContent).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_local_retry));
        history("30001", 5);
    }

    @Test
    public void aOneToOneChatShowsVoiceByLengthPlaysItOnTapAndSendsText() throws Exception {
        open(P2PSessionActivity.class, "40001", "10002", 2);
        assertEquals("3''", text(row(1), R.id.msgAudioTv));
        row(1).findViewById(R.id.msgContent).performClick();
        File voice = new File(app.getCacheDir(), "voice.amr");
        TestServer.waitFor(() -> voice.length() == 11);

        type("好的");
        assertEquals("好的", history("40001", 3).get(2).getAsJsonObject().get("c").getAsString());
        TestServer.waitFor(() -> !MessageStore.findByUuid(((MsgAdapter) list.getAdapter()).getData().get(2).getUuid()).isLocalUnsent);
    }

    @Test
    public void theImConnectionBringsSentMessagesBackToTheChatListAndTheStoreAndNamesTheChat() throws Exception {
        SessionManager.getInstance().refresh();
        TestServer.waitFor(server::imOnline);
        open(P2PSessionActivity.class, "40001", "10002", 2);
        TestServer.waitFor(() -> "张伟".equals(text(activity.getWindow().getDecorView(), R.id.sessionTitleTv)));

        RecyclerView chats = Robolectric.buildActivity(MainActivity.class).setup().get().binding.viewPager.getChildAt(0).findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> chats.getAdapter().getItemCount() == 2 && "张伟".equals(text(chats.getChildAt(0), R.id.tv_chat_name)));
        open(GroupSessionActivity.class, "30001", "20001", 5);
        album(act("相册"), new Intent().setData(Uri.fromFile(image("c.png"))), "", false);
        String photo = ((MsgAdapter) list.getAdapter()).getData().get(5).getUuid();
        String mid = history("30001", 6).get(5).getAsJsonObject().get("mid").getAsString();
        TestServer.waitFor(() -> Long.valueOf(mid).equals(MessageStore.findByUuid(photo).messageId));
        TestServer.waitFor(() -> !((MsgAdapter) list.getAdapter()).getData().get(5).isLocalUnSended());
        type("收到");
        TestServer.waitFor(() -> "收到".equals(text(chats.getChildAt(0), R.id.tv_chat_last_msg)));
        assertEquals("家人群", text(chats.getChildAt(0), R.id.tv_chat_name));

        Intent groupSend = new Intent(app, GroupSendSessionActivity.class).putExtra("chatlinkid", "gs1").putExtra("isGroup", true)
                .putStringArrayListExtra("checkedIds", new ArrayList<>(Collections.singletonList("20001")))
                .putStringArrayListExtra("checkedNames", new ArrayList<>(Collections.singletonList("家人群")));
        activity = Robolectric.buildActivity(GroupSendSessionActivity.class, groupSend).setup().get();
        type("今晚开会");
        TestServer.waitFor(() -> "今晚开会".equals(ChatEntityStore.findByChatLinkId("30001").lastMsg));
    }
}
