/*
 * Checks how ActionsPanel sizes its ViewPager and page indicator from the number of actions.
 * panel(n) builds n identical actions with empty click handlers and attaches the panel to a plain
 * activity. It then idles the main looper so posted layout work has run. Nine actions give two
 * pages and a visible indicator with one child per page; eight give one page, no indicator and
 * full height; four give half height.
 */
package com.base.chat.feature.session.common.action;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.base.chat.feature.session.common.action.model.base.BaseAction;
import com.yixun.m1695072303.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActionsPanelTest {

    private static ActionsPanel panel(int count) {
        List<BaseAction> actions = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            actions.add(new BaseAction(R.drawable.ic_file_session, com.base.social.R.string.file) {
                @Override
                public void onClick() {
                }
            });
        }
        Activity activity = Robolectric.setupActivity(Activity.class);
        ActionsPanel panel = new ActionsPanel(activity);
        activity.setContentView(panel);
        panel.setActions(actions);
        shadowOf(Looper.getMainLooper()).idle();
        return panel;
    }

    private static int height(ActionsPanel panel) {
        // The height is read from the layout params the panel sets, not from a measured size.
        return panel.findViewById(R.id.viewPager).getLayoutParams().height;
    }

    @Test
    public void moreThanEightActionsGetPagesAndAnIndicatorFourOrFewerHalfTheHeight() {
        ActionsPanel nine = panel(9);
        ViewGroup indicator = nine.findViewById(R.id.actions_page_indicator);
        assertEquals(2, ((ViewPager) nine.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertEquals(2, indicator.getChildCount());
        int full = nine.getResources().getDimensionPixelOffset(com.base.social.R.dimen.function_panel_height);
        assertEquals(full, height(nine));

        ActionsPanel eight = panel(8);
        assertEquals(View.GONE, eight.findViewById(R.id.actions_page_indicator).getVisibility());
        assertEquals(full, height(eight));
        // Integer division: with an odd pixel height, the expected half is rounded down.
        assertEquals(full / 2, height(panel(4)));
    }
}
