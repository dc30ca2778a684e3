/*
 * Holds the decoded remark names as a list of RemarkFriend entries.
 */
package com.oblaria.httpclient.model.response;

import java.util.List;

import app.chat.net.RemarkFriend;

/**
 * The remark names the current user gave friends.
 */
public class RemarkFriendListResp {
    public List<RemarkFriend> list;
}
