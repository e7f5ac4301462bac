package com.zenreria.app.xiaofangproject.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zenreria.app.xiaofangproject.entity.greendao.BaseQuestionBean;
import com.zenreria.app.xiaofangproject.entity.greendao.ErrorRecordBean;
import com.zenreria.app.xiaofangproject.entity.greendao.ExamConfigBean;
import com.zenreria.app.xiaofangproject.entity.greendao.QuestionBean;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private static BaseQuestionBean question(long id, int province, int level, int sort, String title) {
        return new BaseQuestionBean(id, province, level, 0, 1, title, "A.水|B.干粉", "B", "", "", 0, 0,
                "", "", sort, 0);
    }

    /** The downloaded bank goes into the main database as saveExamQuestions writes it. */
    @Test
    public void questionBankAndConfigKeptPerProvinceAndLevel() {
        DaoSession session = KwmeleDbManager.getInstance().getDaoSession();
        List<QuestionBean> bank = new ArrayList<>();
        BaseQuestionBean[] base = {question(3, 51, 888, 2, "灭火器的压力表指针在哪个区域为正常？"),
                question(1, 51, 888, 1, "电气火灾应首先做什么？"), question(2, 51, 889, 1, "维保题"),
                question(4, 44, 888, 1, "别省题")};
        for (BaseQuestionBean one : base) {
            QuestionBean temp = new QuestionBean();
            temp.setBaseQuestionBean(one);
            bank.add(temp);
        }
        session.getQuestionBeanDao().insertOrReplaceInTx(bank);
        session.getQuestionBeanDao().insertOrReplaceInTx(bank);

        List<QuestionBean> found = session.getQuestionBeanDao().queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(51))
                .where(QuestionBeanDao.Properties.Level.eq(888))
                .orderAsc(QuestionBeanDao.Properties.Sort)
                .list();
        assertEquals(2, found.size());
        assertEquals(Long.valueOf(1), found.get(0).getId());
        assertEquals("灭火器的压力表指针在哪个区域为正常？", found.get(1).getTitle());

        ExamConfigBeanDao configDao = session.getExamConfigBeanDao();
        ExamConfigBean config = new ExamConfigBean();
        config.setProviceId(51);
        config.setLevel(888);
        config.setVersion(1);
        configDao.insertOrReplace(config);
        ExamConfigBean other = new ExamConfigBean();
        other.setProviceId(51);
        other.setLevel(889);
        other.setVersion(5);
        configDao.insertOrReplace(other);

        ExamConfigBean stored = configDao.queryBuilder()
                .where(ExamConfigBeanDao.Properties.ProviceId.eq(51))
                .where(ExamConfigBeanDao.Properties.Level.eq(888))
                .build().unique();
        stored.setVersion(2);
        configDao.update(stored);
        session.clear();
        assertEquals(2, configDao.queryBuilder()
                .where(ExamConfigBeanDao.Properties.ProviceId.eq(51))
                .where(ExamConfigBeanDao.Properties.Level.eq(888))
                .build().unique().getVersion());
        assertNull(configDao.queryBuilder()
                .where(ExamConfigBeanDao.Properties.ProviceId.eq(44))
                .build().unique());
    }

    /** A bank file downloaded in the cache schema (version 3) is read through CacheDbManager. */
    @Test
    public void downloadedCacheDatabaseIsRead() {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath("cachekwmeledb");
        file.getParentFile().mkdirs();
        SQLiteDatabase raw = SQLiteDatabase.openOrCreateDatabase(file, null);
        BaseQuestionBeanDao.createTable(new StandardDatabase(raw), false);
        ContentValues row = new ContentValues();
        row.put("id", 7);
        row.put("proviceId", 51);
        row.put("level", 888);
        row.put("titleType", 0);
        row.put("type", 1);
        row.put("title", "消防控制室值班人员每班不少于几人？");
        row.put("simplifyTitle", 0);
        row.put("secretNum", 0);
        row.put("sort", 1);
        row.put("isCommon", 0);
        raw.insert("questions", null, row);
        raw.setVersion(3);
        raw.close();

        List<BaseQuestionBean> list = CacheDbManager.getInstance().getDaoSession()
                .getBaseQuestionBeanDao().queryBuilder().list();
        CacheDbManager.getInstance().release();
        assertEquals(1, list.size());
        assertEquals("消防控制室值班人员每班不少于几人？", list.get(0).getTitle());
        assertEquals(888, list.get(0).getLevel());
    }

    /** A database made at an older schema keeps its rows when opened at version 8. */
    @Test
    public void upgradeFromOlderSchemaKeepsRows() {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath("olddb");
        file.getParentFile().mkdirs();
        SQLiteDatabase raw = SQLiteDatabase.openOrCreateDatabase(file, null);
        // version 7 had no sort and isCommon columns and no error records
        raw.execSQL("CREATE TABLE \"my_questions\" (\"id\" INTEGER PRIMARY KEY ,\"proviceId\" INTEGER NOT NULL ,"
                + "\"level\" INTEGER NOT NULL ,\"titleType\" INTEGER NOT NULL ,\"type\" INTEGER NOT NULL ,"
                + "\"title\" TEXT,\"selection\" TEXT,\"answer\" TEXT,\"explainEasy\" TEXT,\"explainDetail\" TEXT,"
                + "\"simplifyTitle\" INTEGER NOT NULL ,\"secretNum\" INTEGER NOT NULL ,\"isFinish\" INTEGER NOT NULL ,"
                + "\"isError\" INTEGER NOT NULL ,\"finishTime\" INTEGER NOT NULL ,\"isCollect\" INTEGER NOT NULL ,"
                + "\"collectTime\" INTEGER NOT NULL ,\"myAnswer\" TEXT,\"skillId\" TEXT,\"skillContent\" TEXT)");
        raw.execSQL("INSERT INTO my_questions (id, proviceId, level, titleType, type, title, simplifyTitle, secretNum,"
                        + " isFinish, isError, finishTime, isCollect, collectTime, myAnswer) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{9, 51, 888, 0, 1, "疏散通道可以堆放杂物吗？", 0, 0, 1, 1, 1700000000000L, 1, 0, "A"});
        raw.setVersion(7);
        raw.close();

        Database db = new Version8UpgradeHelper(context, "olddb", null).getWritableDb();
        DaoSession session = new Version8DaoMaster(db).newSession();
        QuestionBean kept = session.getQuestionBeanDao().load(9L);
        assertEquals("疏散通道可以堆放杂物吗？", kept.getTitle());
        assertEquals(1, kept.getIsError());
        assertEquals(1700000000000L, kept.getFinishTime());
        assertEquals("A", kept.getMyAnswer());
        assertEquals(0, kept.getIsCommon());
        session.getErrorRecordBeanDao().insertOrReplace(new ErrorRecordBean(9L, "2026-12-12 10:00:00", 51, 888));
        assertEquals(1, session.getErrorRecordBeanDao().queryBuilder()
                .where(ErrorRecordBeanDao.Properties.ProviceId.eq(51)).list().size());
        db.close();
    }
}
