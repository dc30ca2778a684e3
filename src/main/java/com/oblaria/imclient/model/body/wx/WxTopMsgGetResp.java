/*
 * Pinned messages of a group, each row tagged with one of the TOP_MSG_TYPE codes and carrying a
 * display flag kept only on the client.
 */
package com.oblaria.imclient.model.body.wx;

import java.util.List;

/**
 * A group's pinned messages; msgtype is the pinned message's content type and msgcontent its
 * content (text, or the typed body as JSON).
 */
public class WxTopMsgGetResp {
    /**
     * The codes equal the InnerMsgType values for the same kinds, except LINK at 2, which
     * InnerMsgType has no entry for.
     */
    public static final int TOP_MSG_TYPE_TEXT = 1;
    public static final int TOP_MSG_TYPE_LINK = 2;
    public static final int TOP_MSG_TYPE_FILE = 3;
    public static final int TOP_MSG_TYPE_AUDIO = 4;
    public static final int TOP_MSG_TYPE_VIDEO = 5;
    public static final int TOP_MSG_TYPE_IMAGE = 6;
    public static final int TOP_MSG_TYPE_IMAGE_VIDEO_MIX = 8;
    public static final int TOP_MSG_TYPE_GIF = 15;

    public List<DataBean> data;

    /**
     * isShrink is the row's own state: its text starts collapsed.
     */
    public static class DataBean {
        public String id, msgcontent;
        public Long msgtime;
        public int msgtype;
        public boolean isShrink = true;
    }
}
