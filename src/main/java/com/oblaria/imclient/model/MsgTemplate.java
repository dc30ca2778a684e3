/*
 * Builds group tip texts from a fixed template table. getTipMsg looks up the key, joins the target
 * nicks with "、", and fills the operator and the targets into the template, with self replacing
 * the current user's nick.
 */
package com.oblaria.imclient.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The texts of group tips: each system message key has a template over the operator's nick and
 * the nicks it acted on (comma separated); the current user's own nick reads "你".
 */
public class MsgTemplate {

    /**
     * Filled once in the static block and only read afterwards.
     */
    private static final Map<String, String> TIPS = new HashMap<>();

    static {
        TIPS.put("create", "%1$s创建了群聊");
        TIPS.put("join", "%1$s邀请%2$s加入了群聊");
        TIPS.put("exit", "%1$s退出了群聊");
        TIPS.put("kick", "%1$s将%2$s移出了群聊");
    }

    /**
     * The tip's text, or null when the key has no template.
     */
    public static String getTipMsg(String sysmsgkey, String opernick, String tonicks, String currNick) {
        String template = TIPS.get(sysmsgkey);
        if (template == null) {
            return null;
        }
        StringBuilder to = new StringBuilder();
        // A null or empty tonicks gives no targets, so the second slot is empty. For example,
        // "A,B" with currNick "B" gives "A、你".
        for (String nick : TextUtils.isEmpty(tonicks) ? new String[0] : tonicks.split(",")) {
            to.append(to.length() > 0 ? "、" : "").append(self(nick, currNick));
        }
        // Templates without %2$s, such as create and exit, simply ignore the extra argument.
        return String.format(template, self(opernick, currNick), to);
    }

    private static String self(String nick, String currNick) {
        // TextUtils.equals treats two nulls as equal, so a null nick with a null currNick also
        // reads "你".
        return TextUtils.equals(nick, currNick) ? "你" : nick;
    }
}
