/*
 * Base for chat-panel actions tied to a one-to-one session screen, which it holds only through a
 * weak reference; the peer id lookup and toasts both read through that reference.
 */
package com.base.chat.feature.session.common.action.model.base;

import com.base.chat.feature.session.p2p.P2PSessionActivity;

import java.lang.ref.WeakReference;

import app.chat.net.ToastUtils;

/**
 * 包含p2p会话的Action
 */

public abstract class BaseCallAction extends BaseAction {
    public BaseCallAction(int iconResId, int titleId) {
        super(iconResId, titleId);
    }

    public transient WeakReference<P2PSessionActivity> p2pActivityRef;

    /**
     * Returns 0 when the reference is unset, the screen was collected, or its uid is not numeric,
     * since any exception is caught.
     */
    public int getToUid() {
        int fUid;
        try {
            fUid = Integer.parseInt(p2pActivityRef.get().getUid());
        } catch (Exception e) {
            return 0;
        }
        return fUid;
    }

    public void setP2PActivity(P2PSessionActivity activity) {
        this.p2pActivityRef = new WeakReference<>(activity);
    }

    /**
     * 显示通知框
     */
    public void showToast(String msg) {
        // The toast is skipped once the session screen is gone.
        if (p2pActivityRef != null && p2pActivityRef.get() != null) {
            ToastUtils.show(msg);
        }
    }
}
