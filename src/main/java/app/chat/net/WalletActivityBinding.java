/*
 * Data-binding class for the wallet screen layout. It exposes the layout's sections, the container
 * frame and the text views as final fields, plus a bindable reference to the WalletActivity. The
 * constructor hands the binding component, root view and local field count to ViewDataBinding and
 * keeps the views it is given. setActivity is abstract, so a concrete subclass decides how the
 * activity is stored in mActivity and pushed into the views.
 */
package app.chat.net;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblaria.androidutils.widget.titlebar.WtTitleBar;
import com.oblaria.wallet.feature.wallet.WalletActivity;

public abstract class WalletActivityBinding extends ViewDataBinding {
    @Bindable
    public WalletActivity mActivity;
    @NonNull
    public final RelativeLayout layoutTop;
    @NonNull
    public final RelativeLayout layoutBalance;
    @NonNull
    public final RelativeLayout layoutRecharge;
    @NonNull
    public final RelativeLayout layoutWithdraw;
    @NonNull
    public final RelativeLayout layoutRecord;
    @NonNull
    public final RelativeLayout layoutBank;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView actionText;

    /**
     * The views are expected to come from the inflated layout under the root; only the ones
     * assigned below are kept as fields.
     */
    public WalletActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, View shadowTop, View shadowBottom, ImageView arrowRight1, ImageView arrowRight2, ImageView arrowRight3, ImageView imageWithdraw, ImageView arrowRight4, ImageView arrowRight5, RelativeLayout layoutTop, RelativeLayout layoutBalance, RelativeLayout layoutRecharge, RelativeLayout layoutWithdraw, RelativeLayout layoutRecord, RelativeLayout layoutBank, FrameLayout frameContainer, WtTitleBar titleBar, TextView titleText, TextView balanceText, TextView hintText, TextView unitText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTop = layoutTop;
        this.layoutBalance = layoutBalance;
        this.layoutRecharge = layoutRecharge;
        this.layoutWithdraw = layoutWithdraw;
        this.layoutRecord = layoutRecord;
        this.layoutBank = layoutBank;
        this.frameContainer = frameContainer;
        this.titleText = titleText;
        this.balanceText = balanceText;
        this.hintText = hintText;
        this.unitText = unitText;
        this.actionText = actionText;
    }

    public abstract void setActivity(@Nullable WalletActivity activity);

}
