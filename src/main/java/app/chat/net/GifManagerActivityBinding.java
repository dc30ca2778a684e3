/*
 * Data binding for the GIF manager screen that finds its views by id once, in the constructor, and
 * keeps them in final fields.
 */
package app.chat.net;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yixun.m1695072303.R;

/**
 * Binding of the layout gif_manager_activity.
 */
public class GifManagerActivityBinding extends PlainBinding {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    /**
     * backView is typed as a plain View, so any widget in the layout fits.
     */
    public final View backView;
    public final TextView manageView;
    public final TextView deleteView;

    public GifManagerActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
        // findViewById returns null for an id the layout lacks, which would leave that field null.
        refreshLayout = root.findViewById(R.id.refreshLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        titleView = root.findViewById(R.id.titleView);
        backView = root.findViewById(R.id.backView);
        manageView = root.findViewById(R.id.manageView);
        deleteView = root.findViewById(R.id.deleteView);
    }
}
