/*
 * Keeps one socket connection to an IM server. connect looks up the server list over HTTP, then a
 * dedicated thread opens the socket, sends the handshake packet and reads packets until the stream
 * ends or fails. Every received packet goes to the listener, PacketDispatcher for the shared
 * instance. The socket field marks a connection as open or opening, and close clears it so that
 * connect works again.
 */
package app.chat.net;

import com.oblaria.httpclient.model.request.ImServerReq;
import com.oblaria.httpclient.model.response.ImServerListResp;
import com.oblaria.imclient.model.body.wx.WxChatItemInfoResp;
import com.oblaria.imclient.model.body.wx.WxFriendChatNtf;
import com.oblaria.imclient.model.body.wx.WxGroupChatNtf;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * The IM connection: one TCP connection to the IM server that ImServerReq names, whose first
 * packet is the current user's handshake. A packet is its command (2 bytes), its body's length
 * (4 bytes) and its body. The connection's life goes to its ConnectionListener; it is not opened
 * again by itself once it ends.
 */
public class ImClient {

    /**
     * Command codes carried in a packet's first two bytes; only HANDSHAKE is sent here, and
     * PacketDispatcher matches the other three.
     */
    public static final short HANDSHAKE = 1, GROUP_CHAT_NTF = 2, FRIEND_CHAT_NTF = 3, CHAT_ITEM_INFO = 4;

    /**
     * The shared instance always dispatches through PacketDispatcher; the package-private
     * constructor accepts any other listener.
     */
    private static final ImClient INSTANCE = new ImClient(new PacketDispatcher());

    private final ConnectionListener<TioRequest> listener;
    /**
     * Non-null from connect until close; it is both the open-or-opening marker and the socket that
     * run uses.
     */
    private Socket socket;
    /**
     * Set by run once the socket is connected; send writes through it.
     */
    private DataOutputStream out;

    ImClient(ConnectionListener<TioRequest> listener) {
        this.listener = listener;
    }

    public static ImClient getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the connection, unless one is open or opening.
     */
    public synchronized void connect() {
        // Stops a second connection: a call made during the HTTP lookup or while the read loop
        // runs returns here.
        if (socket != null) {
            return;
        }
        Socket opening = new Socket();
        // Set before the asynchronous request, so the guard already holds during the lookup.
        socket = opening;
        new ImServerReq().get(new HttpCallback<ImServerListResp>() {
            @Override
            public void onResult(ImServerListResp data) {
                // Only the first server in the list is used.
                ImServerListResp.Server server = data.list.get(0);
                // The read loop blocks, so it runs on its own named thread rather than the
                // callback's.
                new Thread(() -> run(opening, server), "im-client").start();
            }

            @Override
            public void onFailure(String message) {
                // Closing the unconnected socket clears the field, so a later connect can try
                // again.
                close(opening);
            }
        });
    }

    private void run(Socket opening, ImServerListResp.Server server) {
        listener.onStart();
        try {
            // No connect timeout is passed.
            opening.connect(new InetSocketAddress(server.ip, server.port));
            out = new DataOutputStream(opening.getOutputStream());
            listener.onConnected();
            // The handshake must be the first packet; it carries the current user id as text and
            // the device id.
            send(new TioHandshake.Builder(String.valueOf(EmojiConfig.getCurrentUserId()), DeviceIdHelper.getDeviceId(), HANDSHAKE).build().toRequest());
            DataInputStream in = new DataInputStream(opening.getInputStream());
            while (true) {
                short command = in.readShort();
                // The length prefix is a signed int; a length of 0 gives an empty body.
                byte[] body = new byte[in.readInt()];
                // readFully waits for the whole body, so a packet split across TCP reads is still
                // delivered whole.
                in.readFully(body);
                listener.onReceive(new TioRequest(command, body));
            }
        } catch (EOFException ended) {
            // The server closed the connection.
        } catch (IOException e) {
            // Any other I/O failure, including one from connect or from the handshake write, is
            // reported, and the method then falls through to close.
            listener.onError(e);
        }
        // close clears the marker before onStop runs, so a connect called from onStop would open a
        // new socket.
        close(opening);
        listener.onStop();
    }

    private void send(TioRequest packet) throws IOException {
        listener.onSend(packet);
        // Locking on the stream keeps two senders from interleaving their command, length and body
        // bytes.
        synchronized (out) {
            // The wire layout is a 2-byte command, a 4-byte big-endian length and the body, so a
            // 10-byte body takes 16 bytes.
            out.writeShort(packet.command);
            out.writeInt(packet.body.length);
            out.write(packet.body);
            out.flush();
        }
        listener.onSent(packet);
    }

    private synchronized void close(Socket opening) {
        try {
            opening.close();
        } catch (IOException ignored) {
            // Already closed.
        }
        // Closing a stale socket leaves a newer one in place.
        if (socket == opening) {
            socket = null;
        }
    }

    /**
     * The app's listener: hands a group chat notification to GroupNtfHandler and the event bus,
     * a friend chat notification and a chat's item info to the event bus; logs the rest.
     */
    static class PacketDispatcher implements ConnectionListener<TioRequest> {

        @Override
        public void onReceive(TioRequest packet) {
            // Bodies are decoded as UTF-8 JSON text.
            String json = new String(packet.body, StandardCharsets.UTF_8);
            Logger.d("im", "receive " + packet.command + " " + json);
            if (packet.command == GROUP_CHAT_NTF) {
                WxGroupChatNtf group = ReplyJsonHelper.fromJson(json, WxGroupChatNtf.class);
                // Group notifications reach GroupNtfHandler before any event bus subscriber sees
                // them.
                GroupNtfHandler.getInstance().post(group);
                ChatManager.getInstance().getEventBus().post(group);
            } else if (packet.command == FRIEND_CHAT_NTF) {
                ChatManager.getInstance().getEventBus().post(ReplyJsonHelper.fromJson(json, WxFriendChatNtf.class));
            } else if (packet.command == CHAT_ITEM_INFO) {
                // Any other command, HANDSHAKE included, is only logged above.
                ChatManager.getInstance().getEventBus().post(ReplyJsonHelper.fromJson(json, WxChatItemInfoResp.class));
            }
        }

        @Override
        public void onConnected() {
            Logger.d("im", "connected");
        }

        @Override
        public void onError(Exception ex) {
            Logger.e("im", String.valueOf(ex));
        }

        @Override
        public void onStart() {
            Logger.d("im", "start");
        }

        @Override
        public void onStop() {
            Logger.d("im", "stop");
        }

        @Override
        public void onSend(TioRequest packet) {
            Logger.d("im", "send " + packet.command);
        }

        @Override
        public void onSent(TioRequest packet) {
            Logger.d("im", "sent " + packet.command);
        }

        @Override
        public void onData(ByteBuffer byteBuffer) {
        }

        @Override
        public void onComplete(TioRequest packet) {
        }

        @Override
        public void onPause() {
        }
    }
}
