/*
 * Wraps one stored FileBean together with its upload's content type code.
 */
package com.oblaria.httpclient.model.response;

/**
 * The reply to an upload: the stored file; in a file message, also its content type.
 */
public class FileInfoListBean {
    public FileBean file;
    public int contenttype;
}
