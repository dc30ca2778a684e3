package com.oblaria.imclient.model.body.wx.msg;

import com.oblaria.httpclient.model.response.MediaInfo;

/**
 * The body of a video message.
 */
public class InnerMsgVideo extends MediaInfo.FileListBean {
}
