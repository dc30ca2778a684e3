/*
 * The view contract a GIF manager presenter drives: it toggles loading, sets the count in the
 * title, and reaches the refresh layout and adapter directly.
 */
package app.chat.net;

import com.base.chat.feature.session.gif.adapter.GifManagerAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The GIF manager screen as its presenter drives it.
 */
public interface GifManagerView {
    void init();

    void reset();

    void setLoading(boolean isLoading);

    void updateTitle(int count);

    SmartRefreshLayout getRefreshLayout();

    GifManagerAdapter getAdapter();
}
