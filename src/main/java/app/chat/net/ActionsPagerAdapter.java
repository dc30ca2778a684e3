/*
 * Splits a flat list of actions into ViewPager pages: getCount works out how many pages the list
 * needs, and instantiateItem builds each page as a fresh GridLayout of text items holding its
 * slice of the list. Pages are not kept or reused; destroyItem removes the view, and a page is
 * identified by the view object itself.
 */
package app.chat.net;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.base.chat.feature.session.common.action.model.base.BaseAction;

import java.util.List;

/**
 * The actions panel's pages: up to 8 actions each, in rows of 4; a tap runs the action.
 */
public class ActionsPagerAdapter extends PagerAdapter {
    private static final int PAGE_SIZE = 8;
    private static final int COLUMNS = 4;
    private final List<BaseAction> actions;

    public ActionsPagerAdapter(List<BaseAction> actions) {
        this.actions = actions;
    }

    @Override
    public int getCount() {
        // Rounds up: 9 actions give (9 + 7) / 8 = 2 pages, 8 give 1, and an empty list gives 0
        // pages.
        return (actions.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        GridLayout page = new GridLayout(container.getContext());
        page.setColumnCount(COLUMNS);
        // 12dp converted to pixels; half of it separates the icon from the title.
        int padding = (int) (12 * container.getResources().getDisplayMetrics().density);
        // A quarter of the screen width per item, so the four columns span the screen.
        int width = container.getResources().getDisplayMetrics().widthPixels / COLUMNS;
        // Page n covers indices 8n to 8n + 7, cut at the list's end; with 9 actions, page 1 holds
        // only index 8.
        for (int i = position * PAGE_SIZE; i < Math.min(actions.size(), (position + 1) * PAGE_SIZE); i++) {
            BaseAction action = actions.get(i);
            TextView item = new TextView(container.getContext());
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, padding, 0, padding);
            item.setCompoundDrawablePadding(padding / 2);
            item.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
            item.setText(action.getTitleId());
            item.setOnClickListener(v -> action.onClick());
            page.addView(item, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The page must be added here and returned as the key, since isViewFromObject matches the
        // key to the view by identity.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
