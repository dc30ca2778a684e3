package app.chat.net;

import com.yixun.m1695072303.R;

/**
 * The discovery tab.
 */
public class DiscoveryFragment extends BaseFragment<MainTabFragmentContainerBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.main_tab_fragment_container;
    }
}
