package com.oblaria.audiorecord;

import app.chat.net.ModuleBinderMapper;

/**
 * The binder mapper of the com.oblaria.audiorecord module.
 */
public class DataBinderMapperImpl extends ModuleBinderMapper {
}
