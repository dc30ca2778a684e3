/*
 * Holds one discovery entry: its id, title, page url and logo.
 */
package com.oblaria.httpclient.model.response;

/**
 * One entry of the discovery tab: a titled page with its logo.
 */
public class TabDisCoverListResp {
    public int id;
    public String title;
    public String url;
    public String logo;
}
