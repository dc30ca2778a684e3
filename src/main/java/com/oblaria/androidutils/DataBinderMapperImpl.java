package com.oblaria.androidutils;

import app.chat.net.ModuleBinderMapper;

/**
 * The binder mapper of the com.oblaria.androidutils module.
 */
public class DataBinderMapperImpl extends ModuleBinderMapper {
}
