/*
 * Keeps chat notifications as rows of the message table in ChatDatabase, with the uuid in its own
 * column and the whole MessageEntity as JSON in data. The two save methods convert a group or
 * friend notification and share insert. findByUuid reads one row back, and update rewrites the
 * data column of that uuid.
 */
package app.chat.net;

import android.content.ContentValues;
import android.database.Cursor;

import com.oblaria.imclient.model.body.wx.WxFriendChatNtf;
import com.oblaria.imclient.model.body.wx.WxGroupChatNtf;

/**
 * The messages stored on the device, found and rewritten by their uuid.
 */
public class MessageStore {

    public static void saveGroupMessage(WxGroupChatNtf ntf) {
        insert(MessageConverter.fromGroupChatNtf(ntf));
    }

    public static void saveFriendMessage(WxFriendChatNtf ntf) {
        insert(MessageConverter.fromFriendChatNtf(ntf));
    }

    private static void insert(MessageEntity entity) {
        ContentValues values = new ContentValues();
        values.put("uuid", entity.uuid);
        values.put("data", ReplyJsonHelper.toJson(entity));
        ChatDatabase.get().insert("message", null, values);
    }

    /**
     * The newest stored message with this uuid, or null.
     */
    public static MessageEntity findByUuid(String uuid) {
        // The rows are ordered by id, newest first, and limited to one, so when a uuid was
        // inserted twice the later insert is returned. update rewrites every row with the uuid.
        // The cursor is closed by try-with-resources.
        try (Cursor cursor = ChatDatabase.get().rawQuery("SELECT data FROM message WHERE uuid = ? ORDER BY id DESC LIMIT 1", new String[]{uuid})) {
            return cursor.moveToFirst() ? ReplyJsonHelper.fromJson(cursor.getString(0), MessageEntity.class) : null;
        }
    }

    public static void update(MessageEntity entity) {
        ContentValues values = new ContentValues();
        values.put("data", ReplyJsonHelper.toJson(entity));
        ChatDatabase.get().update("message", values, "uuid = ?", new String[]{entity.uuid});
    }
}
