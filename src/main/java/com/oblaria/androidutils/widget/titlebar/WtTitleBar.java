package com.oblaria.androidutils.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * A title bar: the title of its layout and a back button that closes its screen, whatever
 * wraps the screen's context.
 */
public class WtTitleBar extends Toolbar {

    public WtTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNavigationOnClickListener(v -> {
            Context host = getContext();
            while (!(host instanceof Activity) && host instanceof ContextWrapper) {
                host = ((ContextWrapper) host).getBaseContext();
            }
            if (host instanceof Activity) {
                ((Activity) host).finish();
            }
        });
    }
}
