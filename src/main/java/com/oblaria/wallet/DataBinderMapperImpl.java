package com.oblaria.wallet;

import app.chat.net.ModuleBinderMapper;

/**
 * The binder mapper of the com.oblaria.wallet module.
 */
public class DataBinderMapperImpl extends ModuleBinderMapper {
}
