/*
 * Keeps one static helper and one greenDAO session, both made by init. init must run before get,
 * getDaoSession or loadRemarks, or they meet null. The message and chat tables are plain SQLite
 * written through get(). The remark table is created and reached through the DAO, and both use the
 * same chat.db file.
 */
package app.chat.net;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.oblaria.db.table.RemarkFriendTableDao;
import com.oblaria.httpclient.model.request.RemarkFriendReq;
import com.oblaria.httpclient.model.response.RemarkFriendListResp;

import org.greenrobot.greendao.database.StandardDatabase;

/**
 * The app's local SQLite database: the stored messages (keyed by uuid) and the chat list (keyed
 * by chat link id), each row's entity kept as JSON, and the remarks the current user gave
 * friends, through the greenDAO session.
 */
public class ChatDatabase extends SQLiteOpenHelper {

    /**
     * Null until init runs; every static accessor depends on it.
     */
    private static ChatDatabase instance;
    private static DaoSession daoSession;

    private ChatDatabase(Context context) {
        // Version 1, so onCreate runs only when chat.db does not yet exist.
        super(context, "chat.db", null, 1);
    }

    public static void init(Context context) {
        instance = new ChatDatabase(context);
        // The session wraps the same writable database that get() returns, so DAO and raw queries
        // work on one connection.
        daoSession = new DaoSession(new StandardDatabase(get()));
    }

    public static SQLiteDatabase get() {
        return instance.getWritableDatabase();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Fills the remark table with the remarks the server holds.
     */
    public static void loadRemarks() {
        new RemarkFriendReq().get(new HttpCallback<RemarkFriendListResp>() {
            @Override
            public void onSuccess(RemarkFriendListResp data) {
                RemarkFriendTableDao dao = daoSession.getRemarkFriendTableDao();
                // Delete and insert share one transaction, so if an insert throws, the delete is
                // rolled back and the old remarks stay.
                daoSession.runInTx(() -> {
                    dao.deleteAll();
                    dao.insertInTx(data.list);
                });
            }
        });
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE message (id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT, data TEXT)");
        // chatlinkid is the primary key, so inserting an id already stored does not replace the
        // row; ChatEntityStore looks it up first and updates instead.
        db.execSQL("CREATE TABLE chat (chatlinkid TEXT PRIMARY KEY, time INTEGER, data TEXT)");
        // false creates the table without IF NOT EXISTS, which holds because onCreate runs only on
        // a fresh database.
        RemarkFriendTableDao.createTable(new StandardDatabase(db), false);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
