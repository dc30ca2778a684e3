/*
 * Common superclass of the app's activities, giving them a getActivity that returns the activity
 * itself.
 */
package app.chat.net;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The root of the app's activities.
 */
public class AppActivity extends AppCompatActivity {

    public Activity getActivity() {
        return this;
    }
}
