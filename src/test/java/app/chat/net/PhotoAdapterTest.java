/*
 * Binds PhotoAdapter items through real view holders and checks three things for each item: the
 * type label it shows, the load call it makes, and the position its delete button reports. The
 * engine assigned to Setting.z records every load. Labels are read back from typeView as the shown
 * text, or "-" when hidden. The test then clears both flags and checks the labels and the gif
 * loading again.
 */
package app.chat.net;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PhotoAdapterTest {

    private final List<String> loads = new ArrayList<>();
    private final List<Integer> deleted = new ArrayList<>();
    private PhotoAdapter adapter;

    /**
     * Creates a fresh holder on every call, so each bind starts from the inflated defaults and
     * adds exactly one entry to loads.
     */
    private PhotoAdapter.PhotoViewHolder bind(int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, position);
        return (PhotoAdapter.PhotoViewHolder) holder;
    }

    private String label(int position) {
        PhotoAdapter.PhotoViewHolder holder = bind(position);
        // A hidden label reads as "-" so that all three labels fit in one string.
        return holder.typeView.getVisibility() == View.VISIBLE ? holder.typeView.getText().toString() : "-";
    }

    @Test
    public void gifVideoAndPhotoShowTheirLabelsAndDeleteTellsThePosition() {
        Setting.z = new ImageEngine() {
            @Override
            public void loadPhoto(Context context, Uri uri, ImageView imageView) {
                loads.add("photo " + uri);
            }

            @Override
            public void loadGif(Context context, Uri uri, ImageView imageView) {
                loads.add("gif " + uri);
            }
        };
        Setting.u = true;
        Setting.v = true;
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo("a", Uri.parse("content://a"), "/a.gif", "image/gif", 0));
        photos.add(new Photo("b", Uri.parse("content://b"), "/b.mp4", "video/mp4", 75_000));
        photos.add(new Photo("c", Uri.parse("content://c"), "/c.jpg", "image/jpeg", 0));
        adapter = new PhotoAdapter(RuntimeEnvironment.getApplication(), photos, deleted::add);

        // The gif shows "GIF", and the video shows its 75000 ms duration: 75 s, which is one
        // minute 15 seconds, "01:15". The jpeg shows no label.
        assertEquals("GIF 01:15 -", label(0) + " " + label(1) + " " + label(2));
        // Only the gif goes through the gif load; the video's preview is loaded as a photo by its
        // Uri.
        assertEquals("[gif content://a, photo content://b, photo content://c]", loads.toString());
        bind(1).deleteView.performClick();
        // Delete reports the bound adapter position, here 1, through the callback given to the
        // constructor.
        assertEquals("[1]", deleted.toString());

        loads.clear();
        Setting.u = false;
        Setting.v = false;
        // With both flags cleared, neither the gif nor the video shows a label, and the gif is
        // loaded as a plain photo.
        assertEquals("- -", label(0) + " " + label(1));
        assertEquals("photo content://a", loads.get(0));
        // A null list counts as empty.
        assertEquals(0, new PhotoAdapter(RuntimeEnvironment.getApplication(), null, deleted::add).getItemCount());
    }
}
