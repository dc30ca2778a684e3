/*
 * Holds another user's nick and avatar, plus the remark name that the current user set.
 */
package com.oblaria.httpclient.model.response;

/**
 * A user as the current user sees them: the remark name is the one the current user gave.
 */
public class UserInfoResp {
    public String nick;
    public String avatar;
    public String remarkname;
}
