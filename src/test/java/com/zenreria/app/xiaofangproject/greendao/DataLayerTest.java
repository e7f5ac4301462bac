/*
 * Creates a database file by hand with the older question table and one row, marks it as version
 * 7, and then opens it through the version-8 helper and DAO master. The assertions check that the
 * old row's values survive, that a column missing from the old table reads as 0, and that the
 * error-record table accepts and returns a row.
 */
package com.zenreria.app.xiaofangproject.greendao;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zenreria.app.xiaofangproject.entity.greendao.ErrorRecordBean;
import com.zenreria.app.xiaofangproject.entity.greendao.QuestionBean;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /** A database made at an older schema keeps its rows when opened at version 8. */
    @Test
    public void upgradeFromOlderSchemaKeepsRows() {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath("olddb");
        file.getParentFile().mkdirs();
        // This opens the file with plain Android SQLite, outside greenDAO, so the older layout can
        // be written directly.
        SQLiteDatabase raw = SQLiteDatabase.openOrCreateDatabase(file, null);
        // version 7 had no sort and isCommon columns and no error records
        raw.execSQL("CREATE TABLE \"my_questions\" (\"id\" INTEGER PRIMARY KEY ,\"proviceId\" INTEGER NOT NULL ,"
                + "\"level\" INTEGER NOT NULL ,\"titleType\" INTEGER NOT NULL ,\"type\" INTEGER NOT NULL ,"
                + "\"title\" TEXT,\"selection\" TEXT,\"answer\" TEXT,\"explainEasy\" TEXT,\"explainDetail\" TEXT,"
                + "\"simplifyTitle\" INTEGER NOT NULL ,\"secretNum\" INTEGER NOT NULL ,\"isFinish\" INTEGER NOT NULL ,"
                + "\"isError\" INTEGER NOT NULL ,\"finishTime\" INTEGER NOT NULL ,\"isCollect\" INTEGER NOT NULL ,"
                + "\"collectTime\" INTEGER NOT NULL ,\"myAnswer\" TEXT,\"skillId\" TEXT,\"skillContent\" TEXT)");
        // Only 14 columns are filled; the text columns not named here, such as skillId and
        // skillContent, stay NULL.
        raw.execSQL("INSERT INTO my_questions (id, proviceId, level, titleType, type, title, simplifyTitle, secretNum,"
                        + " isFinish, isError, finishTime, isCollect, collectTime, myAnswer) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{9, 51, 888, 0, 1, "疏散通道可以堆放杂物吗？", 0, 0, 1, 1, 1700000000000L, 1, 0, "A"});
        // The stored version of 7 is what the version-8 helper sees when it opens the file below.
        raw.setVersion(7);
        raw.close();

        // This open is the first time the helper sees the file, so any work going from 7 to 8
        // happens during this call.
        Database db = new Version8UpgradeHelper(context, "olddb", null).getWritableDb();
        DaoSession session = new Version8DaoMaster(db).newSession();
        QuestionBean kept = session.getQuestionBeanDao().load(9L);
        assertEquals("疏散通道可以堆放杂物吗？", kept.getTitle());
        assertEquals(1, kept.getIsError());
        assertEquals(1700000000000L, kept.getFinishTime());
        assertEquals("A", kept.getMyAnswer());
        // The version-7 table had no isCommon column, so a value of 0 here means the upgraded row
        // got a default rather than being dropped.
        assertEquals(0, kept.getIsCommon());
        // The error-record table did not exist at version 7, so a successful insert shows that the
        // upgrade created it.
        session.getErrorRecordBeanDao().insertOrReplace(new ErrorRecordBean(9L, "2026-12-12 10:00:00", 51, 888));
        // The query filters on proviceId 51 and finds exactly one row: the record inserted just
        // above.
        assertEquals(1, session.getErrorRecordBeanDao().queryBuilder()
                .where(ErrorRecordBeanDao.Properties.ProviceId.eq(51)).list().size());
        db.close();
    }
}
