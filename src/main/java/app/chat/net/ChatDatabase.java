package app.chat.net;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local SQLite database: the stored messages (keyed by uuid) and the chat list (keyed
 * by chat link id), each row's entity kept as JSON.
 */
public class ChatDatabase extends SQLiteOpenHelper {

    private static ChatDatabase instance;

    private ChatDatabase(Context context) {
        super(context, "chat.db", null, 1);
    }

    public static void init(Context context) {
        instance = new ChatDatabase(context);
    }

    public static SQLiteDatabase get() {
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE message (id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT, data TEXT)");
        db.execSQL("CREATE TABLE chat (chatlinkid TEXT PRIMARY KEY, time INTEGER, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
