package app.chat.net;

/**
 * Names the files a compression writes.
 */
public interface RenameListener {
}
