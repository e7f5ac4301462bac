/*
 * Serves as greenDAO's entry point for schema version 8. It registers the same five DAO classes as
 * the version 3 master, creates or drops all their tables through the DAOs' static methods, and
 * hands out DaoSession objects built on the resulting config map. Its nested open helper binds the
 * database file to version 8 and creates the tables when a new file is first opened.
 * Version8UpgradeHelper supplies onUpgrade.
 */
package com.zenreria.app.xiaofangproject.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 8): knows all DAOs.
 */
public class Version8DaoMaster extends AbstractDaoMaster {
    /**
     * This is passed to the open helper as the database version; a file stored at a lower version
     * triggers onUpgrade when it is opened.
     */
    public static final int SCHEMA_VERSION = 8;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BaseQuestionBeanDao.createTable(db, ifNotExists);
        CurrentAnswerRecordBeanDao.createTable(db, ifNotExists);
        ErrorRecordBeanDao.createTable(db, ifNotExists);
        ExamConfigBeanDao.createTable(db, ifNotExists);
        QuestionBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BaseQuestionBeanDao.dropTable(db, ifExists);
        CurrentAnswerRecordBeanDao.dropTable(db, ifExists);
        ErrorRecordBeanDao.dropTable(db, ifExists);
        ExamConfigBeanDao.dropTable(db, ifExists);
        QuestionBeanDao.dropTable(db, ifExists);
    }

    public static abstract class Version8OpenHelper extends DatabaseOpenHelper {
        public Version8OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false leaves out IF NOT EXISTS; onCreate runs for a new file with no tables,
            // where a plain CREATE TABLE succeeds, but any table already present would make it
            // throw.
            createAllTables(db, false);
        }
    }

    public Version8DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database so that greenDAO works through its own Database interface.
        this(new StandardDatabase(db));
    }

    public Version8DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds the DaoConfig that DaoSession later clones; a DAO left out here
        // would make DaoSession's lookup return null.
        registerDaoClass(BaseQuestionBeanDao.class);
        registerDaoClass(CurrentAnswerRecordBeanDao.class);
        registerDaoClass(ErrorRecordBeanDao.class);
        registerDaoClass(ExamConfigBeanDao.class);
        registerDaoClass(QuestionBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The Session scope caches loaded entities by key for the life of the session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
