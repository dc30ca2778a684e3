/*
 * Checks the group-send session screen, which sends one message to the friends or groups picked on
 * the creation screen. open() builds the extras that screen would send: the first half of the
 * varargs are ids, the second half names, plus chatlinkid "gs1" and isGroup. Each send is appended
 * to the server's "groupSends" list, which already holds six records, so the first send is record
 * 7. sent(n) polls until record n exists. The picker actions are driven by finding the panel entry
 * by its label and feeding a result back as if the picker had returned.
 */
package com.base.chat.feature.home.groupsend;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.chat.feature.home.groupsend.session.GroupSendSessionActivity;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.yixun.m1695072303.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import app.chat.net.LoadingDialogManager;
import app.chat.net.TestServer;
import app.chat.server.ChatServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupSendSessionTest {

    private ChatServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static GroupSendSessionActivity open(boolean isGroup, String... idsAndNames) {
        // With "10002","10003","老张","李娜" half is 2, giving ids [10002,10003] and names [老张,李娜];
        // with no arguments both lists are empty.
        int half = idsAndNames.length / 2;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupSendSessionActivity.class)
                .putStringArrayListExtra("checkedIds", new ArrayList<>(Arrays.asList(idsAndNames).subList(0, half)))
                .putStringArrayListExtra("checkedNames", new ArrayList<>(Arrays.asList(idsAndNames).subList(half, idsAndNames.length)))
                .putExtra("chatlinkid", "gs1").putExtra("isGroup", isGroup);
        return Robolectric.buildActivity(GroupSendSessionActivity.class, intent).setup().get();
    }

    private static void send(Activity activity, String message) {
        ((EditText) activity.findViewById(R.id.messageEditText)).setText(message);
        activity.findViewById(R.id.buttonSendMessage).performClick();
    }

    private JsonObject sent(int count) throws InterruptedException {
        TestServer.waitFor(() -> server.list("groupSends").size() >= count);
        return server.list("groupSends").get(count - 1).getAsJsonObject();
    }

    @Test
    public void textGoesOutAsTypeOneWithUidsOrTypeTwoWithGroupIdsThenTheScreenCloses() throws Exception {
        GroupSendSessionActivity friends = open(false, "10002", "10003", "老张", "李娜");
        // The header counts recipients with the unit 好友 for friends and 群聊 for groups, and joins
        // names with "、".
        assertEquals("2个好友", ((TextView) friends.findViewById(R.id.groupSendSessionCountTv)).getText().toString());
        assertEquals("老张、李娜", ((TextView) friends.findViewById(R.id.groupSendSessionNamesTv)).getText().toString());
        send(friends, "明天见");
        // A friend send is stored as type 1 with the uids comma-joined, and the screen then
        // closes.
        assertEquals("1|10002,10003|明天见", sent(7).get("type").getAsString() + "|" + sent(7).get("uids").getAsString() + "|" + sent(7).get("content").getAsString());
        TestServer.waitFor(friends::isFinishing);

        GroupSendSessionActivity groups = open(true, "20001", "家人群");
        assertEquals("1个群聊", ((TextView) groups.findViewById(R.id.groupSendSessionCountTv)).getText().toString());
        send(groups, "开会");
        // A group send is stored as type 2 with groupids and no uids field at all.
        assertEquals("2|20001|false", sent(8).get("type").getAsString() + "|" + sent(8).get("groupids").getAsString() + "|" + sent(8).has("uids"));
        TestServer.waitFor(groups::isFinishing);
    }

    @Test
    public void aRefusedSendToastsAndKeepsTheScreen() throws Exception {
        // No recipients at all: the server refuses with "请选择接收方", which is toasted, and the screen
        // stays open.
        GroupSendSessionActivity activity = open(false);
        send(activity, "你好");
        TestServer.waitFor(() -> "请选择接收方".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    private static File file(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Each file holds its own name as content, so files are non-empty and tell apart.
        Files.write(file.toPath(), name.getBytes());
        return file;
    }

    private static GroupSendSessionActivity pick(String action, Intent result) {
        GroupSendSessionActivity activity = open(true, "20001", "20002", "家人群", "同事群");
        activity.findViewById(R.id.buttonMoreFunction).performClick();
        View panel = activity.findViewById(R.id.actionsLayout);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Idling the main looper runs the work the panel posts before its action views are
        // searched by label.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        panel.findViewsWithText(found, action, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // The launch recorded by the click is taken from the shadow and answered with RESULT_OK
        // and the given data, as the picker would.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        return activity;
    }

    private static Intent photos(File... files) {
        ArrayList<Photo> photos = new ArrayList<>();
        for (File file : files) {
            photos.add(new Photo(file.getName(), Uri.fromFile(file), file.getPath(), null, 0));
        }
        // The selection goes back under the same extra key the photo picker uses for its result.
        return new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos);
    }

    @Test
    public void theActionsSendTheirPicksAsGroupMessages() throws Exception {
        pick("相册", photos(file("photo.jpg"), file("clip.mp4")));
        // The two picks may be stored in either order, so jpg (contenttype 6, as the later single
        // shot shows) and mp4 (5) are accepted both ways.
        String types = sent(8).get("contenttype").getAsString() + sent(7).get("contenttype").getAsString();
        assertTrue(types.equals("65") || types.equals("56"));

        GroupSendSessionActivity shot = pick("拍摄", photos(file("shot.jpg")));
        assertEquals("6", sent(9).get("contenttype").getAsString());
        assertEquals("20001,20002", sent(9).get("groupids").getAsString());
        TestServer.waitFor(shot::isFinishing);
        // Once the send finishes and the screen closes, no loading dialog is left current.
        assertNull(LoadingDialogManager.getCurrent());

        // The file action takes the picked Uri from the result data; it is stored as contenttype 3
        // with content naming the file.
        pick("文件", new Intent().setData(Uri.fromFile(file("report.pdf"))));
        assertEquals("3", sent(10).get("contenttype").getAsString());
        assertTrue(sent(10).get("content").getAsString().contains("report.pdf"));
    }
}
