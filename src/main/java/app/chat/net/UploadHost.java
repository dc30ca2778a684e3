package app.chat.net;

/**
 * What an upload action offers its sender: the screen it works for.
 */
public interface UploadHost extends SenderView {
}
