/*
 * Adds groupid and uid to a fixed join path as query parameters. UrlUtils.getFullUrl then makes
 * that path absolute.
 */
package app.chat.net;

/**
 * The text of a group's QR code: the server's join link for the group, naming who shared it.
 */
public class QrContentBuilder {

    public static String build(String groupid, String uid) {
        return UrlUtils.getFullUrl("/mytio/group/qrcode.tio_x?groupid=" + groupid + "&uid=" + uid);
    }
}
