/*
 * Offers two entry points: back() for a bare back request and onKeyDown for a raw key event.
 */
package app.chat.net;

import android.view.KeyEvent;

/**
 * Handles the back key of a web page: true when it was consumed.
 */
public interface KeyBackHandler {
    boolean back();

    boolean onKeyDown(int keyCode, KeyEvent event);
}
