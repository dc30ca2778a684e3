/*
 * Extends PlainBinding with the view that fragments are placed into and a handler slot that the
 * screen fills.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.base.account.R;

/**
 * Binding of an account screen's layout: the container its fragments are placed into, and the
 * screen as handler.
 */
public abstract class ContainerBinding extends PlainBinding {
    public final View container;
    public Object handler;

    protected ContainerBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Looked up once; the layout needs a view with id container, else this is null.
        container = root.findViewById(R.id.container);
    }

    public void setHandler(Object handler) {
        this.handler = handler;
    }
}
