/*
 * Subclass with no changes; its constructor passes the RecyclerView up so the parent can attach
 * itself.
 */
package com.base.chat.feature.share.msg.feature.result;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The search result of the message share screen, listed as on the friend share screen.
 */
public class ResultAdapter extends com.base.chat.feature.share.friend.feature.result.ResultAdapter {
    public ResultAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }
}
