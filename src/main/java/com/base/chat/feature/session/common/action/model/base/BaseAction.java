/*
 * Describes one action entry: icon and title resources fixed at construction, and a tap handler
 * that each subclass supplies. It is Serializable, so subclass state must be serializable or
 * transient for an entry to be serialized.
 */
package com.base.chat.feature.session.common.action.model.base;

import java.io.Serializable;

/**
 * One entry of a session's actions panel: its icon, its title and what a tap does.
 */
public abstract class BaseAction implements Serializable {
    private final int iconResId;
    private final int titleId;

    public BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public abstract void onClick();
}
