package com.base.chat.feature.session.group;

import app.chat.net.BaseActivity2;

/**
 * The group chat screen.
 */
public class GroupSessionActivity extends BaseActivity2 {
}
