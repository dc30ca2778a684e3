/*
 * Holds a mixed message and its local send state. Each FileListBean repeats FileBean's stored
 * fields and adds index, upload status and progress.
 */
package com.oblaria.httpclient.model.response;

import java.util.List;

/**
 * A mixed message: its text and its images and videos, each told apart by index.
 */
public class MediaInfo {
    public String text, uuid, rmid;
    public long createTime;
    /**
     * isLocalUnSended marks a message that this device has not yet sent.
     */
    public boolean isLocalUnSended;
    public List<FileListBean> fileList;

    /**
     * One file of a message, as the server stores it plus the local upload state: uploadStatus is
     * 1 while uploading, 2 after a failure, 0 once uploaded.
     */
    public static class FileListBean {
        public String uuid, rmid, url, coverurl, filename, title, formatedseconds;
        /**
         * index orders the files within one message, and progress sits next to uploadStatus for
         * the upload in flight.
         */
        public int index, contenttype, fileicontype, uploadStatus, progress, width, height, coverwidth, coverheight,
                comefrom, status, uid, fps, framecount, seconds;
        /**
         * createTime is a long here as well as on the enclosing message.
         */
        public long size, coversize, createTime;
        public boolean isUploading, isLocalUrl, isLocalUnSended;
    }
}
