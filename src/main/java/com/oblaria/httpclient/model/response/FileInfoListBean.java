package com.oblaria.httpclient.model.response;

/**
 * The reply to an upload: the stored file.
 */
public class FileInfoListBean {
    public FileBean file;
}
