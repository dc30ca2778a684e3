/*
 * Opens several screens against a local ChatServer and checks what they show and hand back: the
 * friend and message share pickers, the user profile, the remark editor and the group QR code
 * screen. Each test starts a server and clears FileProvider's cached roots both before and after
 * it runs, so the QR test's share file resolves under this test's folders. Server replies arrive
 * off the main thread, so results are awaited with TestServer.waitFor. List rows are read only
 * after a forced layout has created their view holders.
 */
package app.chat.net;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.feature.curr.modify.ModifyActivity;
import com.base.chat.feature.share.friend.ShareFriendActivity;
import com.base.chat.feature.share.msg.ShareMsgActivity;
import com.base.chat.feature.user.UserInfoActivity;
import com.google.gson.JsonElement;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.oblaria.qrcode.feature.group.GroupQrCodeActivity;
import com.yixun.m1695072303.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import app.chat.server.ChatServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileScreensTest {

    private ChatServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.forgetFileProviderRoots();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        TestServer.forgetFileProviderRoots();
    }

    /**
     * Builds the screen with one string extra and runs it through create, start and resume.
     */
    private static <T extends Activity> T open(Class<T> screen, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Waits for the fragment's list to hold five rows, the full unfiltered list both share screens
     * load.
     */
    private static RecyclerView results(FragmentActivity activity) throws InterruptedException {
        RecyclerView list = (RecyclerView) activity.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 5);
        return list;
    }

    private static TextView row(RecyclerView list, int position) {
        // A RecyclerView creates holders only on layout; without this measure and a 480 by 800
        // layout, findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name);
    }

    /**
     * Scans the server's current friend list by uid.
     */
    private static boolean hasFriend(ChatServer server, String uid) {
        for (JsonElement friend : server.list("friends")) {
            if (friend.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void shareFriendSearchesByKeywordAndHandsTheChosenFriendBack() throws Exception {
        ShareFriendActivity activity = Robolectric.buildActivity(ShareFriendActivity.class).setup().get();
        RecyclerView list = results(activity);
        ((EditText) activity.findViewById(R.id.et_search)).setText("张");
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        TextView name = row(list, 0);
        assertEquals("老张", name.getText().toString());
        ForegroundColorSpan[] spans = ((Spanned) name.getText()).getSpans(0, 2, ForegroundColorSpan.class);
        // The highlight span covers only the matched character, so in the two-character name it
        // starts at index 1.
        assertEquals(1, ((Spanned) name.getText()).getSpanStart(spans[0]));

        ((ShareFriendFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)).search(null);
        // Runs the looper and real time for about half a second, so a late reply would have had
        // time to change the list before the count is checked.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, list.getAdapter().getItemCount());

        ((View) name.getParent()).performClick();
        assertTrue(activity.isFinishing());
        // The chosen friend comes back in the result Intent as a FriendItem with uid set and
        // groupid null.
        FriendItem target = (FriendItem) shadowOf(activity).getResultIntent().getSerializableExtra(ShareFriendActivity.EXTRA_TARGET);
        assertEquals("10002", target.uid);
        assertNull(target.groupid);
    }

    @Test
    public void shareMsgHandsTheChosenGroupBack() throws Exception {
        ShareMsgActivity activity = Robolectric.buildActivity(ShareMsgActivity.class).setup().get();
        RecyclerView list = results(activity);
        ((View) row(list, 4).getParent()).performClick();
        MsgItem target = (MsgItem) shadowOf(activity).getResultIntent().getSerializableExtra(ShareMsgActivity.EXTRA_TARGET);
        assertEquals(Long.valueOf(20002), target.groupid);
        assertNull(target.uid);
    }

    @Test
    public void userInfoShowsTheUserAndNoFriendActionsForTheCurrentUser() throws Exception {
        UserInfoActivity friend = open(UserInfoActivity.class, "uid", "10002");
        TmdUserInfoActivityBinding binding = friend.binding;
        TestServer.waitFor(() -> "张伟".contentEquals(binding.tvNick.getText()));
        assertEquals("备注：老张", binding.tvRemark.getText().toString());
        // isShown also requires every parent to be visible, so this checks that the button really
        // appears.
        assertTrue(binding.btnDelete.isShown());

        // 10001 is the current user here, so neither a remark nor the delete action applies.
        TmdUserInfoActivityBinding self = open(UserInfoActivity.class, "uid", "10001").binding;
        TestServer.waitFor(() -> "小明".contentEquals(self.tvNick.getText()) && !self.btnDelete.isShown());
        assertFalse(self.tvRemark.isShown() || self.tvSetRemark.isShown());
    }

    @Test
    public void deleteFriendClosesTheScreenOrToastsTheError() throws Exception {
        UserInfoActivity activity = open(UserInfoActivity.class, "uid", "10003");
        activity.binding.btnDelete.performClick();
        // The button is disabled while the delete request runs; after a failure it must be enabled
        // again.
        assertFalse(activity.binding.btnDelete.isEnabled());
        TestServer.waitFor(activity::isFinishing);
        // The server's friend list no longer holds 10003.
        assertFalse(hasFriend(server, "10003"));

        // Opened again after the delete, 10003 is no longer a friend. The same action now gets the
        // server's error as a toast, and the screen stays open.
        UserInfoActivity stranger = open(UserInfoActivity.class, "uid", "10003");
        stranger.binding.btnDelete.performClick();
        TestServer.waitFor(() -> ShadowToast.showedToast("对方不是你的好友") && stranger.binding.btnDelete.isEnabled());
        assertFalse(stranger.isFinishing());
    }

    @Test
    public void remarkEditorOpensWithTheRemarkAndSavesIt() throws Exception {
        UserInfoActivity activity = open(UserInfoActivity.class, "uid", "10002");
        TestServer.waitFor(() -> "备注：老张".contentEquals(activity.binding.tvRemark.getText()));
        activity.binding.tvSetRemark.performClick();
        // The remark click starts ModifyActivity, which is then built from that same Intent to
        // check what it was given.
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModifyActivity.class.getName(), editor.getComponent().getClassName());
        ModifyActivity modify = Robolectric.buildActivity(ModifyActivity.class, editor).setup().get();
        EditText content = modify.findViewById(R.id.et_content);
        assertEquals("老张", content.getText().toString());

        content.setText("张总");
        modify.findViewById(R.id.btn_save).performClick();
        TestServer.waitFor(modify::isFinishing);
        // The new remark reaches both the server's friend record (the first in its list) and the
        // local remark table, under the uid.
        assertEquals("张总", server.list("friends").get(0).getAsJsonObject().get("remarkname").getAsString());
        assertEquals("张总", ChatDatabase.getDaoSession().getRemarkFriendTableDao().load("10002").getRemarkname());
    }

    @Test
    public void groupQrCodeShowsTheGroupAndADecodableCodeSharedAsOnePng() throws Exception {
        GroupQrCodeActivity activity = open(GroupQrCodeActivity.class, "groupid", "20001");
        ImageView qr = activity.findViewById(R.id.iv_qrcode);
        // The QR image is set only after the group reply arrives, so its drawable stays null until
        // then.
        TestServer.waitFor(() -> qr.getDrawable() != null);
        assertEquals("家人群", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // RGBLuminanceSource reads only the color channels, so fully transparent pixels are turned
        // white to keep the code's background light for decoding.
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = Color.alpha(pixels[i]) == 0 ? Color.WHITE : pixels[i];
        }
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The code holds the server's group QR URL with the group id and the current user's uid.
        assertEquals(server.baseUrl() + "/mytio/group/qrcode.tio_x?groupid=20001&uid=10001", text);

        View share = activity.findViewById(R.id.btn_share);
        ScrollView page = (ScrollView) share.getParent().getParent();
        // Scrolling to the end of the page must bring the share button fully into view, meaning
        // its visible rect is as tall as the button.
        page.scrollTo(0, page.getChildAt(0).getHeight());
        Rect shown = new Rect();
        assertTrue(share.getGlobalVisibleRect(shown) && shown.height() == share.getHeight());

        ShadowActivity shadow = shadowOf(activity);
        // Two shares in a row must reuse one file: both choosers carry the same stream Uri.
        activity.findViewById(R.id.btn_share).performClick();
        activity.findViewById(R.id.btn_share).performClick();
        Uri first = shared(shadow.getNextStartedActivityForResult().intent);
        assertEquals(first, shared(shadow.getNextStartedActivityForResult().intent));
        // The Uri's last segment names the file in the cache directory, and its first four bytes
        // must be the PNG signature.
        File png = new File(activity.getCacheDir(), first.getLastPathSegment());
        byte[] head = Arrays.copyOf(Files.readAllBytes(png.toPath()), 4);
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
    }

    /**
     * Unwraps the chooser to the inner send Intent and returns its attached stream.
     */
    private static Uri shared(Intent chooser) {
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void groupQrCodeOfAnUnknownGroupToastsTheErrorInPlaceOfLoading() throws Exception {
        // Group id 0 is unknown to the server.
        GroupQrCodeActivity activity = open(GroupQrCodeActivity.class, "groupid", "0");
        TestServer.waitFor(() -> "群组不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Once the error arrives, the name shows its no-group text rather than a loading text.
        assertEquals("暂无群信息", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
    }
}
