/*
 * Data-access object for the SQLite table REMARK_FRIEND_TABLE, which stores a remark name per
 * friend. It maps each RemarkFriend to two text columns keyed by the friend uid. One column order
 * is shared by four places: the Properties ordinals (0, 1), the columns in createTable, the
 * 1-based bind positions (1, 2) and the cursor reads at offset+0 and offset+1. Changing a column
 * means changing all four together. The key is the caller-supplied uid rather than a generated row
 * id.
 */
package com.oblaria.db.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import app.chat.net.DaoSession;
import app.chat.net.RemarkFriend;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;

/**
* DAO for table "REMARK_FRIEND_TABLE".
*/
public class RemarkFriendTableDao extends AbstractDao<RemarkFriend, String> {

    public static final String TABLENAME = "REMARK_FRIEND_TABLE";

    /**
     * Properties of entity RemarkFriend.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks this column as the primary key, and ordinal 0 must match its
         * position in createTable and its cursor offset.
         */
        public final static Property Frienduid = new Property(0, String.class, "frienduid", true, "FRIENDUID");
        public final static Property Remarkname = new Property(1, String.class, "remarkname", false, "REMARKNAME");
    }


    public RemarkFriendTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes "CREATE TABLE IF NOT EXISTS ...", so a
        // repeat call on an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REMARK_FRIEND_TABLE\" (" + //
                "\"FRIENDUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: frienduid
                "\"REMARKNAME\" TEXT);"); // 1: remarkname
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMARK_FRIEND_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RemarkFriend entity) {
        // Clearing first matters because a field that is null is skipped below. It must then read
        // as SQL NULL rather than keep the previous entity's value in a reused statement.
        stmt.clearBindings();
 
        String frienduid = entity.getFrienduid();
        if (frienduid != null) {
            // Statement parameters are 1-based, so column ordinal 0 binds at position 1.
            stmt.bindString(1, frienduid);
        }
 
        String remarkname = entity.getRemarkname();
        if (remarkname != null) {
            stmt.bindString(2, remarkname);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload above, but for a raw Android statement; keep
     * the two identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, RemarkFriend entity) {
        stmt.clearBindings();
 
        String frienduid = entity.getFrienduid();
        if (frienduid != null) {
            stmt.bindString(1, frienduid);
        }
 
        String remarkname = entity.getRemarkname();
        if (remarkname != null) {
            stmt.bindString(2, remarkname);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor row, so offset+0 is
        // FRIENDUID.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RemarkFriend readEntity(Cursor cursor, int offset) {
        RemarkFriend entity = new RemarkFriend( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // frienduid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // remarkname
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RemarkFriend entity, int offset) {
        // Refills an existing entity in place, using the same offsets as the constructor-based
        // reader above.
        entity.setFrienduid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRemarkname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(RemarkFriend entity, long rowId) {
        // The rowId is ignored because the key is the text uid already on the entity, not a
        // generated id.
        return entity.getFrienduid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(RemarkFriend entity) {
        if(entity != null) {
            return entity.getFrienduid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RemarkFriend entity) {
        // Unlike getKey, this dereferences the entity without a null check, so a null entity
        // throws NullPointerException.
        return entity.getFrienduid() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
