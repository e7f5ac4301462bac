/*
 * Upgrades the schema-8 database by passing the work to MigrationHelper.migrate. It supplies
 * callbacks that create and drop tables through Version8DaoMaster, along with the DAO classes
 * whose tables are to be migrated.
 */
package com.zenreria.app.xiaofangproject.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import migration.MigrationHelper;

import org.greenrobot.greendao.database.Database;

public class Version8UpgradeHelper extends Version8DaoMaster.Version8OpenHelper {
    public Version8UpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(final Database db, int oldVersion, int newVersion) {
        // oldVersion and newVersion are not used, so every upgrade to version 8 follows the same
        // path whatever version the file started at.
        MigrationHelper.migrate(db, new MigrationHelper.MigrationCallback() {
            @Override
            public void createAllTables(Database db, boolean ifNotExists) {
                Version8DaoMaster.createAllTables(db, ifNotExists);

            }

            @Override
            public void dropAllTables(Database db, boolean ifExists) {
                Version8DaoMaster.dropAllTables(db, ifExists);

            }
        }, BaseQuestionBeanDao.class, QuestionBeanDao.class,
                CurrentAnswerRecordBeanDao.class,
                ExamConfigBeanDao.class,
                ErrorRecordBeanDao.class,
                QuestionBeanDao.class);
    }
}
