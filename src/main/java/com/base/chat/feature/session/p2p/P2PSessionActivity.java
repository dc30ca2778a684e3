package com.base.chat.feature.session.p2p;

import app.chat.net.BaseActivity2;

/**
 * The one-to-one chat screen, with the uid of the friend it talks to.
 */
public class P2PSessionActivity extends BaseActivity2 {

    public String getUid() {
        return getIntent().getStringExtra("uid");
    }
}
