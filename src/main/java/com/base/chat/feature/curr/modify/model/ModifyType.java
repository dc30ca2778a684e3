/*
 * Lists what the modify screen can edit, each with the string resource used as its title.
 */
package com.base.chat.feature.curr.modify.model;

import com.yixun.m1695072303.R;

/**
 * What the modify screen edits, with its title.
 */
public enum ModifyType {
    USER_REMARK_NAME(R.string.user_set_remark);

    public final int titleResId;

    ModifyType(int titleResId) {
        this.titleResId = titleResId;
    }
}
