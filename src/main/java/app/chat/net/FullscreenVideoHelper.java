package app.chat.net;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.util.Pair;

import java.util.HashSet;
import java.util.Set;

/**
 * Shows a WebView's fullscreen custom view over the activity content and undoes the orientation,
 * window flag and visibility changes on hide; also acts as the back-press interceptor.
 */
public class FullscreenVideoHelper implements CustomViewHandler, EventInterceptor {
    public Activity activity = null;
    public WebView webView = null;

    /**
     * Saved on show so hideCustomView can put back the orientation that was in effect before
     * landscape was forced.
     */
    public int originalOrientation;

    //The window flags added while the custom view is shown, as (flag, 0) pairs
    public Set<Pair<Integer, Integer>> windowFlags = null;

    //The custom view currently shown (e.g. a video)
    public View customView = null;

    //Black container added to the activity content that holds the custom view
    public ViewGroup customViewContainer = null;

    //Callback to notify when the custom view is hidden
    public WebChromeClient.CustomViewCallback customViewCallback;

    //Constructor caches the Activity and WebView and creates the Set
    public FullscreenVideoHelper(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
        windowFlags = new HashSet<Pair<Integer, Integer>>();
    }

    @Override
    public void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        Activity activity = this.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // if a view already exists then immediately terminate the new one, before any saved state
        // is overwritten
        if (this.customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        //Save the state of the stuff we are about to change so we can restore it on exit of the video mode
        this.originalOrientation = activity.getRequestedOrientation();

        // Switch to Landscape mode
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        //Keep the screen on and enable hardware acceleration, remembering the flags that were added
        Window window = activity.getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        int bit = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // A flag is set and recorded only if the window did not already have it, so hiding never
        // clears a flag that was set before.
        if (((winParams.flags) & bit) == 0) {
            Pair<Integer, Integer> flag = new Pair(bit, 0);
            window.setFlags(bit, bit);
            windowFlags.add(flag);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            bit = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
            if (((winParams.flags) & bit) == 0) {
                Pair<Integer, Integer> flag = Pair.create(bit, 0);
                window.setFlags(bit, bit);
                windowFlags.add(flag);
            }
        }

        //hide the WebView while the custom view is shown
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }

        //The container is created once and added to the activity content
        if (this.customViewContainer == null) {
            // android.R.id.content is cast to FrameLayout; the black container stays attached and
            // is reused by later shows.
            FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
            this.customViewContainer = new FrameLayout(activity);
            customViewContainer.setBackgroundColor(Color.BLACK);
            content.addView(customViewContainer);
        }

        //Set the customView + callback to fields
        this.customViewCallback = callback;
        this.customView = view;

        //Add the custom view to the container
        customViewContainer.addView(customView);
        customViewContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCustomView() {
        // With no custom view shown there is nothing to undo, so repeated calls do nothing.
        if (this.customView == null) {
            return;
        }

        //Restore the orientation which we forced to Landscape mode
        if (activity != null) {
            activity.setRequestedOrientation(this.originalOrientation);
        }

        //Restore the window flags now that we're out of the video mode
        if (!windowFlags.isEmpty()) {
            for (Pair<Integer, Integer> flag : windowFlags) {
                // first is the mask and second is 0, so each call clears just that recorded flag.
                activity.getWindow().setFlags(flag.second, flag.first);
            }
            windowFlags.clear();
        }

        this.customView.setVisibility(View.GONE);
        if (customViewContainer != null && customView != null) {
            customViewContainer.removeView(customView);
        }

        if (customViewContainer != null) {
            customViewContainer.setVisibility(View.GONE);
        }

        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
        // Clearing customView marks the helper idle; isCustomViewShowing and the next
        // showCustomView depend on it.
        this.customView = null;
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Whether a custom view is currently shown
     *
     * @return boolean
     */
    public boolean isCustomViewShowing() {
        if (customView != null) return true;

        else return false;
    }

    @Override
    public boolean event() {
        if (isCustomViewShowing()) {
            hideCustomView();
            return true;
        }

        return false;
    }
}
