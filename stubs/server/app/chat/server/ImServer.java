package app.chat.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the chat server stand-in: the IM server, on a free loopback port beside the HTTP one.
 * A packet is its command (2 bytes), its body's length (4 bytes) and its body, UTF-8 JSON. A
 * connection's first packet must be the handshake of the current user (its token is the user's
 * id); the connection is then open and gets every packet pushed.
 */
class ImServer {

    static final short HANDSHAKE = 1, GROUP_CHAT_NTF = 2, FRIEND_CHAT_NTF = 3, CHAT_ITEM_INFO = 4;

    private final ChatServer server;
    private final ServerSocket socket;
    private final Map<Socket, DataOutputStream> open = new ConcurrentHashMap<>();

    ImServer(ChatServer server) throws IOException {
        this.server = server;
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    daemon(() -> serve(client));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    private static void daemon(Runnable task) {
        Thread thread = new Thread(task, "im-server");
        thread.setDaemon(true);
        thread.start();
    }

    String host() {
        return socket.getInetAddress().getHostAddress();
    }

    int port() {
        return socket.getLocalPort();
    }

    boolean online() {
        return !open.isEmpty();
    }

    /**
     * Takes the handshake, then keeps the connection open until the app closes it.
     */
    private void serve(Socket client) {
        try (Socket connection = client; DataInputStream in = new DataInputStream(connection.getInputStream())) {
            short command = in.readShort();
            byte[] body = new byte[in.readInt()];
            in.readFully(body);
            JsonObject handshake = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            if (command != HANDSHAKE || !handshake.get("token").getAsString().equals(server.state.getAsJsonObject("user").get("id").getAsString())) {
                return;
            }
            open.put(connection, new DataOutputStream(connection.getOutputStream()));
            while (in.read() >= 0) {
                // The app sends nothing after its handshake.
            }
        } catch (IOException ignored) {
            // The connection ended.
        } finally {
            open.remove(client);
        }
    }

    /**
     * Sends the packet to every open connection.
     */
    void push(short command, JsonObject body) {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        for (DataOutputStream out : open.values()) {
            synchronized (out) {
                try {
                    out.writeShort(command);
                    out.writeInt(bytes.length);
                    out.write(bytes);
                    out.flush();
                } catch (IOException ignored) {
                    // A connection that ended leaves the list when its reader sees it.
                }
            }
        }
    }

    void stop() throws IOException {
        socket.close();
        for (Socket connection : open.keySet()) {
            connection.close();
        }
    }
}
