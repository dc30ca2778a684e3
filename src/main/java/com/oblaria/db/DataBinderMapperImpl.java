package com.oblaria.db;

import app.chat.net.ModuleBinderMapper;

/**
 * The binder mapper of the com.oblaria.db module.
 */
public class DataBinderMapperImpl extends ModuleBinderMapper {
}
