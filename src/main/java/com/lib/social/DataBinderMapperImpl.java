package com.lib.social;

import app.chat.net.ModuleBinderMapper;

/**
 * The binder mapper of the com.lib.social module.
 */
public class DataBinderMapperImpl extends ModuleBinderMapper {
}
