package app.chat.net;

/**
 * A request to the server.
 */
public interface ApiRequest {
}
