package app.chat.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the chat server stand-in: the chats. Making a chat the active one marks it read.
 */
class ChatEndpoints {

    static void register(ChatServer server) {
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
