package app.chat.server;

import com.google.gson.JsonElement;

/**
 * Part of the chat server stand-in: the wallet info and the red packets' info.
 */
class WalletEndpoints {

    static void register(ChatServer server) {
        server.route("/mytio/pay/getWalletInfo.tio_x", call -> server.state.get("wallet"));
        server.route("/mytio/pay/redInfo.tio_x", call -> {
            for (JsonElement red : server.list("redPackets")) {
                if (red.getAsJsonObject().get("serialnumber").getAsString().equals(call.param("serialnumber"))) {
                    return red;
                }
            }
            throw new ChatServer.Refusal("红包不存在");
        });
    }
}
