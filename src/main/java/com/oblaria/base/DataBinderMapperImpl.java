package com.oblaria.base;

import app.chat.net.ModuleBinderMapper;

/**
 * The binder mapper of the com.oblaria.base module.
 */
public class DataBinderMapperImpl extends ModuleBinderMapper {
}
