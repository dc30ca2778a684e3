package app.chat.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Part of the chat server stand-in: the accounts (password reset, third-party sign-in, phone
 * binding of the signed-in account) and the agreement and privacy pages.
 */
class AccountEndpoints {

    static void register(ChatServer server) {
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
                account = new JsonObject();
                account.addProperty("id", 10001 + server.list("accounts").size());
                account.addProperty("third", key);
                account.addProperty("nick", call.param("nick"));
                account.addProperty("avatar", call.param("avatar"));
                server.list("accounts").add(account);
            }
            server.state.add("user", account);
            return account;
        });
        server.route("/mytio/user/bindPhone.tio_x", call -> {
            JsonObject owner = find(server, "phone", call.param("phone"));
            if (owner != null) {
                throw new ChatServer.Refusal("该手机号已被绑定");
            }
            server.state.getAsJsonObject("user").addProperty("phone", call.param("phone"));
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
