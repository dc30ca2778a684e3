package com.watayouxiang.feature0.pkg;

import app.chat.net.ModuleBinderMapper;

/**
 * The binder mapper of the com.watayouxiang.feature0.pkg module.
 */
public class DataBinderMapperImpl extends ModuleBinderMapper {
}
