/*
 * Counts, per page index, how often a ViewPager comes to rest on a page and how often a page is
 * selected, in two TreeMaps. The pager callbacks feed recordScroll and recordSelect, which pass
 * each new count to the empty hooks. Subclasses override these hooks, along with onPageScrollEnd
 * and onPageDeselected. The first onPageScrolled seeds both counts for the starting page.
 * onPageScrollStateChanged reads the current item from the viewPager given to the constructor, so
 * the tracker should listen to that same pager.
 */
package app.chat.net;

import androidx.viewpager.widget.ViewPager;

import java.util.TreeMap;

/**
 * ViewPager切换页面的统计工具类
 */
public class PageChangeTracker implements ViewPager.OnPageChangeListener {
    public final ViewPager viewPager;

    public PageChangeTracker(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public final TreeMap<Integer, Integer> scrollCounts = new TreeMap<>();
    /**
     * -1 means no page has been seen yet; this gates both the end hook and the seeding in
     * onPageScrolled.
     */
    public int lastScrollPage = -1;

    public void onPageScrollEnd(int page) {

    }

    /**
     * A page that was never recorded gives 0.
     */
    public int scrollCounts(int page) {
        Integer count = scrollCounts.get(page);
        return count == null ? 0 : count;
    }

    /**
     * Example: the first call for page 2 stores 1 and the second stores 2; each call passes the
     * new count to onScrollCountChanged.
     */
    public final void recordScroll(int page) {
        Integer count = scrollCounts.get(page);
        if (count == null) {
            scrollCounts.put(page, 1);
        } else {
            scrollCounts.put(page, count + 1);
        }
        onScrollCountChanged(page, scrollCounts(page));
    }

    public void onScrollCountChanged(int page, int count) {

    }

    public final TreeMap<Integer, Integer> selectCounts = new TreeMap<>();
    public int lastSelectPage = -1;

    public void onPageDeselected(int page) {

    }

    public int selectCounts(int page) {
        Integer count = selectCounts.get(page);
        return count == null ? 0 : count;
    }

    public final void recordSelect(int page, boolean fromUser) {
        Integer count = selectCounts.get(page);
        if (count == null) {
            selectCounts.put(page, 1);
        } else {
            selectCounts.put(page, count + 1);
        }
        onSelectCountChanged(page, selectCounts(page), fromUser);
    }

    public void onSelectCountChanged(int page, int count, boolean fromUser) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only the idle state counts. The previous page gets onPageScrollEnd, then the current
        // item is counted, even when the drag ended back on the same page.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (lastScrollPage != -1) {
                onPageScrollEnd(lastScrollPage);
            }
            int page = viewPager.getCurrentItem();
            recordScroll(page);
            lastScrollPage = page;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // This runs only on the first scroll callback, to count the starting page; it records that
        // selection with fromUser true.
        if (lastSelectPage == -1) {
            lastSelectPage = position;
            recordSelect(lastSelectPage, true);
        }
        if (lastScrollPage == -1) {
            lastScrollPage = position;
            recordScroll(position);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (lastSelectPage != -1) {
            onPageDeselected(lastSelectPage);
        }
        // Every selection reported by the pager is recorded here with fromUser false.
        recordSelect(position, false);
        lastSelectPage = position;
    }
}
