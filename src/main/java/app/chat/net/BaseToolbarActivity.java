/*
 * Activity with a toolbar: after the base onCreate has bound the layout, the toolbar's navigation
 * button finishes the activity.
 */
package app.chat.net;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * An activity with a toolbar whose back button closes it.
 */
public abstract class BaseToolbarActivity<B extends ViewDataBinding> extends BaseActivity<B> {

    public abstract View getToolbar();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run first, since getToolbar can only return a view once the binding exists.
        super.onCreate(savedInstanceState);
        ((Toolbar) getToolbar()).setNavigationOnClickListener(v -> finish());
    }
}
