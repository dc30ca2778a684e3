/*
 * Holds a red packet's sender nick and avatar, with remark as its greeting.
 */
package com.oblaria.httpclient.model.response;

/**
 * A red packet's info: its sender's name and avatar, and its greeting.
 */
public class PayRedInfoResp {
    public String nick;
    public String avatar;
    public String remark;
}
