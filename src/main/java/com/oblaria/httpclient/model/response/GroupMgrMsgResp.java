package com.oblaria.httpclient.model.response;

/**
 * The reply of the request that names it; nothing reads its fields yet.
 */
public class GroupMgrMsgResp {
}
