package com.base.webrtclib;

import app.chat.net.ModuleBinderMapper;

/**
 * The binder mapper of the com.base.webrtclib module.
 */
public class DataBinderMapperImpl extends ModuleBinderMapper {
}
