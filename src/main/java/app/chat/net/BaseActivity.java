/*
 * Base activity that sets its content through data binding from getLayoutId and stores the
 * binding. Subclasses override the getters to choose the layout, title, content view, swipe-back
 * and transition. The fragment helpers place, swap, show or hide BaseFragments in the container
 * each fragment names.
 */
package app.chat.net;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * An activity whose content is the layout of getLayoutId(), bound as binding, with helpers that
 * place fragments into their container.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppActivity {

    /**
     * Null until onCreate has set the content, so getContentView and subclasses can use it only
     * after super.onCreate.
     */
    protected B binding;

    public abstract int getLayoutId();

    /**
     * The screen's title, or null (or a value below 1) for none.
     */
    public Integer getTitleResId() {
        return null;
    }

    /**
     * The view holding the screen's content.
     */
    public View getContentView() {
        return binding.getRoot();
    }

    public Boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * The screen's enter and exit animation; 0 for the default.
     */
    public Integer getTransitionType() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the layout and makes its root the activity's content in one step.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        Integer titleResId = getTitleResId();
        // Null, 0 or a negative value leaves the default title.
        if (titleResId != null && titleResId > 0) {
            setTitle(titleResId);
        }
    }

    public <T extends BaseFragment> T addFragment(T fragment) {
        // The fragment must have its container id set beforehand, as the helpers read it from the
        // fragment.
        FragmentUtils.add(getSupportFragmentManager(), fragment, fragment.getContainerId());
        return fragment;
    }

    public <T extends BaseFragment> void replaceFragment(T fragment) {
        // commitNow runs the transaction before returning, so the new fragment is in place when
        // the call ends.
        getSupportFragmentManager().beginTransaction().replace(fragment.getContainerId(), fragment).commitNow();
    }

    public void showFragment(BaseFragment fragment) {
        // Shows an already-added fragment, also synchronously.
        getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
    }

    public void hideFragment(BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
    }
}
