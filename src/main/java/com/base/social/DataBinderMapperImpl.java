package com.base.social;

import app.chat.net.ModuleBinderMapper;

/**
 * The binder mapper of the com.base.social module.
 */
public class DataBinderMapperImpl extends ModuleBinderMapper {
}
