/*
 * Lists the join applications for one group, one page at a time, and reads GroupApplyListResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.GroupApplyListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 *名 称：   GroupApplyListReq
 */
public class GroupApplyListReq extends BaseReq<GroupApplyListResp> {
    /**
     * pageNumber is a string, such as "1" for the first page, and no range check is done here.
     */
    private final String groupid;
    private final String pageNumber;

    public GroupApplyListReq(String groupid, String pageNumber) {
        this.groupid = groupid;
        this.pageNumber = pageNumber;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<GroupApplyListResp>>() {
        }.getType();
    }


    @Override
    public TmdMap<String, String> params() {
        // Unlike several sibling requests, this one keeps super.params() and adds groupid and
        // pageNumber to it.
        return super.params()
                .append("groupid", groupid)
                .append("pageNumber", pageNumber);
    }

    @Override
    public String path() {
        return "/mytio/chat/groupApplyList.tio_x";
    }
}
