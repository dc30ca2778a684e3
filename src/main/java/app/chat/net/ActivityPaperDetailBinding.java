/*
 * Holds direct references to the views of the paper detail screen's layout and one bindable
 * variable, the PaperDetailActivity. A concrete subclass supplies setActivity and pushes the
 * variable into the views, while callers read the public view fields after inflation.
 */
package app.chat.net;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;
import com.oblaria.wallet.feature.paperdetail.PaperDetailActivity;

/**
 * The binding of the paper detail screen's layout, with activity as its variable.
 */
public abstract class ActivityPaperDetailBinding extends ViewDataBinding {
    public final View bgRed;
    public final ImageView bgRed2;
    public final TmdImageView ivAvatar;
    public final RecyclerView recyclerView;
    public final FrameLayout statusBar;
    public final WtTitleBar titleBar;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    /**
     * Current value of the layout variable; it stays null until setActivity is called, and a null
     * argument is accepted.
     */
    protected PaperDetailActivity activity;

    /**
     * Receives each view already found in the inflated root and stores it once, so the final
     * fields never change for the binding's lifetime.
     */
    protected ActivityPaperDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View bgRed, ImageView bgRed2, TmdImageView ivAvatar, RecyclerView recyclerView, FrameLayout statusBar, WtTitleBar titleBar, TextView tvTitle, TextView tvSubtitle) {
        super(bindingComponent, root, localFieldCount);
        this.bgRed = bgRed;
        this.bgRed2 = bgRed2;
        this.ivAvatar = ivAvatar;
        this.recyclerView = recyclerView;
        this.statusBar = statusBar;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

    public abstract void setActivity(@Nullable PaperDetailActivity activity);
}
