package com.oblaria.qrcode;

import app.chat.net.ModuleBinderMapper;

/**
 * The binder mapper of the com.oblaria.qrcode module.
 */
public class DataBinderMapperImpl extends ModuleBinderMapper {
}
