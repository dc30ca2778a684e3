package com.oblaria.imclient.model.body.wx.msg;

import com.oblaria.httpclient.model.response.MediaInfo;

/**
 * The body of an image message.
 */
public class InnerMsgImage extends MediaInfo.FileListBean {
}
