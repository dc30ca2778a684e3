/*
 * Lets callers show and dismiss a protect guide, reporting the user's agree or reject choice
 * through ProtectGuideListener.
 */
package app.chat.net;

import android.content.Context;

public interface ProtectGuideLauncher {

    void showGuide(Context context, String title, String des, ProtectGuideListener listener);

    void dismissGuide(Context context, String des);

    interface ProtectGuideListener {

        void onAgree();

        void onReject();
    }
}
