package app.chat.net;

/**
 * The app's middleware chrome client.
 */
public class TmdMiddlewareChromeClient extends MiddlewareChromeClient {
}
