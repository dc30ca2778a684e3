/*
 * Checks small shared parts: the bottom sheet base class, the ViewPager page tracker, StringUtils
 * bounds, the WebRTC frame cropper and the wallet list item type. The sheet and the tracker run in
 * a Robolectric host activity, with the main looper advanced by hand. The cropper is driven with a
 * counting buffer and a recording VideoProcessor, so crop arguments and retain and release counts
 * can be checked directly.
 */
package app.chat.net;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.oblaria.httpclient.model.response.PayGetWalletItemsResp;
import com.yixun.m1695072303.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.VideoFrame;
import org.webrtc.VideoProcessor;
import org.webrtc.VideoSink;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletPartsTest {

    /**
     * Smallest concrete sheet: a layout id and an empty initView are enough to exercise the base
     * class.
     */
    public static class Sheet extends BaseBottomSheetFragment {
        @Override
        public int getLayoutResId() {
            return R.layout.wallet_frames;
        }

        @Override
        public void initView(View view) {
        }
    }

    @Test
    public void bottomSheetShowsExpandedNotHideableAndTurnsADragBack() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Sheet sheet = new Sheet();
        sheet.show(host.getSupportFragmentManager(), null);
        // Half a second of looper time lets the show transaction and the sheet's settling run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        BottomSheetBehavior<?> behavior = sheet.getBehavior();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
        assertFalse(behavior.isHideable());

        // setStateInternal is not public; calling it imitates the start of a drag without touch
        // events.
        Method setState = BottomSheetBehavior.class.getDeclaredMethod("setStateInternal", int.class);
        setState.setAccessible(true);
        setState.invoke(behavior, BottomSheetBehavior.STATE_DRAGGING);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        // The base class turns a drag back to expanded, so the sheet cannot be dragged down.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
    }

    @Test
    public void pageTrackerCountsSelectsAndScrollsWithTheInitialPageFromTheUser() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager pager = new ViewPager(host);
        // Three plain pages: enough to move from page 0 to page 1 while page 2 stays untouched.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        List<String> events = new ArrayList<>();
        PageChangeTracker tracker = new PageChangeTracker(pager) {
            @Override
            public void onSelectCountChanged(int page, int count, boolean fromUser) {
                events.add("select " + page + " " + count + " " + fromUser);
            }

            @Override
            public void onPageDeselected(int page) {
                events.add("deselect " + page);
            }

            @Override
            public void onScrollCountChanged(int page, int count) {
                events.add("scroll " + page + " " + count);
            }

            @Override
            public void onPageScrollEnd(int page) {
                events.add("end " + page);
            }
        };
        pager.addOnPageChangeListener(tracker);
        host.setContentView(pager);
        // Running the looper lays out the pager, which makes the first selection of page 0 happen
        // here.
        shadowOf(getMainLooper()).idle();
        pager.setCurrentItem(1, false);
        // Idle states are fed by hand, twice, so scroll-end handling runs once for each.
        tracker.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        tracker.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);

        // In the expected trace, the initial page 0 is counted as selected by the user, along with
        // its first scroll. The jump to page 1 deselects 0 and selects 1 with fromUser false. The
        // first idle ends page 0 and counts a scroll on page 1; the second idle ends page 1 and
        // counts its second scroll.
        assertEquals(Arrays.asList("select 0 1 true", "scroll 0 1", "deselect 0", "select 1 1 false",
                "end 0", "scroll 1 1", "end 1", "scroll 1 2"), events);
        // Counts are kept per page: page 1 has 2 scrolls, and page 2, never shown, has 0
        // selections.
        assertEquals(2, tracker.scrollCounts(1));
        assertEquals(0, tracker.selectCounts(2));
    }

    @Test
    public void stringUtilsEdgeCases() {
        // A null source comes back as null, while a null target or replacement returns the source
        // unchanged.
        assertNull(StringUtils.replace(null, "a", "b"));
        assertEquals("abc", StringUtils.replace("abc", null, "x"));
        assertEquals("abc", StringUtils.replace("abc", "b", null));
        assertEquals("axc", StringUtils.replace("abc", "b", "x"));

        assertEquals("llo", StringUtils.substringFrom("hello", 2));
        // Index 5 on "hello" is the end, giving ""; past-the-end, negative or null inputs also
        // give "" rather than throwing.
        assertEquals("", StringUtils.substringFrom("hello", 5));
        assertEquals("", StringUtils.substringFrom("hello", 6));
        assertEquals("", StringUtils.substringFrom("hello", -1));
        assertEquals("", StringUtils.substringFrom(null, 0));

        // Start is inclusive and end exclusive, so 1 to 3 of "hello" is "el"; reversed, negative
        // or past-the-end bounds give "".
        assertEquals("el", StringUtils.substringBetween("hello", 1, 3));
        assertEquals("", StringUtils.substringBetween("hello", 3, 1));
        assertEquals("", StringUtils.substringBetween("hello", 0, 6));
        assertEquals("", StringUtils.substringBetween("hello", -1, 2));
        assertEquals("", StringUtils.substringBetween(null, 0, 1));
    }

    /**
     * Stores the crop rectangle of its last cropAndScale call and counts retain and release,
     * starting from 1.
     */
    private static class FakeBuffer implements VideoFrame.Buffer {
        final int width;
        final int height;
        int[] cropped;
        int refs = 1;

        FakeBuffer(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public VideoFrame.I420Buffer toI420() {
            return null;
        }

        @Override
        public void retain() {
            refs++;
        }

        @Override
        public void release() {
            refs--;
        }

        @Override
        public VideoFrame.Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight) {
            cropped = new int[]{cropX, cropY, cropWidth, cropHeight};
            // The scaled result is a new buffer of the scale size, itself starting with one
            // reference.
            return new FakeBuffer(scaleWidth, scaleHeight);
        }
    }

    @Test
    public void cropperDropsOrCropsAndScalesAFrame() {
        List<VideoFrame> received = new ArrayList<>();
        VideoProcessor processor = new VideoProcessor() {
            @Override
            public void onCapturerStarted(boolean success) {
            }

            @Override
            public void onCapturerStopped() {
            }

            @Override
            public void onFrameCaptured(VideoFrame frame) {
                received.add(frame);
            }

            @Override
            public void setSink(VideoSink sink) {
            }
        };
        FakeBuffer source = new FakeBuffer(640, 480);
        // Rotation 90 and timestamp 1 ns; the adaptation parameters decide which timestamp the
        // output carries.
        VideoFrame frame = new VideoFrame(source, 90, 1L);

        // The last parameter asks for the frame to be dropped, so the processor receives nothing.
        VideoFrameCropper.onFrameCaptured(processor, frame, new VideoProcessor.FrameAdaptationParameters(0, 0, 640, 480, 320, 240, 5L, true));
        assertEquals(0, received.size());

        VideoFrameCropper.onFrameCaptured(processor, frame, new VideoProcessor.FrameAdaptationParameters(10, 20, 320, 240, 160, 120, 99L, false));
        VideoFrame out = received.get(0);
        // The crop rectangle is passed on unchanged, and the output takes the 160 by 120 scale
        // size.
        assertArrayEquals(new int[]{10, 20, 320, 240}, source.cropped);
        assertEquals(160, out.getBuffer().getWidth());
        assertEquals(120, out.getBuffer().getHeight());
        assertEquals(90, out.getRotation());
        // Rotation comes from the input frame and the timestamp from the parameters: 99 rather
        // than 1.
        assertEquals(99L, out.getTimestampNs());
        // The cropped buffer ends with no references, because the cropper releases the frame it
        // built after handing it on; the source's count stays at 1.
        assertEquals(0, ((FakeBuffer) out.getBuffer()).refs);
        assertEquals(1, source.refs);
    }

    @Test
    public void walletItemIsOfTypeOne() {
        // An item built from an empty wallet and an empty list entry reports type 1.
        assertEquals(1, new WalletItemEntity(new Wallet(), new PayGetWalletItemsResp.ListBean()).getItemType());
    }
}
