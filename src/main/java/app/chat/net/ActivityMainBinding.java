/*
 * Binding of the main screen, which finds the tab pager and the tab bar by id once, when it is
 * built.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.yixun.m1695072303.R;

/**
 * Binding of the main screen: the tab pager and the tab bar under it.
 */
public abstract class ActivityMainBinding extends PlainBinding {
    public final ViewPager viewPager;
    public final MainTabBar tabBar;

    protected ActivityMainBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Both fields are final and set here, so they hold whatever the lookup returned when the
        // binding was built.
        viewPager = root.findViewById(R.id.viewPager);
        tabBar = root.findViewById(R.id.tabBar);
    }
}
