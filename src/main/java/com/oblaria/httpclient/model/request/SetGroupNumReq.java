/*
 * Changes a group's number through the modifyGroupno endpoint. The group id, the new number and a
 * flag are fixed in the constructor. params() appends them, in that order, to the map
 * super.params() returns, so they travel with whatever base parameters it holds. The reply data is
 * read as a String.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SetGroupNumReq extends BaseReq<String> {
    private final String groupid;
    private final String groupno;
    private final String groupnoflag;

    public SetGroupNumReq( String groupid, String groupno, String groupnoflag) {
        this.groupid = groupid;
        this.groupno = groupno;
        this.groupnoflag = groupnoflag;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<String>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        return super.params()
                .append("groupid", groupid)
                .append("groupno", groupno)
                .append("groupnoflag", groupnoflag)
                ;
    }

    @Override
    public String path() {
        return "/mytio/group/modifyGroupno.tio_x";
    }
}
