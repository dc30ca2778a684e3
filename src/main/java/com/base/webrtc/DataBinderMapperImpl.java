package com.base.webrtc;

import app.chat.net.ModuleBinderMapper;

/**
 * The binder mapper of the com.base.webrtc module.
 */
public class DataBinderMapperImpl extends ModuleBinderMapper {
}
