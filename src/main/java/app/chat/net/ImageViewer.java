/*
 * Opens a full-screen dialog holding a ViewPager whose pages are ImageViews, created as the pager
 * asks for them and loaded with Glide; a tap on any page dismisses the whole dialog.
 */
package app.chat.net;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

/**
 * Shows images full screen.
 */
public class ImageViewer {

    /**
     * Holds no state, so this one instance serves every caller.
     */
    private static final ImageViewer INSTANCE = new ImageViewer();

    public static ImageViewer getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the image at url over the screen the view is on; a tap closes it.
     */
    public void preview(View view, String url) {
        // A single url becomes a one-page pager opened at page 0.
        showImages(view, 0, url);
    }

    /**
     * Shows the images at urls, paged by swiping and opened at index; a tap closes them.
     */
    public void showImages(View view, int index, String... urls) {
        // The dialog and the pager are built on the view's context; the view serves only as the
        // source of that context.
        Dialog dialog = new Dialog(view.getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(view.getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count is urls.length, so an empty array gives a pager with no pages.
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View page, @NonNull Object object) {
                // Each page's key object is its own ImageView, because instantiateItem returns the
                // view itself.
                return page == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setOnClickListener(v -> dialog.dismiss());
                // Every url passes through UrlUtils.getFullUrl before Glide loads it.
                Glide.with(image).load(UrlUtils.getFullUrl(urls[position])).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // A page the pager drops is removed; when it returns, it gets a new ImageView and
                // a new load.
                container.removeView((View) object);
            }
        });
        // Called after the adapter is set, so ViewPager clamps index into 0..count-1; with 3 urls,
        // index 2 opens on the third image.
        pager.setCurrentItem(index);
        dialog.setContentView(pager);
        dialog.show();
    }
}
