package com.oblaria.androidutils.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * A title bar: the title of its layout and a back button that closes its screen.
 */
public class WtTitleBar extends Toolbar {

    public WtTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNavigationOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }
}
