/*
 * A vertical, centred letter column that rebuilds its text views on each setLetters call.
 */
package com.base.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The letter index beside a contact list; hidden while it has no letters.
 */
public class ContactsCatalogView extends LinearLayout {

    public ContactsCatalogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Stays hidden until setLetters supplies at least one letter.
        setVisibility(GONE);
    }

    public void setLetters(String[] letters) {
        // Old letters are removed first, so each call replaces the list instead of adding to it.
        removeAllViews();
        for (String letter : letters) {
            TextView view = new TextView(getContext());
            view.setText(letter);
            view.setTextSize(11);
            addView(view);
        }
        setVisibility(letters.length == 0 ? GONE : VISIBLE);
    }
}
