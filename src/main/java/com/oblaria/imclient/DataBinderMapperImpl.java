package com.oblaria.imclient;

import app.chat.net.ModuleBinderMapper;

/**
 * The binder mapper of the com.oblaria.imclient module.
 */
public class DataBinderMapperImpl extends ModuleBinderMapper {
}
