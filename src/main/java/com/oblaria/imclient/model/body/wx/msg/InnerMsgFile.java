package com.oblaria.imclient.model.body.wx.msg;

import com.oblaria.httpclient.model.response.MediaInfo;

/**
 * The body of a file message.
 */
public class InnerMsgFile extends MediaInfo.FileListBean {
}
