package com.oblaria.httpclient;

import app.chat.net.ModuleBinderMapper;

/**
 * The binder mapper of the com.oblaria.httpclient module.
 */
public class DataBinderMapperImpl extends ModuleBinderMapper {
}
