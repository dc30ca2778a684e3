/*
 * Base fragment that inflates getLayoutId through data binding and stores the binding, and that
 * keeps the id of the container it is placed into. Session fragments override getSessionId and
 * getReplyTo; others return null.
 */
package app.chat.net;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.base.chat.feature.session.common.adapter.msg.TmdMsg;

/**
 * A fragment whose view is the layout of getLayoutId(), bound as binding. A subclass that builds
 * its own view overrides onCreateView instead.
 */
public class BaseFragment<B extends ViewDataBinding> extends Fragment {

    protected B binding;
    /**
     * 0 until setContainerId runs; the activity helpers read it when they place the fragment.
     */
    private int containerId;

    protected int getLayoutId() {
        // 0 means no layout, so a subclass that keeps the default onCreateView must override this.
        return 0;
    }

    /**
     * The id of the view that the fragment is placed into.
     */
    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here, as the fragment manager attaches the returned view
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    /**
     * The chat a session fragment shows; null for other fragments.
     */
    public String getSessionId() {
        return null;
    }

    /**
     * The message a session fragment's next send replies to; null for other fragments.
     */
    public TmdMsg getReplyTo() {
        return null;
    }
}
