/*
 * End-to-end Robolectric tests of the chat screens against a local ChatServer. Each test opens a
 * screen through open, which waits until the message list holds the expected number of rows, then
 * drives taps, bus posts and activity results and checks rows, dialogs, started intents, the
 * server's stored state and the local stores. The fields list and activity point at the screen
 * most recently opened through open, and the helpers type, act and album work on it. The tall
 * 2400dp screen qualifier lets long histories and pinned lists lay out with little scrolling.
 */
package app.chat.net;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.base.chat.feature.home.groupsend.session.GroupSendSessionActivity;
import com.base.chat.feature.main.MainActivity;
import com.base.chat.feature.session.common.action.reply.ViewMsgTextReplyActivity;
import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.base.chat.feature.session.group.GroupSessionActivity;
import com.base.chat.feature.session.group.adapter.MsgTopAdapter;
import com.base.chat.feature.session.p2p.P2PSessionActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.oblaria.androidutils.feature.player.VideoPlayerActivity;
import com.oblaria.httpclient.model.response.MediaInfo;
import com.oblaria.imclient.model.body.wx.WxFriendChatNtf;
import com.oblaria.imclient.model.body.wx.WxGroupChatNtf;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgFile;
import com.oblaria.imclient.model.body.wx.msg.ReplyMessage;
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
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import app.chat.server.ChatServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ChatSessionTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ChatServer server;
    private RecyclerView list;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        // showRecalledReply is a global flag that one test switches off; restoring it here keeps
        // later tests on the default.
        AppFlags.showRecalledReply = true;
        server.stop();
    }

    private Activity open(Class<? extends Activity> screen, String chatLinkId, String id, int rows) throws Exception {
        // Group screens take the id as groupid and other screens as uid, alongside the chat link
        // id.
        Intent intent = new Intent(app, screen).putExtra("chatlinkid", chatLinkId).putExtra(screen == GroupSessionActivity.class ? "groupid" : "uid", id);
        activity = Robolectric.buildActivity(screen, intent).setup().get();
        list = activity.findViewById(R.id.msgList);
        // Waiting on the row count makes sure history has loaded before a test reads rows; rows is
        // the count the seeded server data yields.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == rows);
        return activity;
    }

    private View row(RecyclerView in, int position) throws Exception {
        // Scrolling first makes RecyclerView bind the row, since positions off screen have no view
        // holder.
        in.scrollToPosition(position);
        TestServer.waitFor(() -> in.findViewHolderForAdapterPosition(position) != null);
        return in.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void tap(View view) {
        // Idling the main looper for a second first lets main-thread work delayed by up to that
        // long run before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    private Intent started() {
        // Each call takes the next recorded start, so successive calls return successive intents.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Depth-first search that returns the first view of the type, the root itself included, or
     * null.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        // For a leaf view the instanceof check fails at once, so only view groups are searched
        // further.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static WxGroupChatNtf groupMsg(String uuid, int ct, String c) {
        WxGroupChatNtf ntf = new WxGroupChatNtf();
        ntf.chatlinkid = "30001";
        ntf.uuid = uuid;
        // All these messages come from user 10004, someone other than the current user.
        ntf.f = 10004;
        ntf.nick = "王芳";
        ntf.ct = ct;
        ntf.c = c;
        return ntf;
    }

    private static ReplyMessage reply(int uid, int ct, String content) {
        // Parsed from JSON because ReplyMessage has no uid setter; content is set afterwards so
        // its text, which may itself be JSON, need not be escaped inside the string.
        ReplyMessage reply = ReplyJsonHelper.toObj("{\"uid\":" + uid + ",\"name\":\"张伟\",\"ct\":" + ct + "}", ReplyMessage.class);
        reply.setContent(content);
        return reply;
    }

    private View postReply(int ct, String content) throws Exception {
        // The uuid "r" plus the current row count keeps each posted reply distinct, for example r5
        // and then r6.
        WxGroupChatNtf ntf = groupMsg("r" + list.getAdapter().getItemCount(), 1, "回复");
        ntf.replyMsg = reply(10002, ct, content);
        ChatManager.getInstance().getEventBus().post(ntf);
        // The new row is expected last, at the index of the old count.
        return row(list, list.getAdapter().getItemCount() - 1);
    }

    @Test
    public void theServersChatsAreListedAndARowOpensItsChatWithHistoryPinsAndTitleAndMarksItRead() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView chats = main.binding.viewPager.getChildAt(0).findViewById(R.id.recyclerView);
        // The server is seeded with two chats, the one-to-one chat first and the group second.
        TestServer.waitFor(() -> chats.getAdapter().getItemCount() == 2);
        row(chats, 0).performClick();
        Intent p2p = started();
        assertEquals(P2PSessionActivity.class.getName(), p2p.getComponent().getClassName());
        assertEquals("10002", p2p.getStringExtra("uid"));
        row(chats, 1).performClick();
        Intent intent = started();
        assertEquals(GroupSessionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("20001", intent.getStringExtra("groupid"));

        // Opens the group through the chat link id the row's intent carried; five seeded messages
        // are expected.
        Activity activity = open(GroupSessionActivity.class, intent.getStringExtra("chatlinkid"), "20001", 5);
        // Opening the chat clears its local unread count.
        TestServer.waitFor(() -> ChatEntityStore.findByChatLinkId("30001").unreadCount == 0);
        assertEquals("家人群", text(activity.getWindow().getDecorView(), R.id.sessionTitleTv));
        // Row 0 is a system tip built from its template and nicks, shown without a sender name.
        assertEquals("张伟邀请李娜、王芳加入了群聊", text(row(list, 0), R.id.tv_message));
        assertFalse(shown(row(list, 0), R.id.msgNameTv));
        // Two pinned messages are seeded for group 20001.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.topMsgList)).getAdapter().getItemCount());
    }

    @Test
    public void mixedMessagesUseTheGridOfTheirCountAndOpenTheViewerOrTheRetryDialog() throws Exception {
        open(GroupSessionActivity.class, "30001", "20001", 5);
        // Row 4 is a mixed message of three items, so only the three-item grid is shown.
        View mixed = row(list, 4);
        assertTrue(shown(mixed, R.id.msg_view3));
        assertFalse(shown(mixed, R.id.msg_view1) || shown(mixed, R.id.msg_view2));
        View grid = mixed.findViewById(R.id.msg_view3);
        // Only the third cell carries the video flag; no cell shows progress and the send_file_iv
        // marker is hidden.
        assertTrue(shown(grid, R.id.videoFlagIV3));
        assertFalse(shown(grid, R.id.videoFlagIV1) || shown(grid, R.id.progress1) || shown(mixed, R.id.send_file_iv));
        assertEquals("上次爬山的照片", text(mixed, R.id.tv_message));
        // Tapping the second cell opens a viewer over all three items, starting at index 1.
        tap(grid.findViewById(R.id.msgImageView2));
        ViewPager pager = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ViewPager.class);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // A local unsent mix of two images: the first failed to upload (uploadStatus 2) and the
        // second is still uploading.
        MediaInfo info = ReplyJsonHelper.toObj("{\"isLocalUnSended\":true,\"fileList\":[{\"contenttype\":6,\"uploadStatus\":2},{\"contenttype\":6,\"isUploading\":true}]}", MediaInfo.class);
        WxGroupChatNtf unsent = groupMsg("u1", 8, ReplyJsonHelper.toJson(info));
        unsent.info = info;
        unsent.isLocalUnSended = true;
        // Flagged as coming from the local store, as a reloaded unsent message would be.
        unsent.isFromLocalDb = true;
        ChatManager.getInstance().getEventBus().post(unsent);
        // It becomes row 5 and uses the two-item grid.
        View local = row(list, 5);
        View grid2 = local.findViewById(R.id.msg_view2);
        assertTrue(shown(local, R.id.msg_view2) && shown(local, R.id.send_file_iv) && shown(grid2, R.id.progress1));
        // The failed item shows the failure text over its cell, and the uploading item shows no
        // progress2 label.
        assertEquals("上传失败", text(grid2, R.id.progress1));
        assertFalse(shown(grid2, R.id.progress2));
        // Tapping an item of an unsent message offers retry and delete instead of the viewer.
        tap(grid2.findViewById(R.id.msgImageView1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.tv_local_retry));
        tap(dialog.findViewById(R.id.tv_local_delete));
        // Deleting removes the local row, taking the list back to five.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 5);
    }

    @Test
    public void quotedRepliesUseTheLayoutOfTheirTypeWithNameBadgeAndTapTarget() throws Exception {
        open(GroupSessionActivity.class, "30001", "20001", 5);
        // Row 3 is a seeded message quoting text.
        View text = row(list, 3);
        assertTrue(shown(text, R.id.replyTextRoot));
        assertEquals("张伟", text(text.findViewById(R.id.replyTextRoot), R.id.replyItemNickTv));
        // The nick has a drawable at its start; index 0 of getCompoundDrawables is the left one.
        assertNotNull(((TextView) text.findViewById(R.id.replyTextRoot).findViewById(R.id.replyItemNickTv)).getCompoundDrawables()[0]);
        tap(text.findViewById(R.id.replyTextRoot));
        // Tapping the text quote opens the full-text screen with the quoted text as the
        // reply_Content extra.
        assertEquals("周末一起去爬山吗？路线见 https://example.com/route", started().getStringExtra("reply_Content"));

        // Each postReply adds a new row quoting another type: an image quote opens a dialog, and a
        // video quote starts the player with the server base url put before the relative path.
        tap(postReply(6, "{\"url\":\"/upload/a.png\"}").findViewById(R.id.replyImgRoot));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tap(postReply(5, "{\"url\":\"/upload/a.mp4\"}").findViewById(R.id.replyVideoRoot));
        Intent video = started();
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/upload/a.mp4", video.getStringExtra("url"));
        // A mixed quote counts its fileList entries, here 2, and shows its text field as the
        // content.
        View mix = postReply(8, "{\"text\":\"看图\",\"fileList\":[{\"url\":\"/a.png\"},{\"url\":\"/b.mp4\"}]}");
        assertEquals("2个媒体文件", text(mix, R.id.replyImgCountTv));
        assertEquals("看图", text(mix.findViewById(R.id.replyImgVideoMixRoot), R.id.replyItemContentTv));
        // cardtype 1 is a user card, and tapping it starts an activity with bizid as the uid
        // extra.
        View card = postReply(9, "{\"cardtype\":1,\"bizid\":\"10003\",\"bizname\":\"李娜\"}");
        assertEquals("个人名片", text(card, R.id.replyCardTypeTxv));
        tap(card.findViewById(R.id.replyCardRoot));
        assertEquals("10003", started().getStringExtra("uid"));
        // seconds 5 is shown as 5 followed by two single quotes.
        View audio = postReply(4, "{\"url\":\"/upload/seed/voice.amr\",\"seconds\":5}");
        assertEquals("5''", text(audio, R.id.replyAudioLeftTv));

        // A recalled quote is still shown, but without the nick or its colon.
        View recalled = postReply(1, "消息已被撤回").findViewById(R.id.replyTextRoot);
        assertTrue(recalled.isShown());
        assertFalse(shown(recalled, R.id.replyItemNickTv) || shown(recalled, R.id.replyItemNickColonTv));
        // With the flag off, the same recalled quote is hidden altogether.
        AppFlags.showRecalledReply = false;
        assertFalse(postReply(1, "消息已被撤回").findViewById(R.id.replyTextRoot).isShown());
    }

    @Test
    public void oneToOneQuotesNameThePeerByTheRemarkTablesRemarkAndTheCurrentUserSenderByMyNick() throws Exception {
        // Refreshing the session loads the current user, whose id the next line waits for.
        SessionManager.getInstance().refresh();
        TestServer.waitFor(() -> EmojiConfig.getCurrentUserId() == 10001);
        ChatEntity chat = new ChatEntity();
        chat.chatLinkId = "40001";
        chat.peerUid = 10002;
        chat.name = "张伟";
        // After insertion the chat picks up the remark for peer 10002 from the remark table; the
        // wait confirms it did.
        ChatEntityStore.insertEntity(chat);
        TestServer.waitFor(() -> "老张".equals(chat.getRemark()));
        Activity activity = open(P2PSessionActivity.class, "40001", "10002", 2);
        // The title still uses the chat's name, not the remark.
        assertEquals("张伟", text(activity.getWindow().getDecorView(), R.id.sessionTitleTv));
        // Two messages quote first the peer and then the current user; ntf.uid is 10001 in both,
        // so only the quote's uid differs.
        for (int uid : new int[]{10002, 10001}) {
            WxFriendChatNtf ntf = new WxFriendChatNtf();
            ntf.chatlinkid = "40001";
            ntf.uid = 10001;
            ntf.ct = 1;
            ntf.c = "好";
            ntf.replyMsg = reply(uid, 1, "原文");
            ChatManager.getInstance().getEventBus().post(ntf);
        }
        // A quote of the peer is labelled with the remark, and a quote of the current user with
        // the current user's own nick.
        assertEquals("老张", text(row(list, 2).findViewById(R.id.replyTextRoot), R.id.replyItemNickTv));
        assertEquals("小明", text(row(list, 3).findViewById(R.id.replyTextRoot), R.id.replyItemNickTv));
        // The message row itself shows no sender name.
        assertFalse(shown(row(list, 3), R.id.msgNameTv));
    }

    @Test
    public void replyFullTextOpensTheLinkDialogOnlyForItsOwnLinksAndCloses() {
        Intent intent = new Intent(app, ViewMsgTextReplyActivity.class).putExtra("reply_Content", "路线见 https://example.com/route 哦");
        ViewMsgTextReplyActivity activity = Robolectric.buildActivity(ViewMsgTextReplyActivity.class, intent).setup().get();
        TextView text = activity.findViewById(R.id.replyTextView);
        assertEquals("路线见 https://example.com/route 哦", text.getText().toString());
        // A link event from another origin, chat_session, must not open the dialog on this screen.
        ChatManager.getInstance().getEventBus().post(new MsgLinkEvent("https://example.com", "chat_session"));
        // Commits pending fragment transactions so the lookup below sees any dialog that was
        // added.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("MsgLinkDialog"));
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        activity.getSupportFragmentManager().executePendingTransactions();
        // Clicking the text's own link span opens MsgLinkDialog with exactly that url.
        MsgLinkDialog dialog = (MsgLinkDialog) activity.getSupportFragmentManager().findFragmentByTag("MsgLinkDialog");
        assertEquals("https://example.com/route", dialog.requireArguments().getString("url"));
        tap(activity.findViewById(R.id.closeView));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pinnedMessagesShowEachTypeNumberedWithChecksInEditMode() throws Exception {
        // Four more pins are appended to the server's seeded list for group 20001: audio, video,
        // GIF and a two-file mix, each with its body as a JSON string in msgcontent, making six in
        // all.
        for (String top : new String[]{"{\"msgtype\":4,\"msgcontent\":\"{\\\"seconds\\\":5}\"}", "{\"msgtype\":5,\"msgcontent\":\"{}\"}",
                "{\"msgtype\":15,\"msgcontent\":\"{}\"}", "{\"msgtype\":8,\"msgcontent\":\"{\\\"text\\\":\\\"相册\\\",\\\"fileList\\\":[{},{}]}\"}"}) {
            server.state.getAsJsonObject("topMsgs").getAsJsonArray("20001").add(JsonParser.parseString(top));
        }
        Activity activity = open(GroupSessionActivity.class, "30001", "20001", 5);
        RecyclerView tops = activity.findViewById(R.id.topMsgList);
        TestServer.waitFor(() -> tops.getAdapter().getItemCount() == 6);
        // Rows are numbered from 1, and the text pin shows no image and no delete check outside
        // edit mode.
        assertEquals("置顶消息 1", text(row(tops, 0), R.id.tvIndex));
        assertFalse(shown(row(tops, 0), R.id.ivMsg) || shown(row(tops, 0), R.id.chatTopDeleteCheck));
        // Row 1 is the seeded file pin, labelled by its file name.
        assertEquals("report.pdf", text(row(tops, 1), R.id.tvContent));
        assertEquals("语音消息", text(row(tops, 2), R.id.tvContent));
        // The audio pin shows the seconds from its msgcontent, 5, as 5 followed by two single
        // quotes.
        assertEquals("5''", text(row(tops, 2), R.id.durationTextView));
        assertTrue(shown(row(tops, 2), R.id.chatTopAudio));
        assertEquals("视频", text(row(tops, 3), R.id.tvContent));
        // A GIF pin is labelled like an image.
        assertEquals("图片", text(row(tops, 4), R.id.tvContent));
        assertEquals("置顶消息 6", text(row(tops, 5), R.id.tvIndex));
        // The mix counts its two fileList entries.
        assertEquals("2个多媒体", text(row(tops, 5), R.id.mixType));

        MsgTopAdapter adapter = (MsgTopAdapter) tops.getAdapter();
        // Edit mode takes effect through the rebind that notifyDataSetChanged triggers.
        adapter.setEditMode(true);
        adapter.notifyDataSetChanged();
        TestServer.waitFor(() -> shown(tops.getChildAt(0), R.id.chatTopDeleteCheck));
        // A check selected in edit mode is cleared once edit mode ends.
        tops.getChildAt(0).findViewById(R.id.chatTopDeleteCheck).setSelected(true);
        adapter.setEditMode(false);
        adapter.notifyDataSetChanged();
        TestServer.waitFor(() -> !shown(tops.getChildAt(0), R.id.chatTopDeleteCheck));
        assertFalse(tops.getChildAt(0).findViewById(R.id.chatTopDeleteCheck).isSelected());
    }

    @Test
    public void fileRepliesDownloadIntoDownloadsThenOpenAndVoiceRepliesDownloadOverHttp() throws Exception {
        Activity activity = open(GroupSessionActivity.class, "30001", "20001", 5);
        View file = row(list, 2).findViewById(R.id.replyFileRoot);
        // The file quote formats its size, here 2.0KB.
        assertEquals("2.0KB", text(file, R.id.replyFileSizeTv));
        tap(file);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The first tap asks for confirmation, with the file name in the title.
        assertEquals("下载 report.pdf 吗？", text(confirm.getWindow().getDecorView(), R.id.tv_confirm_title));
        tap(confirm.findViewById(R.id.tv_confirm_ok));
        assertEquals("文件已开始下载", ShadowToast.getTextOfLatestToast());
        DownloadManager manager = (DownloadManager) app.getSystemService(app.DOWNLOAD_SERVICE);
        // Confirming queues exactly one DownloadManager request, for the file's server url.
        assertEquals(1, shadowOf(manager).getRequestCount());
        Cursor queued = manager.query(new DownloadManager.Query());
        assertTrue(queued.moveToFirst());
        long id = queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID));
        DownloadManager.Request request = shadowOf(manager).getRequest(id);
        assertEquals(server.baseUrl() + "/upload/seed/report.pdf", shadowOf(request).getUri().toString());
        // Marking the request successful makes the file count as downloaded, so the next tap opens
        // it instead of asking again.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);

        tap(file);
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The view intent carries the pdf MIME type, and no new dialog appeared.
        assertEquals(confirm, ShadowDialog.getLatestDialog());

        // A file name that climbs out of the download folder with ../ is refused with a toast and
        // queues nothing.
        InnerMsgFile outside = new InnerMsgFile();
        outside.filename = "../report.pdf";
        FileDownloadUtil.INSTANCE.startDownload(outside, activity);
        assertEquals("文件名无效", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(manager).getRequestCount());
        manager.remove(id);
        // Removing the download and waiting until the download executor is idle keeps background
        // work from running into the steps that follow.
        TestServer.waitFor(() -> FileDownloadUtil.downloadExecutor.getActiveCount() == 0);
        FileDownloadUtil util = FileDownloadUtil.INSTANCE;
        // Icon lookup ignores the case of the extension, and an empty name falls back to the other
        // icon.
        assertEquals(R.drawable.tmd_file_icon_pdf, util.getFileIconRes(util.getFileIconType("A.PDF")));
        assertEquals(R.drawable.tmd_file_icon_other, util.getFileIconRes(util.getFileIconType("")));

        tap(postReply(4, "{\"url\":\"/upload/seed/voice.amr\",\"seconds\":5}").findViewById(R.id.replyAudioRoot));
        File voice = new File(app.getCacheDir(), "voice.amr");
        // The voice quote is fetched over HTTP into the cache as voice.amr; 11 is the byte length
        // of the seeded content checked next.
        TestServer.waitFor(() -> voice.length() == 11);
        assertEquals("#!AMR voice", new String(Files.readAllBytes(voice.toPath())));
    }

    private JsonArray history(String chatLinkId, int size) throws Exception {
        // Waits until the server has stored exactly size messages for the chat link, then returns
        // them in order.
        JsonObject messages = server.state.getAsJsonObject("messages");
        TestServer.waitFor(() -> messages.has(chatLinkId) && messages.getAsJsonArray(chatLinkId).size() == size);
        return messages.getAsJsonArray(chatLinkId);
    }

    private void type(String message) {
        ((EditText) activity.findViewById(R.id.messageEditText)).setText(message);
        // Sends through the screen's own send button, taking the same path as a user tap.
        activity.findViewById(R.id.buttonSendMessage).performClick();
    }

    /**
     * Taps the action and answers what it starts for a result.
     */
    private Intent act(String action) {
        // Opens the more-functions panel and idles the looper so its actions are laid out before
        // they are searched by label.
        activity.findViewById(R.id.buttonMoreFunction).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        activity.findViewById(R.id.actionsLayout).findViewsWithText(found, action, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // The intent the action started for a result, which callers answer with receiveResult.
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
            // The form's fields are found by position: caption text, then merge checkbox, then
            // send button.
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
            // Writes an 8 by 8 PNG so the file is a real image that can be decoded.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Picks the file as a document picker hands it: a content uri without a path. */
    private void pickFile(File file) throws Exception {
        TestServer.forgetFileProviderRoots();
        shadowOf(activity).receiveResult(act("文件"), Activity.RESULT_OK, new Intent().setData(WebUtils.getUriForFile(app, file)));
    }

    @Test
    public void theCurrentUserLoadsAtStartAndEachKindSentFromAGroupChatShowsSentAndComesBackOnReopen() throws Exception {
        // The server's user nick is changed before init, so the wait below proves the nick was
        // loaded from the server at startup.
        server.state.getAsJsonObject("user").addProperty("nick", "明");
        AppInitializer.getInstance().init(app);
        TestServer.waitFor(() -> "明".equals(EmojiConfig.getMyNickName()));
        open(GroupSessionActivity.class, "30001", "20001", 5);
        // Seeded row 3 is from the current user, so it counts as sent.
        assertTrue(((MsgAdapter) list.getAdapter()).getData().get(3).isSendMsg());

        // Long-pressing row 1 starts a reply to it, so the next message sent quotes it.
        row(list, 1).findViewById(R.id.msgContent).performLongClick();
        type("收到");
        // Sending clears the input.
        assertEquals("", ((EditText) activity.findViewById(R.id.messageEditText)).getText().toString());
        // The server stored the reply with the quoted message's id 2.
        assertEquals("2", history("30001", 6).get(5).getAsJsonObject().getAsJsonObject("replyMsg").get("id").getAsString());
        // The local row for the sent message stops being unsent once the server has taken it.
        TestServer.waitFor(() -> !MessageStore.findByUuid(((MsgAdapter) list.getAdapter()).getData().get(5).getUuid()).isLocalUnsent);

        File report = new File(app.getCacheDir(), "report.pdf");
        Files.write(report.toPath(), "%PDF report".getBytes());
        // A picked document is sent as a file message whose fc carries the file name.
        pickFile(report);
        assertEquals("report.pdf", history("30001", 7).get(6).getAsJsonObject().getAsJsonObject("fc").get("filename").getAsString());
        assertEquals("report.pdf", text(row(list, 6), R.id.msgFileNameTv));

        // Two images picked together arrive as clip data.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(image("a.png")));
        clip.addItem(new ClipData.Item(Uri.fromFile(image("b.png"))));
        Intent picks = new Intent();
        picks.setClipData(clip);
        // With a caption and merge checked, the two images go out as one message whose info lists
        // both files.
        album(act("相册"), picks, "爬山照片", true);
        JsonObject merged = history("30001", 8).get(7).getAsJsonObject();
        assertEquals(2, merged.getAsJsonObject("info").getAsJsonArray("fileList").size());
        View mixed = row(list, 7);
        // Upload progress on the merged row disappears once both files are sent.
        TestServer.waitFor(() -> !shown(mixed.findViewById(R.id.msg_view2), R.id.progress1));
        assertEquals("爬山照片", text(mixed, R.id.tv_message));

        Intent camera = act("拍摄");
        EasyPhotosActivity shooter = Robolectric.buildActivity(EasyPhotosActivity.class, camera).setup().get();
        // The camera request's output uri names the file, and writing an image there plays the
        // part of the shot.
        Uri output = shadowOf(shooter).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        image(output.getLastPathSegment());
        // The capture activity reports OK, then the shooter's result goes back to the chat screen.
        shadowOf(shooter).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, null);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, shadowOf(shooter).getResultIntent());
        // A camera shot is sent as ct 6, an image.
        assertEquals(6, history("30001", 9).get(8).getAsJsonObject().get("ct").getAsInt());

        // Reopening rebuilds the list from the server's nine messages.
        open(GroupSessionActivity.class, "30001", "20001", 9);
        assertEquals("收到", text(row(list, 5), R.id.tv_message));
        assertTrue(shown(row(list, 5), R.id.replyTextRoot));
        assertFalse(shown(row(list, 6), R.id.progress));
        row(list, 6).findViewById(R.id.msgContent).performClick();
        assertEquals("下载 report.pdf 吗？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_confirm_title));
        assertTrue(shown(row(list, 7), R.id.msg_view2));
        // The single photo uses the one-item grid, without a video flag.
        assertTrue(shown(row(list, 8), R.id.msg_view1));
        assertFalse(shown(row(list, 8).findViewById(R.id.msg_view1), R.id.videoFlagIV));
    }

    @Test
    public void aRefusedUploadShowsTheServersTextAndATapOffersRetryOrDelete() throws Exception {
        open(GroupSessionActivity.class, "30001", "20001", 5);
        File empty = new File(app.getCacheDir(), "empty.txt");
        // An empty file, which the server refuses with its own message, shown as a toast.
        Files.write(empty.toPath(), new byte[0]);
        pickFile(empty);
        TestServer.waitFor(() -> "文件为空".equals(ShadowToast.getTextOfLatestToast()));
        // The local row stays in the list, marked as failed.
        TestServer.waitFor(() -> "上传失败".equals(text(list.getChildAt(5), R.id.progress)));
        row(list, 5).findViewById(R.id.msgContent).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_local_retry));
        // The server still holds five messages, since the refused file was not stored.
        history("30001", 5);
    }

    @Test
    public void aOneToOneChatShowsVoiceByLengthPlaysItOnTapAndSendsText() throws Exception {
        open(P2PSessionActivity.class, "40001", "10002", 2);
        // Row 1 is a 3-second voice message, shown as 3 followed by two single quotes.
        assertEquals("3''", text(row(list, 1), R.id.msgAudioTv));
        // Tapping it downloads the audio into the cache, 11 bytes.
        row(list, 1).findViewById(R.id.msgContent).performClick();
        File voice = new File(app.getCacheDir(), "voice.amr");
        TestServer.waitFor(() -> voice.length() == 11);

        type("好的");
        // The text reaches the server as c of the third message.
        assertEquals("好的", history("40001", 3).get(2).getAsJsonObject().get("c").getAsString());
        TestServer.waitFor(() -> !MessageStore.findByUuid(((MsgAdapter) list.getAdapter()).getData().get(2).getUuid()).isLocalUnsent);
    }

    @Test
    public void theImConnectionBringsSentMessagesBackToTheChatListAndTheStoreAndNamesTheChat() throws Exception {
        // Refreshing the session opens the IM connection, and the test waits until the server sees
        // it online.
        SessionManager.getInstance().refresh();
        TestServer.waitFor(server::imOnline);
        open(P2PSessionActivity.class, "40001", "10002", 2);
        // The title is filled in with the peer's name.
        TestServer.waitFor(() -> "张伟".equals(text(activity.getWindow().getDecorView(), R.id.sessionTitleTv)));

        RecyclerView chats = Robolectric.buildActivity(MainActivity.class).setup().get().binding.viewPager.getChildAt(0).findViewById(R.id.recyclerView);
        // The one-to-one chat is listed first with the voice placeholder as its last message, and
        // the group second.
        TestServer.waitFor(() -> chats.getAdapter().getItemCount() == 2 && "张伟".equals(text(chats.getChildAt(0), R.id.tv_chat_name)));
        assertEquals("[语音]", text(chats.getChildAt(0), R.id.tv_chat_last_msg));
        assertEquals("家人群", text(chats.getChildAt(1), R.id.tv_chat_name));
        assertEquals("[消息]", text(chats.getChildAt(1), R.id.tv_chat_last_msg));
        open(GroupSessionActivity.class, "30001", "20001", 5);
        // A single photo, with no caption and no merge.
        album(act("相册"), new Intent().setData(Uri.fromFile(image("c.png"))), "", false);
        String photo = ((MsgAdapter) list.getAdapter()).getData().get(5).getUuid();
        String mid = history("30001", 6).get(5).getAsJsonObject().get("mid").getAsString();
        // The echo over the IM connection carries the server mid, which the local row, matched by
        // uuid, takes on.
        TestServer.waitFor(() -> Long.valueOf(mid).equals(MessageStore.findByUuid(photo).messageId));
        TestServer.waitFor(() -> !((MsgAdapter) list.getAdapter()).getData().get(5).isLocalUnSended());
        type("收到");
        // Sending text moves the group to the top of the chat list, with that text as its last
        // message.
        TestServer.waitFor(() -> "收到".equals(text(chats.getChildAt(0), R.id.tv_chat_last_msg)));
        assertEquals("家人群", text(chats.getChildAt(0), R.id.tv_chat_name));

        // A group-send screen whose only target is group 20001.
        Intent groupSend = new Intent(app, GroupSendSessionActivity.class).putExtra("chatlinkid", "gs1").putExtra("isGroup", true)
                .putStringArrayListExtra("checkedIds", new ArrayList<>(Collections.singletonList("20001")))
                .putStringArrayListExtra("checkedNames", new ArrayList<>(Collections.singletonList("家人群")));
        activity = Robolectric.buildActivity(GroupSendSessionActivity.class, groupSend).setup().get();
        type("今晚开会");
        // Text sent there becomes the last message of the target group's chat, chat link 30001.
        TestServer.waitFor(() -> "今晚开会".equals(ChatEntityStore.findByChatLinkId("30001").lastMsg));
    }
}
