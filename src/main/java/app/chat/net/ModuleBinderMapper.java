/*
 * Maps layout ids to binding factories for one module. A subclass calls map once for each layout.
 * getDataBinder checks the tag of the inflated root before it calls the factory. Layouts with
 * several roots and BR names are not handled, so those methods answer null.
 */
package app.chat.net;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * The binder mapper of one module: the layouts it maps, each with the root tag
 * "layout/&lt;name&gt;_0" and the binding made for it. A module that maps no layout answers null.
 */
public class ModuleBinderMapper extends DataBinderMapper {

    public interface BindingFactory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    private final SparseArray<BindingFactory> factories = new SparseArray<>();
    private final SparseArray<String> tags = new SparseArray<>();
    /**
     * Three lookups kept in step by map: the factory by id, the expected tag by id, and the id by
     * tag.
     */
    private final HashMap<String, Integer> layoutIds = new HashMap<>();

    protected void map(int layoutId, String name, BindingFactory factory) {
        // For example, the name "account_register_activity" gives the tag
        // "layout/account_register_activity_0".
        String tag = "layout/" + name + "_0";
        factories.put(layoutId, factory);
        tags.put(layoutId, tag);
        layoutIds.put(tag, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        BindingFactory factory = factories.get(layoutId);
        if (factory == null) {
            return null;
        }
        Object tag = view.getTag();
        // An unmapped id has already returned null. A mapped id whose root carries any other tag,
        // including none, throws instead of building a binding.
        if (!tags.get(layoutId).equals(tag)) {
            throw new IllegalArgumentException("The tag for " + tags.get(layoutId) + " is invalid. Received: " + tag);
        }
        return factory.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = layoutIds.get(tag);
        // An unknown tag gives 0, since no layout id is mapped to it.
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
