/*
 * Serves as greenDAO's entry point for schema version 3. It registers the five DAO classes so
 * their configs land in daoConfigMap, creates or drops all their tables through the DAOs' static
 * methods, and hands out DaoSession objects built on that config map. Its nested open helper binds
 * the database file to version 3 and creates every table on first open. onUpgrade is left to
 * subclasses such as Version3UpgradeHelper.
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
 * Master of DAO (schema version 3): knows all DAOs.
 */
public class Version3DaoMaster extends AbstractDaoMaster {
    /**
     * This is passed to the open helper as the database version; a file stored at a lower version
     * triggers onUpgrade when it is opened.
     */
    public static final int SCHEMA_VERSION = 3;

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

    public static abstract class Version3OpenHelper extends DatabaseOpenHelper {
        public Version3OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing true adds IF NOT EXISTS, so tables already in the file are left alone
            // instead of making creation fail.
            createAllTables(db, true);
        }
    }

    public Version3DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database so that greenDAO works through its own Database interface.
        this(new StandardDatabase(db));
    }

    public Version3DaoMaster(Database db) {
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
