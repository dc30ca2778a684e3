/*
 * Hosts the chat's function-area actions as a paged grid with a dot indicator below it. The
 * constructor inflates the layout and hides the panel. setActions then builds a pager adapter over
 * the list, draws the indicator for page 0 and resizes the pager. The page listener and
 * drawPageIndicator share the indicator group, rebuilding its dots whenever the selected page
 * changes.
 */
package com.base.chat.feature.session.common.action;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.base.chat.feature.session.common.action.model.base.BaseAction;
import com.yixun.m1695072303.R;

import java.util.ArrayList;
import java.util.List;

import app.chat.net.ActionsPagerAdapter;

/**
 * 这里的actions对应于功能区的布局
 */

public class ActionsPanel extends LinearLayout {

    private ViewPager pager;
    private ViewGroup indicator;

    public ActionsPanel(Context context) {
        this(context, null);
    }

    public ActionsPanel(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Ends with the panel GONE, so a caller must make it visible itself after setting actions.
     */
    public ActionsPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.message_activity_actions_layout, this);

        initViews();

        setVisibility(GONE);
    }

    /**
     * Both ids must exist in the inflated layout, because later calls use pager and indicator
     * without null checks.
     */
    private void initViews() {
        pager = findViewById(R.id.viewPager);
        indicator = findViewById(R.id.actions_page_indicator);
    }


    /**
     * A null list is treated as empty, which gives a half-height pager and a hidden indicator.
     */
    public void setActions(List<BaseAction> actions) {
        if (actions == null) {
            actions = new ArrayList<>();
        }

        setupPager(actions);
        adjustPanelHeight(actions);
    }

    private void setupPager(List<BaseAction> pageActions) {
        final ActionsPagerAdapter adapter = new ActionsPagerAdapter(pageActions);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Redraws all dots on each selection, passing the new position so that page's dot
                // gets the selected drawable.
                drawPageIndicator(indicator, adapter.getCount(), position);
            }
        });
        pager.setAdapter(adapter);

        // The listener only reacts to page changes, so the indicator for page 0 is drawn here
        // straight away.
        drawPageIndicator(indicator, adapter.getCount(), 0);
    }

    private void adjustPanelHeight(List<BaseAction> actions) {
        // The indicator shows only above 8 actions: 9 actions show it, 8 hide it.
        boolean multiPage = actions.size() > 8;
        indicator.setVisibility(multiPage ? VISIBLE : GONE);

        // 超过一行时使用完整高度，否则只用一半
        final int panelHeight = actions.size() > 4 ? pager.getResources().getDimensionPixelOffset(com.base.social.R.dimen.function_panel_height)
                : pager.getResources().getDimensionPixelOffset(com.base.social.R.dimen.function_panel_height) / 2;
        // With 5 actions the pager gets the full function_panel_height, and with 4 or fewer it
        // gets half. The height change is posted to the pager's message queue rather than applied
        // within this call.
        pager.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
                layoutParams.height = panelHeight;
                pager.setLayoutParams(layoutParams);
            }
        });
    }

    private void drawPageIndicator(ViewGroup vGroup, int pageCount, int selected) {
        // Zero or one page leaves the indicator empty. Otherwise the group is cleared and refilled
        // with one ImageView per page: 3 pages with selected 1 give unselected, selected,
        // unselected.
        if (pageCount <= 1) {
            vGroup.removeAllViews();
        } else {
            vGroup.removeAllViews();

            for (int i = 0; i < pageCount; ++i) {
                ImageView imageView = new ImageView(vGroup.getContext());
                if (i == selected) {
                    imageView.setBackgroundResource(R.drawable.moon_page_selected);
                } else {
                    imageView.setBackgroundResource(R.drawable.moon_page_unselected);
                }
                vGroup.addView(imageView);
            }
        }
    }

}
