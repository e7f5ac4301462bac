/*
 * Holds one lazily opened greenDAO session for the whole process, over the database file
 * "cachekwmeledb" at schema version 3. getInstance creates the single manager, and getDaoSession
 * opens the helper, database, master and session on first use. release empties the session's
 * identity scopes and drops every reference, including the singleton, so the next getInstance and
 * getDaoSession pair opens everything again.
 */
package com.zenreria.app.xiaofangproject.greendao;

import android.database.sqlite.SQLiteDatabase;

import migration.MigrationHelper;

import app.util.ResourceUtil;

import com.zenreria.app.xiaofangproject.BuildConfig;

public class CacheDbManager {
    private static CacheDbManager instance;

    private Version3UpgradeHelper helper;
    private SQLiteDatabase database;
    private Version3DaoMaster daoMaster;
    private DaoSession daoSession;

    public static CacheDbManager getInstance() {
        if (instance == null) {
            synchronized (CacheDbManager.class) {
                if (instance == null) {
                    instance = new CacheDbManager();
                }
            }
        }
        return instance;
    }

    /**
     * The order matters: the helper must open the writable database first, which runs onCreate or
     * onUpgrade, and only then can the master and session be built on it.
     */
    private void initDatabase() {
        MigrationHelper.debug = BuildConfig.DEBUG;
        helper = new Version3UpgradeHelper(ResourceUtil.getContext(), "cachekwmeledb", null);
        database = helper.getWritableDatabase();
        daoMaster = new Version3DaoMaster(database);
        daoSession = daoMaster.newSession();
    }

    private CacheDbManager() {
    }

    public void release() {
        if (daoSession != null) {
            daoSession.clear();
        }
        helper = null;
        database = null;
        daoMaster = null;
        daoSession = null;
        instance = null;
    }

    public DaoSession getDaoSession() {
        if (daoMaster == null) {
            initDatabase();
        }
        return daoSession;
    }
}
