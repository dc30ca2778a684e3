/*
 * Each method goes through ChatDatabase.get(), so ChatDatabase.init must have run. A row holds the
 * whole entity as JSON, plus chatlinkid and time copied out as columns for lookup and ordering.
 * Callers choose insert or update themselves.
 */
package app.chat.net;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat list stored on the device, newest chat first.
 */
public class ChatEntityStore {

    public static ChatEntity findByChatLinkId(String chatLinkId) {
        List<ChatEntity> chats = query("chatlinkid = ?", new String[]{chatLinkId});
        // chatlinkid is the primary key, so at most one row matches; null tells the caller to
        // insert.
        return chats.isEmpty() ? null : chats.get(0);
    }

    public static List<ChatEntity> findAll() {
        return query(null, null);
    }

    private static List<ChatEntity> query(String selection, String[] args) {
        List<ChatEntity> chats = new ArrayList<>();
        // Only the JSON column is read; the time column exists so the database can sort without
        // parsing. try-with-resources closes the cursor even if parsing throws.
        try (Cursor cursor = ChatDatabase.get().query("chat", new String[]{"data"}, selection, args, null, null, "time DESC")) {
            while (cursor.moveToNext()) {
                chats.add(ReplyJsonHelper.fromJson(cursor.getString(0), ChatEntity.class));
            }
        }
        return chats;
    }

    public static void insertEntity(ChatEntity entity) {
        // An id already stored is not replaced; check with findByChatLinkId first.
        ChatDatabase.get().insert("chat", null, values(entity));
    }

    public static void updateEntity(ChatEntity entity) {
        // If no row has this chatLinkId, nothing is written.
        ChatDatabase.get().update("chat", values(entity), "chatlinkid = ?", new String[]{entity.chatLinkId});
    }

    private static ContentValues values(ChatEntity entity) {
        ContentValues values = new ContentValues();
        values.put("chatlinkid", entity.chatLinkId);
        // Written together with the JSON from the same entity, so the sort column and stored time
        // always agree.
        values.put("time", entity.time);
        values.put("data", ReplyJsonHelper.toJson(entity));
        return values;
    }
}
