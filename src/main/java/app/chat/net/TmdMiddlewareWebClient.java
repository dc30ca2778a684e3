package app.chat.net;

/**
 * The app's middleware web view client.
 */
public class TmdMiddlewareWebClient extends MiddlewareWebClient {
}
