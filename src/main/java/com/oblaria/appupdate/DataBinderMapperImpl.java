package com.oblaria.appupdate;

import app.chat.net.ModuleBinderMapper;

/**
 * The binder mapper of the com.oblaria.appupdate module.
 */
public class DataBinderMapperImpl extends ModuleBinderMapper {
}
