/* Stand-in for Luban's Checker (top.zibin.luban.Checker): tells an image's type by its first
   bytes. */
package top.zibin.luban;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.chat.net.InputSource;

public enum Checker {
    SINGLE;

    /** ".jpg", ".png", ".gif", ".webp" or ".bmp"; "" for anything else or an unreadable input. */
    public String extSuffix(InputSource input) {
        byte[] head = new byte[12];
        int length;
        try (InputStream in = input.open()) {
            length = Math.max(0, in.read(head));
        } catch (IOException e) {
            // An unreadable input gives "" here; Luban's Checker falls back to ".jpg" instead.
            return "";
        }
        String magic = new String(head, 0, length, StandardCharsets.ISO_8859_1);
        if (magic.startsWith("\u00ff\u00d8\u00ff")) return ".jpg";
        if (magic.startsWith("\u0089PNG")) return ".png";
        if (magic.startsWith("GIF8")) return ".gif";
        if (magic.startsWith("RIFF") && magic.startsWith("WEBP", 8)) return ".webp";
        if (magic.startsWith("BM")) return ".bmp";
        return "";
    }
}
