/*
 * Opens a one-to-one chat. start puts chatlinkid and uid into the intent, onCreate passes those
 * extras to a SessionFragment in the content view, and getUid reads uid back from the same intent.
 */
package com.base.chat.feature.session.p2p;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.chat.net.AppActivity;
import app.chat.net.SessionFragment;

/**
 * The one-to-one chat screen: the chat "chatlinkid" with the friend "uid".
 */
public class P2PSessionActivity extends AppActivity {

    public static void start(Context context, String chatlinkid, String uid) {
        context.startActivity(new Intent(context, P2PSessionActivity.class).putExtra("chatlinkid", chatlinkid).putExtra("uid", uid));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped after recreation, when the fragment manager has already restored the fragment.
        if (savedInstanceState == null) {
            SessionFragment fragment = new SessionFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
    }

    public String getUid() {
        // Null when the screen was started without the uid extra.
        return getIntent().getStringExtra("uid");
    }
}
