package com.oblaria.common;

import app.chat.net.ModuleBinderMapper;

/**
 * The binder mapper of the com.oblaria.common module.
 */
public class DataBinderMapperImpl extends ModuleBinderMapper {
}
