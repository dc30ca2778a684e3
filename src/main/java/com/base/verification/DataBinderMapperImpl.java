package com.base.verification;

import app.chat.net.ModuleBinderMapper;

/**
 * The binder mapper of the com.base.verification module.
 */
public class DataBinderMapperImpl extends ModuleBinderMapper {
}
