/*
 * Passes every wallet view, looked up by id, to WalletActivityBinding's constructor and stores the
 * activity variable. It observes nothing and never rebinds, so setting the activity changes no
 * view.
 */
package app.chat.net;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.oblaria.wallet.R;
import com.oblaria.wallet.feature.wallet.WalletActivity;

/**
 * Binding of the layout wallet_activity: its views are looked up by id; the activity is held for
 * the screen.
 */
public class WalletActivityBindingImpl extends WalletActivityBinding {

    public WalletActivityBindingImpl(DataBindingComponent component, View root) {
        // The 0 is the count of observed local fields, which is why onFieldChange never has
        // anything to handle.
        super(component, root, 0, root.findViewById(R.id.shadowTop), root.findViewById(R.id.shadowBottom),
                root.findViewById(R.id.arrowRight1), root.findViewById(R.id.arrowRight2), root.findViewById(R.id.arrowRight3),
                root.findViewById(R.id.imageWithdraw), root.findViewById(R.id.arrowRight4), root.findViewById(R.id.arrowRight5),
                root.findViewById(R.id.layoutTop), root.findViewById(R.id.layoutBalance), root.findViewById(R.id.layoutRecharge),
                root.findViewById(R.id.layoutWithdraw), root.findViewById(R.id.layoutRecord), root.findViewById(R.id.layoutBank),
                root.findViewById(R.id.frameContainer), root.findViewById(R.id.titleBar), root.findViewById(R.id.titleText),
                root.findViewById(R.id.balanceText), root.findViewById(R.id.hintText), root.findViewById(R.id.unitText),
                root.findViewById(R.id.actionText));
        // Tags the root so DataBindingUtil can find this binding from the view later.
        setRootTag(root);
    }

    @Override
    public void setActivity(@Nullable WalletActivity activity) {
        mActivity = activity;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Other variable ids return false, telling the caller that this binding does not hold
        // them.
        if (variableId != BR.activity) {
            return false;
        }
        setActivity((WalletActivity) value);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No bindings are ever pending, since executeBindings does no work.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
