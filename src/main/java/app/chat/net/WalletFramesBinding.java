/*
 * Data-binding class for a layout with two frame containers, which it exposes as non-null fields;
 * the base ViewDataBinding receives the binding component, root view and local field count.
 */
package app.chat.net;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WalletFramesBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameFirst;
    @NonNull
    public final FrameLayout frameSecond;

    public WalletFramesBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameFirst, FrameLayout frameSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameFirst = frameFirst;
        this.frameSecond = frameSecond;
    }
}
