package app.chat.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Part of the chat server stand-in: the current user, discovery, the contact list, the friend
 * apply list, uploads and file messages.
 */
class CoreEndpoints {

    static void register(ChatServer server) {
        server.route("/mytio/user/curr.tio_x", call -> server.state.get("user"));
        server.route("/mytio/sys/discovery/list.tio_x", call -> server.list("discovery"));
        server.route("/mytio/sys/discovery/status.tio_x", call -> server.state.get("discoveryStatus"));
        server.route("/mytio/chat/applyList.tio_x", call -> server.state.get("applyList"));
        server.route("/mytio/chat/mailList.tio_x", call -> {
            String keyword = call.param("searchkey");
            JsonObject mailList = new JsonObject();
            mailList.add("friends", matching(server.list("friends"), keyword, "nick", "remarkname"));
            mailList.add("groups", matching(server.list("groups"), keyword, "name"));
            return mailList;
        });
        for (String kind : new String[]{"img", "video", "file", "audio"}) {
            server.route("/mytio/chat/" + kind + "/upload.tio_x", call -> upload(server, call));
        }
        server.route("/mytio/chat/filemsg/send.tio_x", call -> {
            server.list("sentMessages").add(call.json);
            JsonArray files = new JsonArray();
            for (JsonElement each : call.json.getAsJsonArray("fileInfoList")) {
                JsonObject file = each.getAsJsonObject().getAsJsonObject("file").deepCopy();
                file.add("contenttype", each.getAsJsonObject().get("contenttype"));
                files.add(file);
            }
            JsonObject info = new JsonObject();
            info.add("text", call.json.get("text"));
            info.add("fileList", files);
            SessionEndpoints.take(server, call.param("chatlinkid"), call.param("uuid"), call.param("rmid"),
                    files.size() == 0 ? 1 : 8, files.size() == 0 ? call.json.get("text") : info);
            return call.param("uuid");
        });
    }

    /**
     * The entries whose given fields contain the keyword; all of them for an empty keyword.
     */
    static JsonArray matching(JsonArray entries, String keyword, String... fields) {
        JsonArray found = new JsonArray();
        for (JsonElement entry : entries) {
            for (String field : fields) {
                JsonElement value = entry.getAsJsonObject().get(field);
                if (keyword == null || keyword.isEmpty() || (value != null && !value.isJsonNull() && value.getAsString().contains(keyword))) {
                    found.add(entry);
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Stores the uploaded file. A message upload (with a uuid) is recorded as sent, taken into its
     * chat's history and answers the file's path; a plain upload answers the stored file and its
     * content type. An image is its own cover and has its size; an empty file is refused.
     */
    private static Object upload(ChatServer server, ChatServer.Call call) throws Exception {
        List<ChatServer.Upload> files = call.files.get("uploadFile");
        if (files == null || files.isEmpty()) {
            throw new ChatServer.Refusal("没有上传文件");
        }
        ChatServer.Upload upload = files.get(0);
        if (upload.bytes.length == 0) {
            throw new ChatServer.Refusal("文件为空");
        }
        String url = server.store(upload);
        JsonObject file = new JsonObject();
        file.addProperty("url", url);
        file.addProperty("filename", upload.name);
        file.addProperty("size", upload.bytes.length);
        BufferedImage image = readImage(upload.bytes);
        if (image != null) {
            file.addProperty("coverurl", url);
            file.addProperty("width", image.getWidth());
            file.addProperty("height", image.getHeight());
        }
        int contentType = Integer.parseInt(call.param("contenttype"));
        if (call.param("uuid") != null) {
            JsonObject message = new JsonObject();
            message.addProperty("chatlinkid", call.param("chatlinkid"));
            message.addProperty("uuid", call.param("uuid"));
            message.addProperty("url", url);
            server.list("sentMessages").add(message);
            file.addProperty("contenttype", contentType);
            SessionEndpoints.take(server, call.param("chatlinkid"), call.param("uuid"), call.param("rmid"), contentType, file);
            return url;
        }
        JsonObject bean = new JsonObject();
        bean.add("file", file);
        bean.addProperty("contenttype", contentType);
        return bean;
    }

    private static BufferedImage readImage(byte[] bytes) {
        try {
            return ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
    }
}
