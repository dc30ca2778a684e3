/*
 * Plain public fields carrying an ip, a port and a success flag.
 */
package com.oblaria.httpclient.model;

/**
 * 云盾数据
 */
public class YunDunInfo {
    public String ip;
    public int port;
    public boolean isSuccess;
}
