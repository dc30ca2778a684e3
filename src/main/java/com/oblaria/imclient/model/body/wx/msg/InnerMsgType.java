/*
 * Maps numeric content type codes to named kinds; ReplyMessage uses it to pick the class its
 * content decodes into.
 */
package com.oblaria.imclient.model.body.wx.msg;

/**
 * The content type (ct) of a chat message.
 */
public enum InnerMsgType {
    TEXT(1), FILE(3), AUDIO(4), VIDEO(5), IMAGE(6), IMAGE_MIX_VIDEO(8), CARD(9), BLOG(10), CALL_AUDIO(11),
    CALL_VIDEO(12), RED_PAPER(13), JOIN_GROUP_APPLY(14), GIF(15), TEMPLATE(16);

    public final int value;

    InnerMsgType(int value) {
        this.value = value;
    }

    /**
     * The type with this content type code, or null for an unknown one.
     */
    public static InnerMsgType valueOf(int ct) {
        // A linear scan over values(), so a code with no entry, such as 2, falls through to null.
        for (InnerMsgType type : values()) {
            if (type.value == ct) {
                return type;
            }
        }
        return null;
    }
}
