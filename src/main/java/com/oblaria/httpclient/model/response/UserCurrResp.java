/*
 * Holds the signed-in user's id, nick, avatar and phone; the register and login replies decode
 * into it.
 */
package com.oblaria.httpclient.model.response;

/**
 * The signed-in user.
 */
public class UserCurrResp {
    public int id;
    public String nick;
    public String avatar;
    public String phone;
}
