/*
 * Main screen hosting a tab bar bound to a view pager, with lifecycle events forwarded to
 * MainPresenter (attach and start in onCreate, resume in onResume, detach in onDestroy). Tab
 * badges and discovery tips come back through the MainView callbacks. Both callbacks do nothing
 * until the data binding exists. The back key sends the user to the launcher instead of closing
 * the screen.
 */
package com.base.chat.feature.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.base.chat.feature.main.model.MainTab;
import com.yixun.m1695072303.R;

import app.chat.net.ActivityMainBinding;
import app.chat.net.AppActivity;
import app.chat.net.MainPresenter;
import app.chat.net.MainTabListener;
import app.chat.net.MainView;
import app.chat.net.MessageManager;
import app.chat.net.SessionManager;

public class MainActivity extends AppActivity implements MainView {

    // region Properties
    public MainPresenter presenter;
    public ActivityMainBinding binding;
    // endregion

    public static void launchWithIntent(Context context, Intent extras) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP an existing instance is reused, and the new intent is
        // delivered to onNewIntent, which reads EXTRA_TAB_INDEX.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            // context不是activity，比如是application，则必须加这个标志
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (null != extras) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context) {
        launchWithIntent(context, null);
    }

    // BADGE TIP
    public void updateTabBadge(int tabIndex, int badge) {
        // binding 尚未创建时不处理
        if (binding == null) {
            return;
        }
        binding.tabBar.showBadge(tabIndex, badge);
        // The chat tab's badge value is also stored as the unread count in MessageManager.
        if (tabIndex == MainTab.CHAT.tabIndex) {
            MessageManager.getInstance().setUnreadCount(badge);
        }
    }

    @Override
    public MainActivity getHostActivity() {
        return this;
    }

    @Override
    public Activity getActivity() {
        // The superclass result is discarded; this activity is always returned.
        super.getActivity();
        return this;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until this assignment, updateTabBadge and onDiscoveryTip return early on their null
        // check.
        binding = DataBindingUtil.setContentView(this, R.layout.tmd_main_activity);

        presenter = new MainPresenter(this);

        // attach comes before start and is paired with detach in onDestroy.
        presenter.attach();
        presenter.start();
    }

    @Override
    public void initViews() {
        // One listener serves both single taps and double taps on tabs.
        MainTabListener mainTabListener = new MainTabListener(getSupportFragmentManager(), binding.viewPager, this);

        // 默认选中聊天
        binding.viewPager.setCurrentItem(MainTab.CHAT.tabIndex, false);
        binding.tabBar.setViewPager(binding.viewPager);
        binding.tabBar.setOnTabClickListener(mainTabListener);
        binding.tabBar.setOnTabDoubleTapListener(mainTabListener);
    }

    @Override
    public void onDiscoveryTip(String tip) {
        // binding 尚未创建时不处理
        if (binding == null) {
            return;
        }
        // Any exception from showTip is only logged, so a failed tip never reaches the caller.
        try {
            binding.tabBar.showTip(MainTab.DISCOVERY.tabIndex, tip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();

        // The binding is released after the presenter is detached.
        binding.unbind();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回键时回到桌面，而不是关闭页面
            try {
                // First attempt uses the HOME and DEFAULT categories; the fallback drops DEFAULT,
                // and if both throw, normal back handling runs.
                Intent homeIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                        .addCategory(Intent.CATEGORY_DEFAULT)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(homeIntent);
            } catch (Exception e) {
                // 如果失败，尝试备用方案
                try {
                    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception ex) {
                    // 如果都失败，交给默认处理
                    return super.onKeyDown(keyCode, event);
                }
            }
            // super.onKeyDown is skipped after the launcher starts, so the activity is not
            // finished.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();

        // The session is refreshed each time the screen returns to the foreground.
        SessionManager.getInstance().refresh();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // -1 means no tab was requested; any other value switches the pager to that tab.
        int tabIndex = intent.getIntExtra("EXTRA_TAB_INDEX", -1);
        if (tabIndex != -1) {
            binding.viewPager.setCurrentItem(tabIndex);
        }
    }
}
