/*
 * Holds the decoded IM server list. Each Server gives an ip and an int port.
 */
package com.oblaria.httpclient.model.response;

import java.util.List;

/**
 * The IM servers: the address of each.
 */
public class ImServerListResp {
    public List<Server> list;

    public static class Server {
        public String ip;
        public int port;
    }
}
