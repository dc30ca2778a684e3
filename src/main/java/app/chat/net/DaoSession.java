/*
 * Builds the remark DAO over the given database and registers it with the base session.
 */
package app.chat.net;

import com.oblaria.db.table.RemarkFriendTableDao;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The greenDAO session over the app's tables.
 */
public class DaoSession extends AbstractDaoSession {
    private final RemarkFriendTableDao remarkFriendTableDao;

    public DaoSession(Database db) {
        super(db);
        remarkFriendTableDao = new RemarkFriendTableDao(new DaoConfig(db, RemarkFriendTableDao.class), this);
        // Registering by entity class lets the base session's generic methods find this DAO for
        // RemarkFriend.
        registerDao(RemarkFriend.class, remarkFriendTableDao);
    }

    public RemarkFriendTableDao getRemarkFriendTableDao() {
        return remarkFriendTableDao;
    }
}
