package app.chat.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Part of the chat server stand-in: the accounts (register with a phone number or an email
 * address, password reset, third-party sign-in, phone binding and unregistering of the signed-in
 * account) and the agreement and privacy pages.
 */
class AccountEndpoints {

    static void register(ChatServer server) {
        server.route("/mytio/register/submit.tio_x", call -> {
            String field = call.param("email") != null ? "email" : "phone";
            String loginname = call.param(field);
            if (find(server, "loginname", loginname) != null || find(server, field, loginname) != null) {
                throw new ChatServer.Refusal("phone".equals(field) ? "该手机号已注册" : "该邮箱已注册");
            }
            JsonObject account = create(server);
            account.addProperty("loginname", loginname);
            account.addProperty(field, loginname);
            account.addProperty("pwd", call.param("pwd"));
            account.addProperty("nick", loginname);
            server.state.add("user", account);
            return account;
        });
        server.route("/mytio/register/retrievePwd.tio_x", call -> {
            JsonObject account = find(server, "loginname", call.param("loginname"));
            if (account == null) {
                throw new ChatServer.Refusal("账号不存在");
            }
            account.addProperty("pwd", call.param("pwd"));
            return null;
        });
        server.route("/mytio/tlogin.tio_x", call -> {
            String key = call.param("platform") + ":" + call.param("openid");
            JsonObject account = find(server, "third", key);
            if (account == null) {
                account = create(server);
                account.addProperty("third", key);
                account.addProperty("nick", call.param("nick"));
                account.addProperty("avatar", call.param("avatar"));
            }
            server.state.add("user", account);
            return account;
        });
        server.route("/mytio/user/bindPhone.tio_x", call -> {
            JsonObject owner = find(server, "phone", call.param("phone"));
            if (owner != null) {
                throw new ChatServer.Refusal("该手机号已被绑定");
            }
            own(server).addProperty("phone", call.param("phone"));
            server.state.getAsJsonObject("user").addProperty("phone", call.param("phone"));
            return null;
        });
        server.route("/mytio/user/unregister.tio_x", call -> {
            server.list("accounts").remove(own(server));
            server.state.remove("user");
            return null;
        });
        page(server, "useragreement", "用户协议");
        page(server, "privacy", "隐私政策");
    }

    private static JsonObject find(ChatServer server, String field, String value) {
        for (JsonElement account : server.list("accounts")) {
            JsonElement own = account.getAsJsonObject().get(field);
            if (own != null && own.getAsString().equals(value)) {
                return account.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A new account in the list, under an id above every account's and seeded user's.
     */
    private static JsonObject create(ChatServer server) {
        int id = 0;
        JsonArray users = new JsonArray();
        users.addAll(server.list("accounts"));
        users.addAll(server.list("friends"));
        users.addAll(server.state.getAsJsonObject("applyList").getAsJsonArray("list"));
        for (JsonElement user : users) {
            JsonElement own = user.getAsJsonObject().has("uid") ? user.getAsJsonObject().get("uid") : user.getAsJsonObject().get("id");
            id = own == null ? id : Math.max(id, own.getAsInt());
        }
        JsonObject account = new JsonObject();
        account.addProperty("id", id + 1);
        server.list("accounts").add(account);
        return account;
    }

    /**
     * The signed-in user's account.
     */
    private static JsonObject own(ChatServer server) throws ChatServer.Refusal {
        JsonObject user = server.state.getAsJsonObject("user");
        JsonObject account = user == null ? null : find(server, "id", user.get("id").getAsString());
        if (account == null) {
            throw new ChatServer.Refusal("账号不存在");
        }
        return account;
    }

    private static void page(ChatServer server, String name, String title) {
        byte[] html = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
        server.http.createContext("/appinsert/" + name + ".html", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, html.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(html);
            }
        });
    }
}
