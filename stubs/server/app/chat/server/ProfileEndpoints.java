package app.chat.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the chat server stand-in: a user's info, deleting a friend, setting its remark name and
 * listing the friends with one, a group's info.
 */
class ProfileEndpoints {

    static void register(ChatServer server) {
        server.route("/mytio/user/info.tio_x", call -> {
            JsonObject user = server.state.getAsJsonObject("user");
            if (user.get("id").getAsString().equals(call.param("uid"))) {
                return user;
            }
            return friend(server, call.param("uid"), "用户不存在");
        });
        server.route("/mytio/chat/delFriend.tio_x", call -> {
            server.list("friends").remove(friend(server, call.param("uid"), "对方不是你的好友"));
            return "删除成功";
        });
        server.route("/mytio/chat/remarkname.tio_x", call -> {
            friend(server, call.param("frienduid"), "对方不是你的好友").addProperty("remarkname", call.param("remarkname"));
            return call.param("remarkname");
        });
        server.route("/mytio/chat/remarkedFriends.tio_x", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement entry : server.list("friends")) {
                if (!entry.getAsJsonObject().get("remarkname").getAsString().isEmpty()) {
                    JsonObject remark = new JsonObject();
                    remark.add("frienduid", entry.getAsJsonObject().get("uid"));
                    remark.add("remarkname", entry.getAsJsonObject().get("remarkname"));
                    list.add(remark);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            return reply;
        });
        server.route("/mytio/group/info.tio_x", call -> {
            for (JsonElement entry : server.list("groups")) {
                JsonObject group = entry.getAsJsonObject();
                if (group.get("groupid").getAsString().equals(call.param("groupid"))) {
                    JsonObject info = new JsonObject();
                    info.add("group", group.deepCopy());
                    info.getAsJsonObject("group").add("id", group.get("groupid"));
                    if ("1".equals(call.param("userflag"))) {
                        JsonObject groupuser = new JsonObject();
                        groupuser.add("uid", server.state.getAsJsonObject("user").get("id"));
                        info.add("groupuser", groupuser);
                    }
                    return info;
                }
            }
            throw new ChatServer.Refusal("群组不存在");
        });
    }

    private static JsonObject friend(ChatServer server, String uid, String refusal) throws ChatServer.Refusal {
        for (JsonElement entry : server.list("friends")) {
            if (entry.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                return entry.getAsJsonObject();
            }
        }
        throw new ChatServer.Refusal(refusal);
    }
}
