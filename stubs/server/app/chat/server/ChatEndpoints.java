package app.chat.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the chat server stand-in: the chats newest first, each with its history's last message
 * (ct, c, t), a one-to-one chat named by its friend's nick; and the IM server's address. Making a
 * chat the active one marks it read and pushes its item info over the IM connection.
 */
class ChatEndpoints {

    static void register(ChatServer server) {
        server.route("/mytio/chat/list.tio_x", call -> {
            List<JsonObject> chats = new ArrayList<>();
            for (JsonElement each : server.list("chats")) {
                JsonObject chat = named(server, each.getAsJsonObject());
                JsonArray history = server.state.getAsJsonObject("messages").getAsJsonArray(chat.get("chatlinkid").getAsString());
                if (history != null && history.size() > 0) {
                    JsonObject last = history.get(history.size() - 1).getAsJsonObject();
                    chat.add("ct", last.get("ct"));
                    chat.add("c", last.get("c"));
                    chat.add("t", last.get("t"));
                }
                chats.add(chat);
            }
            chats.sort(Comparator.comparingLong((JsonObject chat) -> chat.has("t") ? chat.get("t").getAsLong() : 0).reversed());
            JsonArray list = new JsonArray();
            chats.forEach(list::add);
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            return reply;
        });
        server.route("/mytio/chat/actChat.tio_x", call -> {
            JsonObject found = find(server, call.param("chatlinkid"));
            if (found == null) {
                throw new ChatServer.Refusal("会话不存在");
            }
            found.addProperty("unread", 0);
            JsonObject info = new JsonObject();
            info.add("chatlinkid", found.get("chatlinkid"));
            info.add("name", named(server, found).get("name"));
            server.im.push(ImServer.CHAT_ITEM_INFO, info);
            return found;
        });
        server.route("/mytio/im/imserver.tio_x", call -> {
            JsonObject address = new JsonObject();
            address.addProperty("ip", server.im.host());
            address.addProperty("port", server.im.port());
            JsonArray list = new JsonArray();
            list.add(address);
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            return reply;
        });
    }

    /**
     * The chat with this link id, or null.
     */
    static JsonObject find(ChatServer server, String chatlinkid) {
        for (JsonElement chat : server.list("chats")) {
            if (chat.getAsJsonObject().get("chatlinkid").getAsString().equals(chatlinkid)) {
                return chat.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A copy of the chat; a one-to-one chat gets its friend's nick as name.
     */
    private static JsonObject named(ChatServer server, JsonObject chat) {
        JsonObject named = chat.deepCopy();
        for (JsonElement friend : server.list("friends")) {
            if (friend.getAsJsonObject().get("uid").equals(chat.get("uid"))) {
                named.add("name", friend.getAsJsonObject().get("nick"));
            }
        }
        return named;
    }
}
