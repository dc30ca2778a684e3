package com.base.common;

import app.chat.net.ModuleBinderMapper;

/**
 * The binder mapper of the com.base.common module.
 */
public class DataBinderMapperImpl extends ModuleBinderMapper {
}
