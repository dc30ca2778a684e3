/*
 * Builds its tabs from a ViewPager's adapter and keeps the highlighted title in step with the
 * selected page. Tap timing is kept in two fields shared by every tab, so a double tap needs both
 * taps on the same tab.
 */
package app.chat.net;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.yixun.m1695072303.R;

/**
 * The main screen's tab bar: one tab per pager page, each with its title, a badge with a count
 * and a tip text. A tap goes to the click listener; two taps within DOUBLE_TAP_MILLIS are a double tap.
 */
public class MainTabBar extends LinearLayout {

    public interface OnTabClickListener {
        void onTabClick(int tabIndex);
    }

    public interface OnTabDoubleTapListener {
        void onTabDoubleTap(int tabIndex);
    }

    /**
     * Inclusive: two taps exactly 300 ms apart still count as a double tap.
     */
    private static final long DOUBLE_TAP_MILLIS = 300;

    private OnTabClickListener clickListener;
    private OnTabDoubleTapListener doubleTapListener;
    /**
     * -1 means no tap is waiting for a second one.
     */
    private int lastTapIndex = -1;
    private long lastTapTime;

    public MainTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Needs the adapter set first; each page gets a tab with an equal share of the width (width 0,
     * weight 1).
     */
    public void setViewPager(ViewPager pager) {
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(createTab(i, adapter.getPageTitle(i)), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Colours the current page's title at once, since no page change fires for the page
        // already shown.
        select(pager.getCurrentItem());
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        clickListener = listener;
    }

    public void setOnTabDoubleTapListener(OnTabDoubleTapListener listener) {
        doubleTapListener = listener;
    }

    /**
     * Shows the count on the tab's badge, "99+" above 99; a count of 0 or less hides it.
     */
    public void showBadge(int tabIndex, int count) {
        // tabIndex is a child index, so it must fall within the tabs setViewPager built.
        TextView badge = getTab(tabIndex).findViewById(R.id.tab_badge);
        badge.setVisibility(count > 0 ? VISIBLE : GONE);
        // The text is set even while the badge is hidden; 150 shows as 99+ and 42 as 42.
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    /**
     * Shows the tip beside the tab's title; an empty tip hides it.
     */
    public void showTip(int tabIndex, String tip) {
        TextView tipView = getTab(tabIndex).findViewById(R.id.tab_tip);
        tipView.setVisibility(tip == null || tip.isEmpty() ? GONE : VISIBLE);
        tipView.setText(tip);
    }

    /**
     * The tabs are this bar's only children, in page order, so child i is tab i.
     */
    private LinearLayout getTab(int tabIndex) {
        return (LinearLayout) getChildAt(tabIndex);
    }

    private View createTab(final int index, CharSequence title) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        LinearLayout titleRow = new LinearLayout(getContext());
        titleRow.setGravity(Gravity.CENTER);
        TextView titleView = new TextView(getContext());
        titleView.setId(R.id.tab_title);
        titleView.setText(title);
        titleView.setTextSize(16);
        titleRow.addView(titleView);
        TextView badge = new TextView(getContext());
        badge.setId(R.id.tab_badge);
        badge.setTextSize(10);
        badge.setTextColor(Color.WHITE);
        // Padding and corner radius are raw pixels, not dp.
        badge.setPadding(10, 0, 10, 0);
        GradientDrawable badgeBg = new GradientDrawable();
        badgeBg.setCornerRadius(40);
        badgeBg.setColor(ContextCompat.getColor(getContext(), R.color.badge));
        badge.setBackground(badgeBg);
        badge.setVisibility(GONE);
        titleRow.addView(badge);
        tab.addView(titleRow);
        TextView tip = new TextView(getContext());
        tip.setId(R.id.tab_tip);
        tip.setTextSize(10);
        tip.setTextColor(ContextCompat.getColor(getContext(), R.color.badge));
        tip.setVisibility(GONE);
        // The tip goes into the title row after the badge, not below it.
        titleRow.addView(tip);
        // index is captured per tab, so each tab reports its own position.
        tab.setOnClickListener(v -> onTabTapped(index));
        return tab;
    }

    private void onTabTapped(int index) {
        // uptimeMillis is monotonic, so a change of the wall clock cannot fake or break a double
        // tap.
        long now = SystemClock.uptimeMillis();
        // Tapping tab 1 at 1000 and again at 1200 is a double tap; lastTapIndex then resets to -1,
        // so a third tap at 1400 counts as a single tap.
        boolean doubleTap = index == lastTapIndex && now - lastTapTime <= DOUBLE_TAP_MILLIS;
        lastTapIndex = doubleTap ? -1 : index;
        lastTapTime = now;
        // A double tap still reports its click first, and then the double tap.
        if (clickListener != null) {
            clickListener.onTabClick(index);
        }
        if (doubleTap && doubleTapListener != null) {
            doubleTapListener.onTabDoubleTap(index);
        }
    }

    /**
     * Only the title colours change: brand for the selected position, tab_text for every other
     * tab.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView title = getChildAt(i).findViewById(R.id.tab_title);
            title.setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.brand : R.color.tab_text));
        }
    }
}
