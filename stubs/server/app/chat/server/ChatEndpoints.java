package app.chat.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the chat server stand-in: the chats, a one-to-one chat named by its friend's nick and
 * remark. Making a chat the active one marks it read.
 */
class ChatEndpoints {

    static void register(ChatServer server) {
        server.route("/mytio/chat/list.tio_x", call -> {
            JsonArray chats = new JsonArray();
            for (JsonElement each : server.list("chats")) {
                JsonObject chat = each.getAsJsonObject().deepCopy();
                for (JsonElement friend : server.list("friends")) {
                    if (friend.getAsJsonObject().get("uid").equals(chat.get("uid"))) {
                        chat.add("name", friend.getAsJsonObject().get("nick"));
                        chat.add("remarkname", friend.getAsJsonObject().get("remarkname"));
                    }
                }
                chats.add(chat);
            }
            JsonObject reply = new JsonObject();
            reply.add("list", chats);
            return reply;
        });
        server.route("/mytio/chat/actChat.tio_x", call -> {
            for (JsonElement chat : server.list("chats")) {
                JsonObject found = chat.getAsJsonObject();
                if (found.get("chatlinkid").getAsString().equals(call.param("chatlinkid"))) {
                    found.addProperty("unread", 0);
                    return found;
                }
            }
            throw new ChatServer.Refusal("会话不存在");
        });
    }
}
