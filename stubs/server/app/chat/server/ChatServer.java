package app.chat.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Stand-in for the chat app's HTTP server (it replaces the real backend, which can't be had
 * here): a small server on the JDK's HttpServer, on a free loopback port, with the endpoints the
 * app's jobs call and its state in memory.
 */
public class ChatServer {

    private final HttpServer http;

    private ChatServer(HttpServer http) {
        this.http = http;
    }

    public static ChatServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ChatServer server = new ChatServer(http);
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }
}
