package com.base.session;

import app.chat.net.ModuleBinderMapper;

/**
 * The binder mapper of the com.base.session module.
 */
public class DataBinderMapperImpl extends ModuleBinderMapper {
}
