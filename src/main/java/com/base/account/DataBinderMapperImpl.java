/*
 * Registers each layout of this module with the parent mapper as a triple: its layout resource,
 * its layout name, and a constructor reference for its binding class. Every name string here
 * matches its resource's file name. Adding a layout means adding one more call of the same shape.
 */
package com.base.account;

import app.chat.net.ModuleBinderMapper;
import app.chat.net.ProtocolViewBinding;
import app.chat.net.RegisterBinding;
import app.chat.net.RetrievePwdBinding;
import app.chat.net.TBindPhoneBinding;
import app.chat.net.ThirdPartyLoginBinding;
import app.chat.net.UnregisterBinding;

/**
 * The binder mapper of the com.base.account module.
 */
public class DataBinderMapperImpl extends ModuleBinderMapper {
    public DataBinderMapperImpl() {
        map(R.layout.account_register_activity, "account_register_activity", RegisterBinding::new);
        map(R.layout.account_retrieve_pwd_activity, "account_retrieve_pwd_activity", RetrievePwdBinding::new);
        map(R.layout.account_t_bind_phone_activity, "account_t_bind_phone_activity", TBindPhoneBinding::new);
        map(R.layout.account_unregister_activity, "account_unregister_activity", UnregisterBinding::new);
        map(R.layout.account_protocol_view, "account_protocol_view", ProtocolViewBinding::new);
        map(R.layout.account_third_party_login_view, "account_third_party_login_view", ThirdPartyLoginBinding::new);
    }
}
