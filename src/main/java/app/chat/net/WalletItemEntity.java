/*
 * Pairs a Wallet with one list entry from the wallet-items response so a multi-type list adapter
 * can show it; getItemType always reports 1, so every item of this class uses the same view type.
 */
package app.chat.net;

import com.oblaria.httpclient.model.response.PayGetWalletItemsResp;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class WalletItemEntity implements MultiItemEntity {
    public final Wallet wallet;
    public final PayGetWalletItemsResp.ListBean listBean;
    public final int itemType;

    public WalletItemEntity(Wallet wallet, PayGetWalletItemsResp.ListBean listBean) {
        this.itemType = 1;
        this.wallet = wallet;
        this.listBean = listBean;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public PayGetWalletItemsResp.ListBean getListBean() {
        return listBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
