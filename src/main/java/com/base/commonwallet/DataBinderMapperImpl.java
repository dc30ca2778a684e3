package com.base.commonwallet;

import app.chat.net.ModuleBinderMapper;

/**
 * The binder mapper of the com.base.commonwallet module.
 */
public class DataBinderMapperImpl extends ModuleBinderMapper {
}
