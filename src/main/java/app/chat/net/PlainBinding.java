/*
 * Base for hand-written ViewDataBindings that have nothing to bind. The constructor declares zero
 * observed fields and tags the root with the binding. Every binding hook then does nothing.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A binding over a layout without bound variables: the views that callers use are looked up by
 * id once, when the binding is created.
 */
public abstract class PlainBinding extends ViewDataBinding {

    protected PlainBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Answers false for every variable id, which tells the caller that the variable does not
        // belong to this layout.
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
