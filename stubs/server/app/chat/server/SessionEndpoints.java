package app.chat.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Part of the chat server stand-in: a chat's message history (with the messages the app sends),
 * a group's pinned messages and its owner and managers, and the files and images that the seed
 * names (an image is a small one of its colour).
 */
class SessionEndpoints {

    /** The typed body's field of each content type in a history entry. */
    private static final Map<Integer, String> BODIES = Map.of(3, "fc", 4, "ac", 5, "vc", 6, "ic", 8, "info");

    static void register(ChatServer server) throws IOException {
        for (Map.Entry<String, JsonElement> file : server.state.getAsJsonObject("files").entrySet()) {
            server.serveFile(file.getKey(), file.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
        for (Map.Entry<String, JsonElement> image : server.state.getAsJsonObject("images").entrySet()) {
            server.serveFile(image.getKey(), GifEndpoints.image(image.getValue().getAsString(), "png"));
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
     * Puts a message the current user sent into its chat's history under a new mid, with the
     * app's uuid, the quoted message rmid as its replyMsg, and its content as c (text) or as the
     * typed body of its content type; then pushes it over the IM connection as its chat's group
     * or friend notification.
     */
    static synchronized JsonObject take(ChatServer server, String chatlinkid, String uuid, String rmid, int ct, JsonElement content) {
        JsonObject user = server.state.getAsJsonObject("user");
        JsonArray history = server.state.getAsJsonObject("messages").getAsJsonArray(chatlinkid);
        if (history == null) {
            history = new JsonArray();
            server.state.getAsJsonObject("messages").add(chatlinkid, history);
        }
        JsonObject message = new JsonObject();
        message.addProperty("mid", String.valueOf(server.nextMid()));
        message.addProperty("uuid", uuid);
        message.addProperty("t", String.valueOf(System.currentTimeMillis()));
        message.add("f", user.get("id"));
        message.add("nick", user.get("nick"));
        message.add("avatar", user.get("avatar"));
        message.addProperty("ct", ct);
        message.addProperty("c", content.isJsonPrimitive() ? content.getAsString() : content.toString());
        if (BODIES.containsKey(ct)) {
            message.add(BODIES.get(ct), content);
        }
        for (JsonElement each : history) {
            JsonObject quoted = each.getAsJsonObject();
            if (quoted.get("mid").getAsString().equals(rmid)) {
                JsonObject reply = new JsonObject();
                reply.addProperty("id", rmid);
                reply.add("uid", quoted.get("f"));
                reply.add("name", quoted.get("nick"));
                reply.add("ct", quoted.get("ct"));
                reply.add("content", quoted.get("c"));
                message.add("replyMsg", reply);
            }
        }
        history.add(message);
        JsonObject chat = ChatEndpoints.find(server, chatlinkid);
        if (chat != null) {
            JsonObject ntf = message.deepCopy();
            ntf.addProperty("chatlinkid", chatlinkid);
            if (chat.has("groupid")) {
                ntf.add("g", chat.get("groupid"));
                ntf.add("name", chat.get("name"));
                server.im.push(ImServer.GROUP_CHAT_NTF, ntf);
            } else {
                ntf.add("uid", message.get("f"));
                ntf.add("touid", chat.get("uid"));
                server.im.push(ImServer.FRIEND_CHAT_NTF, ntf);
            }
        }
        return message;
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
