package com.base.account;

import app.chat.net.ModuleBinderMapper;

/**
 * The binder mapper of the com.base.account module.
 */
public class DataBinderMapperImpl extends ModuleBinderMapper {
}
