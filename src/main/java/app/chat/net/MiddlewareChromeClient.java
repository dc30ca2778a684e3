package app.chat.net;

/**
 * A chrome client placed in front of the browser's own clients.
 */
public class MiddlewareChromeClient extends BaseWebChromeClient {
}
