/*
 * Lists the ways a message can be drawn. getValue is the declaration position, so reordering the
 * constants changes every value.
 */
package com.base.chat.feature.session.common.adapter.model;

/**
 * How a message is drawn in the message list.
 */
public enum TmdMsgType {
    text, image, gif, video, imageMixVideoTxt, audio, file, card, blog, call, redPaper, joinGroupApply, template, tip,
    unknown;

    public int getValue() {
        return ordinal();
    }
}
