/*
 * The card body that ReplyMessage decodes from content JSON when the content type is CARD.
 */
package com.oblaria.imclient.model.body.wx.msg;

/**
 * The body of a card message: a user (cardtype 1) or a group (cardtype 2) that shareFromUid shared.
 */
public class InnerMsgCard {
    public String bizid, bizname, bizavatar;
    public int cardtype, shareFromUid;
}
