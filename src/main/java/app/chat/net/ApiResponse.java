package app.chat.net;

/**
 * A reply from the server.
 */
public interface ApiResponse {
}
