package com.oblaria.imclient.model.body.wx.msg;

import com.oblaria.httpclient.model.response.MediaInfo;

/**
 * The body of an audio message.
 */
public class InnerMsgAudio extends MediaInfo.FileListBean {
}
