package app.chat.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Part of the chat server stand-in: the user's saved GIFs, listed newest first in pages of the
 * asked size, added from uploaded files (stored and served back) and deleted by comma-separated
 * ids. A seeded GIF with a "color" gets a small generated image of that colour.
 */
class GifEndpoints {

    static void register(ChatServer server) throws IOException {
        for (JsonElement gif : server.list("gifs")) {
            JsonObject info = gif.getAsJsonObject();
            if (info.has("color")) {
                info.addProperty("coverurl", server.store(new ChatServer.Upload(info.get("id") + ".gif", image(info.get("color").getAsString(), "gif"))));
            }
        }
        server.route("/mytio/gif/list.tio_x", call -> {
            JsonArray gifs = server.list("gifs");
            int size = Integer.parseInt(call.param("pageSize"));
            JsonArray list = new JsonArray();
            for (int i = gifs.size() - 1 - (Integer.parseInt(call.param("pageNumber")) - 1) * size; i >= 0 && list.size() < size; i--) {
                list.add(gifs.get(i));
            }
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            return reply;
        });
        server.route("/mytio/gif/addBatch.tio_x", call -> {
            List<ChatServer.Upload> files = call.files.get("uploadFiles");
            if (files == null || files.isEmpty()) {
                throw new ChatServer.Refusal("请选择GIF");
            }
            JsonArray gifs = server.list("gifs");
            for (ChatServer.Upload file : files) {
                int id = 0;
                for (JsonElement each : gifs) {
                    id = Math.max(id, each.getAsJsonObject().get("id").getAsInt());
                }
                JsonObject gif = new JsonObject();
                gif.addProperty("id", id + 1);
                gif.addProperty("coverurl", server.store(file));
                gifs.add(gif);
            }
            return String.valueOf(files.size());
        });
        server.route("/mytio/gif/del.tio_x", call -> {
            List<String> ids = Arrays.asList(call.param("ids").split(","));
            JsonArray gifs = server.list("gifs");
            for (int i = gifs.size() - 1; i >= 0; i--) {
                if (ids.contains(gifs.get(i).getAsJsonObject().get("id").getAsString())) {
                    gifs.remove(i);
                }
            }
            return true;
        });
    }

    /**
     * A small image of one colour, in the given format.
     */
    static byte[] image(String color, String format) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.decode(color));
        graphics.fillRect(0, 0, 48, 48);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }
}
