/*
 * Holds one chat's link id and name as the IM server sends them.
 */
package com.oblaria.imclient.model.body.wx;

/**
 * The IM server's information on one chat: its link id and its name.
 */
public class WxChatItemInfoResp {
    public String chatlinkid, name;
}
