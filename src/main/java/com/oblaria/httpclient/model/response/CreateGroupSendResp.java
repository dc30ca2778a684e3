/*
 * Carries only the chat link id of a newly created group send session.
 */
package com.oblaria.httpclient.model.response;

/**
 * The reply of creating a group send session: the session's chat link.
 */
public class CreateGroupSendResp {
    public String chatlinkid;
}
