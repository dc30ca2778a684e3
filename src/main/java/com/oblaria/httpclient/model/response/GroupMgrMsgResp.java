/*
 * Holds a group's owner uid and its manager uids as strings. There are getters only, so callers
 * cannot reassign either field.
 */
package com.oblaria.httpclient.model.response;

import java.util.List;

/**
 * A group's owner and managers, as uids.
 */
public class GroupMgrMsgResp {
    private String owner;
    private List<String> managers;

    public String getOwner() {
        return owner;
    }

    public List<String> getManagers() {
        return managers;
    }
}
