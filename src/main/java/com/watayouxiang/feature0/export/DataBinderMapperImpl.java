package com.watayouxiang.feature0.export;

import app.chat.net.ModuleBinderMapper;

/**
 * The binder mapper of the com.watayouxiang.feature0.export module.
 */
public class DataBinderMapperImpl extends ModuleBinderMapper {
}
