package app.chat.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Part of the chat server stand-in: group sends. A send to friends (type "1", uids) or groups
 * (type "2", groupids) is stored with its recipients' names; an attached file is stored and its
 * url becomes the content. A send, again too, goes as a message into each recipient's chat. The
 * list pages newest first, 10 at a time.
 */
class GroupSendEndpoints {

    static final int PAGE_SIZE = 10;

    static void register(ChatServer server) {
        server.route("/mytio/chat/batchSend/act.tio_x", call -> {
            JsonObject link = new JsonObject();
            link.addProperty("chatlinkid", "gs" + System.nanoTime());
            return link;
        });
        server.route("/mytio/chat/batchSend/add.tio_x", call -> {
            boolean toFriends = "1".equals(call.param("type"));
            String ids = call.param(toFriends ? "uids" : "groupids");
            if (ids == null || ids.isEmpty()) {
                throw new ChatServer.Refusal("请选择接收方");
            }
            JsonObject send = new JsonObject();
            send.addProperty("chatlinkid", call.param("chatlinkid"));
            send.addProperty("type", call.param("type"));
            send.addProperty("contenttype", call.param("contenttype"));
            send.addProperty("content", content(server, call));
            send.addProperty(toFriends ? "uids" : "groupids", ids);
            send.addProperty("nicks", names(server, toFriends, ids));
            return add(server, send);
        });
        server.route("/mytio/chat/batchSend/list.tio_x", call -> {
            List<JsonElement> found = new ArrayList<>();
            JsonArray sends = server.list("groupSends");
            for (int i = sends.size() - 1; i >= 0; i--) {
                String type = call.param("type");
                if (type == null || type.isEmpty() || type.equals(sends.get(i).getAsJsonObject().get("type").getAsString())) {
                    found.add(sends.get(i));
                }
            }
            int page = Integer.parseInt(call.param("pageNumber"));
            JsonArray list = new JsonArray();
            found.subList(Math.min(found.size(), (page - 1) * PAGE_SIZE), Math.min(found.size(), page * PAGE_SIZE)).forEach(list::add);
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            reply.addProperty("pageNumber", page);
            reply.addProperty("isFirstPage", page == 1);
            reply.addProperty("isLastPage", page * PAGE_SIZE >= found.size());
            return reply;
        });
        server.route("/mytio/chat/batchSend/del.tio_x", call -> {
            server.list("groupSends").remove(find(server, call.param("id")));
            return call.param("id");
        });
        server.route("/mytio/chat/batchSend/again.tio_x", call -> add(server, find(server, call.param("id")).deepCopy()));
    }

    private static JsonObject find(ChatServer server, String id) throws ChatServer.Refusal {
        for (JsonElement send : server.list("groupSends")) {
            if (send.getAsJsonObject().get("id").getAsString().equals(id)) {
                return send.getAsJsonObject();
            }
        }
        throw new ChatServer.Refusal("群发记录不存在");
    }

    private static String add(ChatServer server, JsonObject send) {
        int id = 0;
        for (JsonElement each : server.list("groupSends")) {
            id = Math.max(id, each.getAsJsonObject().get("id").getAsInt());
        }
        send.addProperty("id", String.valueOf(id + 1));
        send.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        server.list("groupSends").add(send);
        boolean toFriends = "1".equals(send.get("type").getAsString());
        List<String> ids = Arrays.asList(send.get(toFriends ? "uids" : "groupids").getAsString().split(","));
        for (JsonElement chat : server.list("chats")) {
            JsonElement to = chat.getAsJsonObject().get(toFriends ? "uid" : "groupid");
            if (to != null && ids.contains(to.getAsString())) {
                int contentType = send.get("contenttype").getAsInt();
                String content = send.get("content").getAsString();
                SessionEndpoints.take(server, chat.getAsJsonObject().get("chatlinkid").getAsString(), UUID.randomUUID().toString(), null,
                        contentType, contentType == 1 ? new JsonPrimitive(content) : JsonParser.parseString(content));
            }
        }
        return String.valueOf(id + 1);
    }

    /**
     * The text, or for an attached file its stored url and name as JSON.
     */
    private static String content(ChatServer server, ChatServer.Call call) {
        List<ChatServer.Upload> files = call.files.get("uploadFile");
        if (files == null || files.isEmpty()) {
            return call.param("content");
        }
        String url = server.store(files.get(0));
        JsonObject file = new JsonObject();
        file.addProperty("url", url);
        file.addProperty("coverurl", "6".equals(call.param("contenttype")) ? url : "");
        file.addProperty("filename", files.get(0).name);
        return file.toString();
    }

    private static String names(ChatServer server, boolean friends, String ids) {
        List<String> names = new ArrayList<>();
        List<String> wanted = Arrays.asList(ids.split(","));
        for (JsonElement entry : server.list(friends ? "friends" : "groups")) {
            JsonObject found = entry.getAsJsonObject();
            if (wanted.contains(found.get(friends ? "uid" : "groupid").getAsString())) {
                String remark = friends ? found.get("remarkname").getAsString() : "";
                names.add(remark.isEmpty() ? found.get(friends ? "nick" : "name").getAsString() : remark);
            }
        }
        return String.join("、", names);
    }
}
