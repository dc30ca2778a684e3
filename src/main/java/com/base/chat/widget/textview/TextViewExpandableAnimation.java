/*
 * A text view whose own click listener flips the shrink flag through setShrink and then reports
 * the new state to the optional listener.
 */
package com.base.chat.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows two lines while shrunk and all of it when expanded; a tap switches between
 * them and tells the listener the new shrunk state.
 */
public class TextViewExpandableAnimation extends AppCompatTextView {

    public interface OnStateChangeListener {
        void onStateChange(boolean isShrink);
    }

    private OnStateChangeListener listener;
    /**
     * Starts false, so the text is shown in full until setShrink(true) is called or the first tap.
     */
    private boolean shrink;

    public TextViewExpandableAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            // Set before the listener runs, so the listener sees the new state.
            setShrink(!shrink);
            if (listener != null) {
                listener.onStateChange(shrink);
            }
        });
    }

    public void setShrink(boolean shrink) {
        this.shrink = shrink;
        // Integer.MAX_VALUE removes the line limit when expanded.
        setMaxLines(shrink ? 2 : Integer.MAX_VALUE);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }
}
