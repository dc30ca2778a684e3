/*
 * Registers the wallet module's three data-binding layouts with their binding classes.
 */
package com.oblaria.wallet;

import app.chat.net.ActivityPaperDetailBindingImpl;
import app.chat.net.ModuleBinderMapper;
import app.chat.net.WalletActivityBindingImpl;
import app.chat.net.WalletFramesBindingImpl;

/**
 * The binder mapper of the com.oblaria.wallet module.
 */
public class DataBinderMapperImpl extends ModuleBinderMapper {

    public DataBinderMapperImpl() {
        // Each entry ties a layout id and its name to the constructor of that layout's binding
        // implementation.
        map(R.layout.activity_paper_detail, "activity_paper_detail", ActivityPaperDetailBindingImpl::new);
        map(R.layout.wallet_activity, "wallet_activity", WalletActivityBindingImpl::new);
        map(R.layout.wallet_frames, "wallet_frames", WalletFramesBindingImpl::new);
    }
}
