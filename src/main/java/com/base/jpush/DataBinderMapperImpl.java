package com.base.jpush;

import app.chat.net.ModuleBinderMapper;

/**
 * The binder mapper of the com.base.jpush module.
 */
public class DataBinderMapperImpl extends ModuleBinderMapper {
}
