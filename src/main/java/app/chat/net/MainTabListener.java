/*
 * Serves as both the main pager's adapter and the tab bar's tap and double-tap listener. Fragments
 * are remembered as getItem creates them, so a double tap can reach the chat fragment.
 */
package app.chat.net;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.base.chat.feature.main.model.MainTab;

/**
 * The main pager's adapter, one fragment per MainTab, and the tab bar's listener: a tap selects
 * the tab's page, a double tap on the chat tab scrolls its list back to the top.
 */
public class MainTabListener extends FragmentPagerAdapter
        implements MainTabBar.OnTabClickListener, MainTabBar.OnTabDoubleTapListener {

    private final ViewPager viewPager;
    private final MainView view;
    /**
     * One slot per MainTab, filled only when getItem runs.
     */
    private final Fragment[] fragments = new Fragment[MainTab.values().length];

    public MainTabListener(FragmentManager fm, ViewPager viewPager, MainView view) {
        // Only the current page's fragment is resumed; the other pages stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.viewPager = viewPager;
        this.view = view;
        // The adapter attaches itself, so the pager is ready once the constructor returns.
        viewPager.setAdapter(this);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The chat tab gets a ChatFragment and every other position a DiscoveryFragment.
        fragments[position] = position == MainTab.CHAT.tabIndex ? new ChatFragment() : new DiscoveryFragment();
        return fragments[position];
    }

    @Override
    public int getCount() {
        // The page count equals the number of MainTab values.
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from each tab's titleRes, looked up through the host activity.
        return view.getHostActivity().getString(MainTab.values()[position].titleRes);
    }

    @Override
    public void onTabClick(int tabIndex) {
        // false switches pages without the smooth scroll.
        viewPager.setCurrentItem(tabIndex, false);
    }

    @Override
    public void onTabDoubleTap(int tabIndex) {
        // The instanceof check also passes over a slot that getItem has not filled.
        if (fragments[tabIndex] instanceof ChatFragment) {
            ((ChatFragment) fragments[tabIndex]).scrollToTop();
        }
    }
}
