/*
 * Drives the GIF manager screen: an add tile at position 0, then stickers newest first in pages of
 * 30 through a refresh layout. Adding goes through the photo picker with an upload, and manage
 * mode numbers taps and deletes the selected items. The server starts with eight GIFs, so open(9)
 * counts those plus the tile. addGifs appends records whose ids continue from the list size.
 * settle waits for both the item count and an idle refresh layout, because the count can match
 * while a load is still in flight.
 */
package com.base.chat.feature.session.gif;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.oblaria.httpclient.model.response.GifListResp;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.yixun.m1695072303.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import app.chat.net.BusRecorder;
import app.chat.net.GifChangedEvent;
import app.chat.net.TestServer;
import app.chat.server.ChatServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GifManagerTest {

    private ChatServer server;
    /**
     * Kept so tearDown can destroy the activity before the server stops.
     */
    private ActivityController<GifManagerActivity> controller;
    private GifManagerActivity activity;
    private RecyclerView list;
    private TextView manage;
    private TextView delete;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    private void open(int items) throws InterruptedException {
        controller = Robolectric.buildActivity(GifManagerActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.recyclerView);
        manage = activity.findViewById(R.id.manageView);
        delete = activity.findViewById(R.id.deleteView);
        settle(items);
    }

    private void settle(int items) throws InterruptedException {
        // Waits until both the item count and an idle refresh state hold, so a following step
        // doesn't overlap a load.
        TestServer.waitFor(() -> activity.getAdapter().getItemCount() == items && activity.getRefreshLayout().getState() == RefreshState.None);
    }

    private void addGifs(int count) {
        for (int i = 0; i < count; i++) {
            // Ids are size plus one, so with the eight seeded GIFs the next id is 9.
            int id = server.list("gifs").size() + 1;
            server.list("gifs").add(JsonParser.parseString("{id:" + id + ",coverurl:'/upload/" + id + ".gif'}"));
        }
    }

    private void loadMore(int... pages) throws InterruptedException {
        for (int items : pages) {
            activity.getRefreshLayout().autoLoadMore();
            settle(items);
        }
    }

    private GifListResp.GifInfo item(int position) {
        return activity.getAdapter().getItem(position);
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.titleView)).getText().toString();
    }

    private View row(int position) throws InterruptedException {
        list.scrollToPosition(position);
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String numbers(int... positions) {
        StringBuilder numbers = new StringBuilder();
        for (int position : positions) {
            numbers.append(item(position).number);
        }
        return numbers.toString();
    }

    private void later() {
        // Advances the paused main looper's clock by one second, running anything posted with a
        // delay up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void opensWithTheAddTileFirstThenPagesAndRefreshes() throws Exception {
        addGifs(27);
        // 27 added to 8 makes 35. The first page holds the tile plus 30, newest id 35 at position
        // 1, and the title shows 30.
        open(31);
        assertEquals(R.drawable.ic_emoji_gif_add, item(0).resId);
        assertEquals(35, item(1).id);
        assertEquals("GIF管理 (30)", title());
        // The next page adds the remaining five, so 36 items end with id 1 and the title reads 35.
        loadMore(36);
        assertEquals(1, item(35).id);
        assertEquals("GIF管理 (35)", title());

        addGifs(1);
        activity.getRefreshLayout().autoRefresh();
        TestServer.waitFor(() -> item(1).id == 36);
        // A refresh reloads from the first page: the new id 36 appears at position 1 and the list
        // shrinks back to 31.
        settle(31);
    }

    @Test
    public void anEmptyPageIsAskedForAgainByTheNextLoad() throws Exception {
        open(9);
        // With only eight GIFs the second page is empty and the count stays 9. After 30 more, the
        // next load returns eight, making 17 with id 1 last.
        loadMore(9);
        addGifs(30);
        loadMore(17);
        assertEquals(1, item(16).id);
    }

    @Test
    public void addPicksWithinTheRoomLeftUploadsAndRefreshes() throws Exception {
        BusRecorder bus = new BusRecorder();
        open(9);
        row(0).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EasyPhotosActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Tapping the tile launches the EasyPhotos picker with request code 4. With eight GIFs
        // stored, up to nine may be picked.
        assertEquals(4, picker.requestCode);
        assertEquals(9, Setting.count);
        assertEquals(true, Setting.u);
        File shot = new File(activity.getCacheDir(), "shot.jpg");
        // The authority the picker is given resolves a cache-dir file to a content Uri.
        assertEquals("content", FileProvider.getUriForFile(activity, Setting.fileProviderAuthority, shot).getScheme());

        ArrayList<Photo> photos = new ArrayList<>();
        for (String name : new String[]{"a", "b"}) {
            File file = File.createTempFile("gif" + name, ".gif");
            // Each temp file starts with the GIF89a header plus a letter, so the stored cover can
            // be matched byte for byte.
            Files.write(file.toPath(), ("GIF89a" + name).getBytes());
            photos.add(new Photo(file.getName(), Uri.fromFile(file), file.getPath(), "image/gif", 0));
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
        // Two uploads make ten GIFs plus the tile. The newest, id 10, is the "b" file, and exactly
        // one GifChangedEvent is posted.
        settle(11);
        assertEquals("GIF添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(10, item(1).id);
        assertArrayEquals("GIF89ab".getBytes(), server.stored(item(1).coverurl));
        assertEquals(1, bus.of(GifChangedEvent.class).size());
        bus.stop();
    }

    @Test
    public void thePickerTakesOnlyTheRoomLeftAndAFullListRefusesToAdd() throws Exception {
        addGifs(88);
        open(31);
        // 88 added gives 96 GIFs; loading pages of 30 shows all 96 plus the tile, and the picker
        // is then allowed only the 4 left.
        loadMore(61, 91, 97);
        row(0).performClick();
        assertEquals(4, Setting.count);

        addGifs(4);
        activity.getRefreshLayout().autoRefresh();
        TestServer.waitFor(() -> item(1).id == 100);
        settle(31);
        loadMore(61, 91, 101);
        // Consumes the earlier picker launch so the null check below sees only what the next tap
        // starts.
        shadowOf(activity).getNextStartedActivityForResult();
        row(0).performClick();
        // At 100 GIFs the tap only toasts the limit and starts no picker.
        assertEquals("GIF表情个数已达到上限，请删除后再添加", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void manageNumbersInTapOrderAndDeletesTheSelected() throws Exception {
        open(9);
        manage.performClick();
        assertEquals("取消", manage.getText().toString());
        assertEquals(View.VISIBLE, delete.getVisibility());
        row(1).performClick();
        row(2).performClick();
        row(3).performClick();
        row(2).performClick();
        // Tapping 1, 2, 3 and then 2 again deselects 2 and renumbers 3 from 3 to 2, giving "102"
        // and a count of 2.
        assertEquals("102", numbers(1, 2, 3));
        assertEquals("删除 (2)", delete.getText().toString());
        TextView badge = row(3).findViewById(R.id.gifSelectTv);
        assertEquals("2", badge.getText().toString());
        assertEquals(true, badge.isSelected());

        delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_ok).performClick();
        settle(7);
        assertEquals("GIF删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting ids 8 and 6 leaves 7, 5, 4, 3, 2, 1 plus the tile; the server keeps six, and
        // manage mode ends.
        assertEquals(7, item(1).id);
        assertEquals(5, item(2).id);
        assertEquals(6, server.list("gifs").size());
        assertEquals("管理", manage.getText().toString());
        assertEquals(View.GONE, delete.getVisibility());
    }

    @Test
    public void deleteNeedsASelectionAndLeavingManageClearsIt() throws Exception {
        open(9);
        manage.performClick();
        delete.performClick();
        // With nothing selected, delete toasts a prompt and opens no dialog.
        assertEquals("请选择需要删除的GIF", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        row(1).performClick();
        row(2).performClick();
        manage.performClick();
        // Leaving manage mode clears every number and resets the delete label, so re-entering
        // numbers from 1 again.
        assertEquals("00", numbers(1, 2));
        assertEquals(View.GONE, delete.getVisibility());
        assertEquals("删除", delete.getText().toString());
        manage.performClick();
        row(2).performClick();
        assertEquals("01", numbers(1, 2));

        later();
        delete.performClick();
        // Cancel closes the dialog, and the server keeps all eight.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_cancel).performClick();
        later();
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
        assertEquals(8, server.list("gifs").size());
    }
}
