/*
 * Holds one lazily opened greenDAO session for the whole process, over the database file
 * "kwmeledb10" at schema version 8. getInstance creates the single manager. On its first call,
 * getDaoSession builds the upgrade helper, writable database, master and session together, and
 * later calls return that same session. There is no release method, so once opened the session
 * stays until the process ends.
 */
package com.zenreria.app.xiaofangproject.greendao;

import android.database.sqlite.SQLiteDatabase;

import migration.MigrationHelper;

import app.util.ResourceUtil;

import com.zenreria.app.xiaofangproject.BuildConfig;

public class KwmeleDbManager {
    private static KwmeleDbManager instance;

    private Version8UpgradeHelper helper;
    private SQLiteDatabase database;
    private Version8DaoMaster daoMaster;
    private DaoSession daoSession;

    public static KwmeleDbManager getInstance() {
        if (instance == null) {
            synchronized (KwmeleDbManager.class) {
                if (instance == null) {
                    instance = new KwmeleDbManager();
                }
            }
        }
        return instance;
    }

    private void initDatabase() {
        MigrationHelper.debug = BuildConfig.DEBUG;
        helper = new Version8UpgradeHelper(ResourceUtil.getContext(), "kwmeledb10", null);
        database = helper.getWritableDatabase();
        daoMaster = new Version8DaoMaster(database);
        daoSession = daoMaster.newSession();
    }

    private KwmeleDbManager() {
    }


    public DaoSession getDaoSession() {
        if (daoMaster == null) {
            initDatabase();
        }
        return daoSession;
    }
}
