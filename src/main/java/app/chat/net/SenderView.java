/*
 * Has a single method, so a sender reaches its screen only through the activity.
 */
package app.chat.net;

import android.app.Activity;

/**
 * The screen a sender works for.
 */
public interface SenderView {
    Activity getActivity();
}
