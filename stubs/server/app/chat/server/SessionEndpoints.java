package app.chat.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Part of the chat server stand-in: a chat's message history, a group's pinned messages and its
 * owner and managers, and the files that seeded messages link to.
 */
class SessionEndpoints {

    static void register(ChatServer server) {
        for (Map.Entry<String, JsonElement> file : server.state.getAsJsonObject("files").entrySet()) {
            server.serveFile(file.getKey(), file.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
        server.route("/mytio/chat/msgHistory.tio_x", call -> list(server, "messages", call.param("chatlinkid")));
        server.route("/mytio/group/topMsgList.tio_x", call -> list(server, "topMsgs", call.param("groupid")));
        server.route("/mytio/group/managerUser.tio_x", call -> {
            for (JsonElement group : server.list("groups")) {
                if (group.getAsJsonObject().get("groupid").getAsString().equals(call.param("groupid"))) {
                    JsonObject managers = new JsonObject();
                    managers.add("owner", group.getAsJsonObject().get("owner"));
                    managers.add("managers", group.getAsJsonObject().get("managers"));
                    return managers;
                }
            }
            throw new ChatServer.Refusal("群组不存在");
        });
    }

    /**
     * {"data": the entries kept under key in the named map, none when there are none}.
     */
    private static JsonObject list(ChatServer server, String map, String key) {
        JsonElement entries = server.state.getAsJsonObject(map).get(key);
        JsonObject reply = new JsonObject();
        reply.add("data", entries == null ? new JsonArray() : entries);
        return reply;
    }
}
