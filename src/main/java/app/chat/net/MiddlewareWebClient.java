package app.chat.net;

/**
 * A web view client placed in front of the browser's own clients.
 */
public class MiddlewareWebClient extends BaseWebViewClient {
}
