/*
 * Maps ErrorRecordBean objects to the four-column ERROR_RECORD_BEAN table through greenDAO's
 * AbstractDao. Properties fixes the column order, createTable builds the table in that order,
 * bindValues writes an entity at statement index ordinal + 1, and readEntity reads it back at
 * cursor column offset + ordinal. The _id key is an AUTOINCREMENT rowid that the insert assigns
 * and updateKeyAfterInsert copies into the entity.
 */
package com.zenreria.app.xiaofangproject.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenreria.app.xiaofangproject.entity.greendao.ErrorRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ERROR_RECORD_BEAN".
 */
public class ErrorRecordBeanDao extends AbstractDao<ErrorRecordBean, Long> {

    public static final String TABLENAME = "ERROR_RECORD_BEAN";

    /**
     * Properties of entity ErrorRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is called _id, the column name Android's CursorAdapter requires, and this
         * is the only property flagged as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CreateTime = new Property(1, String.class, "createTime", false, "CREATE_TIME");
        public final static Property ProviceId = new Property(2, int.class, "proviceId", false, "PROVICE_ID");
        public final static Property Level = new Property(3, int.class, "level", false, "LEVEL");
    }


    public ErrorRecordBeanDao(DaoConfig config) {
        super(config);
    }

    public ErrorRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT stops SQLite from reusing an id, even after the row holding the largest
        // one is deleted; createTime is the only nullable column besides the key.
        db.execSQL("CREATE TABLE " + constraint + "\"ERROR_RECORD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CREATE_TIME\" TEXT," + // 1: createTime
                "\"PROVICE_ID\" INTEGER NOT NULL ," + // 2: proviceId
                "\"LEVEL\" INTEGER NOT NULL );"); // 3: level
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ERROR_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ErrorRecordBean entity) {
        // Cleared first so that, when id or createTime is null and skipped below, that index binds
        // NULL instead of a value left from an earlier entity.
        stmt.clearBindings();

        // A null id leaves index 1 as NULL, so SQLite assigns the next id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(2, createTime);
        }
        stmt.bindLong(3, entity.getProviceId());
        stmt.bindLong(4, entity.getLevel());
    }

    /**
     * Mirrors the overload above for a raw SQLiteStatement; both must bind the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ErrorRecordBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(2, createTime);
        }
        stmt.bindLong(3, entity.getProviceId());
        stmt.bindLong(4, entity.getLevel());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ErrorRecordBean readEntity(Cursor cursor, int offset) {
        // createTime is checked with isNull, so a NULL column comes back as null; proviceId and
        // level are read directly, since their columns cannot be NULL.
        ErrorRecordBean entity = new ErrorRecordBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // createTime
                cursor.getInt(offset + 2), // proviceId
                cursor.getInt(offset + 3) // level
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ErrorRecordBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreateTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProviceId(cursor.getInt(offset + 2));
        entity.setLevel(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(ErrorRecordBean entity, long rowId) {
        // Copies the id SQLite assigned on insert into the entity, so later updates and deletes of
        // that object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ErrorRecordBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ErrorRecordBean entity) {
        // A key set by hand counts as well as one written back after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
