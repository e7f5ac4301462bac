/*
 * Stand-in for migration.MigrationHelper, a greenDAO upgrade-helper library that no registry here
 * serves. KwmeleDbManager and CacheDbManager set MigrationHelper.debug; Version3UpgradeHelper and
 * Version8UpgradeHelper call migrate(Database, MigrationCallback, DAO classes...).
 */
package migration;

import android.database.Cursor;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves the rows of every given table across a schema upgrade: each table is copied to a temporary
 * table, all tables are dropped and created again from the new definitions, and the columns the old
 * and new tables share are copied back. A new NOT NULL column that the old table lacks gets 0.
 */
public class MigrationHelper {
    private static final String TAG = "MigrationHelper";

    public static boolean debug = false;

    public interface MigrationCallback {
        void createAllTables(Database db, boolean ifNotExists);

        void dropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, MigrationCallback callback,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            if (!tableExists(db, false, table)) {
                continue;
            }
            db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
            db.execSQL("CREATE TEMPORARY TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
            log("copied " + table + " to a temporary table");
        }
        callback.dropAllTables(db, true);
        callback.createAllTables(db, false);
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String temp = config.tablename + "_TEMP";
            if (!tableExists(db, true, temp)) {
                continue;
            }
            List<String> oldColumns = columns(db, temp);
            StringBuilder into = new StringBuilder();
            StringBuilder select = new StringBuilder();
            for (Property property : config.properties) {
                String value;
                if (oldColumns.contains(property.columnName)) {
                    value = "\"" + property.columnName + "\"";
                } else if (property.type.isPrimitive()) {
                    value = "0";
                } else {
                    continue;
                }
                if (into.length() > 0) {
                    into.append(',');
                    select.append(',');
                }
                into.append('"').append(property.columnName).append('"');
                select.append(value);
            }
            db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + into + ") SELECT " + select
                    + " FROM \"" + temp + "\"");
            db.execSQL("DROP TABLE \"" + temp + "\"");
            log("restored " + config.tablename);
        }
    }

    private static boolean tableExists(Database db, boolean temporary, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM "
                + (temporary ? "sqlite_temp_master" : "sqlite_master")
                + " WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> names = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            for (String name : cursor.getColumnNames()) {
                names.add(name);
            }
        } finally {
            cursor.close();
        }
        return names;
    }

    private static void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}
