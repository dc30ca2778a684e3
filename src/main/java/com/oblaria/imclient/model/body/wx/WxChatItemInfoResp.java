package com.oblaria.imclient.model.body.wx;

/**
 * The IM server's information on one chat.
 */
public class WxChatItemInfoResp {
    public String chatlinkid;
}
