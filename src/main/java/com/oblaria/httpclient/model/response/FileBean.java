/*
 * Holds one stored file as the server describes it. Sizes are long, while dimensions and counts
 * are int.
 */
package com.oblaria.httpclient.model.response;

/**
 * An uploaded file as the server stores it: its URL and size, and its cover's for a video.
 */
public class FileBean {
    public String url;
    public int width;
    public int height;
    public String coverurl;
    public int coverwidth;
    public int coverheight;
    /**
     * formatedseconds is the server's ready-made duration text, kept next to the numeric seconds.
     */
    public String filename, title, formatedseconds;
    public int comefrom, status, uid, fps, framecount, seconds;
    public long size, coversize;
}
