/*
 * Maps CurrentAnswerRecordBean objects to rows of one SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, the two bindValues overloads write an entity's
 * fields into a statement, and readKey and the two readEntity methods turn a cursor row back into
 * an entity. All of them rely on one column order, the ordinals in Properties: property n is table
 * column n, statement index n+1 and cursor column offset+n. The primary key is the nullable KEY
 * column, separate from the numeric ID column, and after an insert the row id SQLite assigns is
 * written back into the entity.
 */
package com.zenreria.app.xiaofangproject.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenreria.app.xiaofangproject.entity.greendao.CurrentAnswerRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CURRENT_ANSWER_RECORD_BEAN".
 */
public class CurrentAnswerRecordBeanDao extends AbstractDao<CurrentAnswerRecordBean, Long> {

    /**
     * Has to equal the quoted table name written out in createTable and dropTable, which do not
     * use this constant.
     */
    public static final String TABLENAME = "CURRENT_ANSWER_RECORD_BEAN";

    /**
     * Properties of entity CurrentAnswerRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key by the fourth argument; its boxed
         * Long type lets an entity that was never inserted carry null.
         */
        public final static Property Key = new Property(0, Long.class, "key", true, "KEY");
        /**
         * The id property is an ordinary NOT NULL column, not the key: nothing in the schema makes
         * it unique, so the table itself does not stop two rows sharing an ID.
         */
        public final static Property Id = new Property(1, long.class, "id", false, "ID");
        public final static Property ProviceId = new Property(2, int.class, "proviceId", false, "PROVICE_ID");
        public final static Property Level = new Property(3, int.class, "level", false, "LEVEL");
        public final static Property TitleType = new Property(4, int.class, "titleType", false, "TITLE_TYPE");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        /**
         * title is the first String property; each String property maps to a nullable TEXT column,
         * each int or long property to INTEGER NOT NULL, and finishTime and collectTime are the
         * long ones.
         */
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property Selection = new Property(7, String.class, "selection", false, "SELECTION");
        public final static Property Answer = new Property(8, String.class, "answer", false, "ANSWER");
        public final static Property ExplainEasy = new Property(9, String.class, "explainEasy", false, "EXPLAIN_EASY");
        public final static Property ExplainDetail = new Property(10, String.class, "explainDetail", false, "EXPLAIN_DETAIL");
        public final static Property SimplifyTitle = new Property(11, int.class, "simplifyTitle", false, "SIMPLIFY_TITLE");
        public final static Property SecretNum = new Property(12, int.class, "secretNum", false, "SECRET_NUM");
        public final static Property IsFinish = new Property(13, int.class, "isFinish", false, "IS_FINISH");
        public final static Property IsError = new Property(14, int.class, "isError", false, "IS_ERROR");
        public final static Property FinishTime = new Property(15, long.class, "finishTime", false, "FINISH_TIME");
        public final static Property IsCollect = new Property(16, int.class, "isCollect", false, "IS_COLLECT");
        public final static Property CollectTime = new Property(17, long.class, "collectTime", false, "COLLECT_TIME");
        public final static Property MyAnswer = new Property(18, String.class, "myAnswer", false, "MY_ANSWER");
        public final static Property SkillId = new Property(19, String.class, "skillId", false, "SKILL_ID");
        public final static Property SkillContent = new Property(20, String.class, "skillContent", false, "SKILL_CONTENT");
        public final static Property Sort = new Property(21, int.class, "sort", false, "SORT");
        /**
         * Ordinal 22 is the last; a new property takes 23 and must be added at the matching
         * position in createTable, both bindValues overloads and both readEntity methods.
         */
        public final static Property IsCommon = new Property(22, int.class, "isCommon", false, "IS_COMMON");
    }


    public CurrentAnswerRecordBeanDao(DaoConfig config) {
        super(config);
    }

    public CurrentAnswerRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already there; with false, SQLite fails on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column names are double-quoted so that KEY, which SQLite treats as a keyword, works as a
        // column name. KEY is INTEGER PRIMARY KEY, which makes it SQLite's rowid: an insert that
        // leaves it NULL usually gets one more than the largest rowid in use, and without
        // AUTOINCREMENT the id of a deleted highest row can be handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"CURRENT_ANSWER_RECORD_BEAN\" (" + //
                "\"KEY\" INTEGER PRIMARY KEY ," + // 0: key
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"PROVICE_ID\" INTEGER NOT NULL ," + // 2: proviceId
                "\"LEVEL\" INTEGER NOT NULL ," + // 3: level
                "\"TITLE_TYPE\" INTEGER NOT NULL ," + // 4: titleType
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"TITLE\" TEXT," + // 6: title
                "\"SELECTION\" TEXT," + // 7: selection
                "\"ANSWER\" TEXT," + // 8: answer
                "\"EXPLAIN_EASY\" TEXT," + // 9: explainEasy
                "\"EXPLAIN_DETAIL\" TEXT," + // 10: explainDetail
                "\"SIMPLIFY_TITLE\" INTEGER NOT NULL ," + // 11: simplifyTitle
                "\"SECRET_NUM\" INTEGER NOT NULL ," + // 12: secretNum
                "\"IS_FINISH\" INTEGER NOT NULL ," + // 13: isFinish
                "\"IS_ERROR\" INTEGER NOT NULL ," + // 14: isError
                "\"FINISH_TIME\" INTEGER NOT NULL ," + // 15: finishTime
                "\"IS_COLLECT\" INTEGER NOT NULL ," + // 16: isCollect
                "\"COLLECT_TIME\" INTEGER NOT NULL ," + // 17: collectTime
                "\"MY_ANSWER\" TEXT," + // 18: myAnswer
                "\"SKILL_ID\" TEXT," + // 19: skillId
                "\"SKILL_CONTENT\" TEXT," + // 20: skillContent
                "\"SORT\" INTEGER NOT NULL ," + // 21: sort
                "\"IS_COMMON\" INTEGER NOT NULL );"); // 22: isCommon
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table with all its rows; with ifExists false, SQLite fails when the table is
        // missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CURRENT_ANSWER_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CurrentAnswerRecordBean entity) {
        // Clearing first matters because null fields below are skipped rather than bound; a reused
        // statement would otherwise keep the previous entity's value at that index, while a
        // cleared index binds NULL.
        stmt.clearBindings();

        // A null key stays unbound, so KEY receives NULL and SQLite picks the row id; a key that
        // is set is written as given, so it must not already belong to another row unless the
        // statement replaces rows.
        Long key = entity.getKey();
        if (key != null) {
            stmt.bindLong(1, key);
        }
        // Index is property ordinal + 1 because statement parameters count from 1: id, ordinal 1,
        // goes to index 2, and proviceId, ordinal 2, goes to index 3.
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getProviceId());
        stmt.bindLong(4, entity.getLevel());
        stmt.bindLong(5, entity.getTitleType());
        stmt.bindLong(6, entity.getType());

        // Left unbound when null, so the TEXT column stores NULL; the same holds for every String
        // field below.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }

        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(8, selection);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(9, answer);
        }

        String explainEasy = entity.getExplainEasy();
        if (explainEasy != null) {
            stmt.bindString(10, explainEasy);
        }

        String explainDetail = entity.getExplainDetail();
        if (explainDetail != null) {
            stmt.bindString(11, explainDetail);
        }
        // Primitive int and long getters cannot return null, so these columns are always bound, as
        // their NOT NULL constraints require.
        stmt.bindLong(12, entity.getSimplifyTitle());
        stmt.bindLong(13, entity.getSecretNum());
        stmt.bindLong(14, entity.getIsFinish());
        stmt.bindLong(15, entity.getIsError());
        stmt.bindLong(16, entity.getFinishTime());
        stmt.bindLong(17, entity.getIsCollect());
        stmt.bindLong(18, entity.getCollectTime());

        String myAnswer = entity.getMyAnswer();
        if (myAnswer != null) {
            stmt.bindString(19, myAnswer);
        }

        String skillId = entity.getSkillId();
        if (skillId != null) {
            stmt.bindString(20, skillId);
        }

        String skillContent = entity.getSkillContent();
        if (skillContent != null) {
            stmt.bindString(21, skillContent);
        }
        // sort at 22 and isCommon at 23 fill the last of the 23 parameters, one for each table
        // column.
        stmt.bindLong(22, entity.getSort());
        stmt.bindLong(23, entity.getIsCommon());
    }

    /**
     * Same bindings for a plain Android SQLiteStatement; the two overloads must change together,
     * or rows written through one statement type would differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CurrentAnswerRecordBean entity) {
        stmt.clearBindings();

        Long key = entity.getKey();
        if (key != null) {
            stmt.bindLong(1, key);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getProviceId());
        stmt.bindLong(4, entity.getLevel());
        stmt.bindLong(5, entity.getTitleType());
        stmt.bindLong(6, entity.getType());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }

        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(8, selection);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(9, answer);
        }

        String explainEasy = entity.getExplainEasy();
        if (explainEasy != null) {
            stmt.bindString(10, explainEasy);
        }

        String explainDetail = entity.getExplainDetail();
        if (explainDetail != null) {
            stmt.bindString(11, explainDetail);
        }
        stmt.bindLong(12, entity.getSimplifyTitle());
        stmt.bindLong(13, entity.getSecretNum());
        stmt.bindLong(14, entity.getIsFinish());
        stmt.bindLong(15, entity.getIsError());
        stmt.bindLong(16, entity.getFinishTime());
        stmt.bindLong(17, entity.getIsCollect());
        stmt.bindLong(18, entity.getCollectTime());

        String myAnswer = entity.getMyAnswer();
        if (myAnswer != null) {
            stmt.bindString(19, myAnswer);
        }

        String skillId = entity.getSkillId();
        if (skillId != null) {
            stmt.bindString(20, skillId);
        }

        String skillContent = entity.getSkillContent();
        if (skillContent != null) {
            stmt.bindString(21, skillContent);
        }
        stmt.bindLong(22, entity.getSort());
        stmt.bindLong(23, entity.getIsCommon());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key at offset + 0, giving null for a NULL column instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CurrentAnswerRecordBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so with offset 0 title is
        // column 6 and with offset 5 it is column 11. Only the key and the TEXT columns are tested
        // with isNull; the NOT NULL columns are read directly.
        CurrentAnswerRecordBean entity = new CurrentAnswerRecordBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // key
                cursor.getLong(offset + 1), // id
                cursor.getInt(offset + 2), // proviceId
                cursor.getInt(offset + 3), // level
                cursor.getInt(offset + 4), // titleType
                cursor.getInt(offset + 5), // type
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // selection
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // answer
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // explainEasy
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // explainDetail
                cursor.getInt(offset + 11), // simplifyTitle
                cursor.getInt(offset + 12), // secretNum
                cursor.getInt(offset + 13), // isFinish
                cursor.getInt(offset + 14), // isError
                cursor.getLong(offset + 15), // finishTime
                cursor.getInt(offset + 16), // isCollect
                cursor.getLong(offset + 17), // collectTime
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // myAnswer
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // skillId
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // skillContent
                cursor.getInt(offset + 21), // sort
                cursor.getInt(offset + 22) // isCommon
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CurrentAnswerRecordBean entity, int offset) {
        // Overwrites every field of an existing instance, key included, with the same column reads
        // as the constructor form.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setProviceId(cursor.getInt(offset + 2));
        entity.setLevel(cursor.getInt(offset + 3));
        entity.setTitleType(cursor.getInt(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSelection(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAnswer(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExplainEasy(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setExplainDetail(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSimplifyTitle(cursor.getInt(offset + 11));
        entity.setSecretNum(cursor.getInt(offset + 12));
        entity.setIsFinish(cursor.getInt(offset + 13));
        entity.setIsError(cursor.getInt(offset + 14));
        entity.setFinishTime(cursor.getLong(offset + 15));
        entity.setIsCollect(cursor.getInt(offset + 16));
        entity.setCollectTime(cursor.getLong(offset + 17));
        entity.setMyAnswer(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSkillId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSkillContent(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSort(cursor.getInt(offset + 21));
        entity.setIsCommon(cursor.getInt(offset + 22));
    }

    @Override
    protected final Long updateKeyAfterInsert(CurrentAnswerRecordBean entity, long rowId) {
        // rowId is the id SQLite gave the new row, which for this INTEGER PRIMARY KEY column is
        // KEY itself; storing it lets the same object be updated or deleted later.
        entity.setKey(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CurrentAnswerRecordBean entity) {
        // A null entity yields null instead of an exception, and so does an entity whose key is
        // still unset.
        if (entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CurrentAnswerRecordBean entity) {
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true here, so AbstractDao treats this entity type as updatable.
        return true;
    }

}
