/*
 * Binds a layout that declares no variables: the two frame views are looked up in the root and
 * passed to the parent binding, and every binding hook does nothing, so nothing is ever observed
 * or pending.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.oblaria.wallet.R;

/**
 * Binding of the layout wallet_frames, which has no variables.
 */
public class WalletFramesBindingImpl extends WalletFramesBinding {

    public WalletFramesBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0, root.findViewById(R.id.frameFirst), root.findViewById(R.id.frameSecond));
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells the caller that no variable id belongs to this layout.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
