/*
 * Starts the group chat screen. start puts chatlinkid and groupid into the intent, and onCreate
 * passes those extras as arguments to a GroupSessionFragment in the content view.
 */
package com.base.chat.feature.session.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.chat.net.AppActivity;
import app.chat.net.GroupSessionFragment;

/**
 * The group chat screen: the chat "chatlinkid" of the group "groupid".
 */
public class GroupSessionActivity extends AppActivity {

    public static void start(Context context, String chatlinkid, String groupid) {
        context.startActivity(new Intent(context, GroupSessionActivity.class).putExtra("chatlinkid", chatlinkid).putExtra("groupid", groupid));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after recreation the fragment manager restores the fragment, and
        // adding it again would stack a second one.
        if (savedInstanceState == null) {
            GroupSessionFragment fragment = new GroupSessionFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
    }
}
