/*
 * A Toolbar whose navigation click finishes the activity behind its context. ActivityUtils finds
 * that activity even through a wrapped context, and when none is found the click does nothing.
 */
package com.oblaria.androidutils.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * A title bar: the title of its layout and a back button that closes its screen, whatever
 * wraps the screen's context.
 */
public class WtTitleBar extends Toolbar {

    public WtTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNavigationOnClickListener(v -> {
            Activity host = ActivityUtils.getActivityByContext(getContext());
            if (host != null) {
                host.finish();
            }
        });
    }
}
