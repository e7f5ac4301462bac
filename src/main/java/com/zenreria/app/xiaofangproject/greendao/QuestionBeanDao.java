/*
 * Maps QuestionBean objects to rows of the "my_questions" table and back again for greenDAO. The
 * 22 columns keep one fixed order that four places must agree on: the Properties ordinals, the
 * CREATE TABLE text, the 1-based parameter numbers in both bindValues methods (ordinal plus one),
 * and the cursor offsets in both readEntity methods (offset plus ordinal). The schema masters call
 * createTable and dropTable, while greenDAO's AbstractDao calls the binding, reading and key
 * methods during inserts, updates and queries. id is the only key column; it may be null and is
 * filled in from SQLite's row id after an insert.
 */
package com.zenreria.app.xiaofangproject.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenreria.app.xiaofangproject.entity.greendao.QuestionBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "my_questions".
 */
public class QuestionBeanDao extends AbstractDao<QuestionBean, Long> {

    /**
     * The table name is also written out in createTable and dropTable, so all three must change
     * together.
     */
    public static final String TABLENAME = "my_questions";

    /**
     * Properties of entity QuestionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property is (ordinal, Java type, field name, primary key flag, column name). The
         * ordinal is the column's position in the table and in the cursor rows that readEntity
         * reads. Only Id is marked as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property ProviceId = new Property(1, int.class, "proviceId", false, "proviceId");
        public final static Property Level = new Property(2, int.class, "level", false, "level");
        public final static Property TitleType = new Property(3, int.class, "titleType", false, "titleType");
        public final static Property Type = new Property(4, int.class, "type", false, "type");
        public final static Property Title = new Property(5, String.class, "title", false, "title");
        public final static Property Selection = new Property(6, String.class, "selection", false, "selection");
        public final static Property Answer = new Property(7, String.class, "answer", false, "answer");
        public final static Property ExplainEasy = new Property(8, String.class, "explainEasy", false, "explainEasy");
        public final static Property ExplainDetail = new Property(9, String.class, "explainDetail", false, "explainDetail");
        public final static Property SimplifyTitle = new Property(10, int.class, "simplifyTitle", false, "simplifyTitle");
        public final static Property SecretNum = new Property(11, int.class, "secretNum", false, "secretNum");
        public final static Property IsFinish = new Property(12, int.class, "isFinish", false, "isFinish");
        public final static Property IsError = new Property(13, int.class, "isError", false, "isError");
        /**
         * Besides Id, FinishTime and CollectTime are the only long fields; readEntity reads them
         * with getLong, while the other numeric fields use getInt.
         */
        public final static Property FinishTime = new Property(14, long.class, "finishTime", false, "finishTime");
        public final static Property IsCollect = new Property(15, int.class, "isCollect", false, "isCollect");
        public final static Property CollectTime = new Property(16, long.class, "collectTime", false, "collectTime");
        public final static Property MyAnswer = new Property(17, String.class, "myAnswer", false, "myAnswer");
        public final static Property SkillId = new Property(18, String.class, "skillId", false, "skillId");
        public final static Property SkillContent = new Property(19, String.class, "skillContent", false, "skillContent");
        public final static Property Sort = new Property(20, int.class, "sort", false, "sort");
        public final static Property IsCommon = new Property(21, int.class, "isCommon", false, "isCommon");
    }


    /**
     * This form builds the DAO from its config alone; DaoSession uses the two-argument form, which
     * ties the DAO to a session.
     */
    public QuestionBeanDao(DaoConfig config) {
        super(config);
    }

    public QuestionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS and does
        // nothing on an existing table; when false it fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive fields map to INTEGER NOT NULL columns and String fields to TEXT columns that
        // may be NULL. id is INTEGER PRIMARY KEY, which in SQLite stands for the row id, so a row
        // inserted with a NULL id gets the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"my_questions\" (" + //
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"proviceId\" INTEGER NOT NULL ," + // 1: proviceId
                "\"level\" INTEGER NOT NULL ," + // 2: level
                "\"titleType\" INTEGER NOT NULL ," + // 3: titleType
                "\"type\" INTEGER NOT NULL ," + // 4: type
                "\"title\" TEXT," + // 5: title
                "\"selection\" TEXT," + // 6: selection
                "\"answer\" TEXT," + // 7: answer
                "\"explainEasy\" TEXT," + // 8: explainEasy
                "\"explainDetail\" TEXT," + // 9: explainDetail
                "\"simplifyTitle\" INTEGER NOT NULL ," + // 10: simplifyTitle
                "\"secretNum\" INTEGER NOT NULL ," + // 11: secretNum
                "\"isFinish\" INTEGER NOT NULL ," + // 12: isFinish
                "\"isError\" INTEGER NOT NULL ," + // 13: isError
                "\"finishTime\" INTEGER NOT NULL ," + // 14: finishTime
                "\"isCollect\" INTEGER NOT NULL ," + // 15: isCollect
                "\"collectTime\" INTEGER NOT NULL ," + // 16: collectTime
                "\"myAnswer\" TEXT," + // 17: myAnswer
                "\"skillId\" TEXT," + // 18: skillId
                "\"skillContent\" TEXT," + // 19: skillContent
                "\"sort\" INTEGER NOT NULL ," + // 20: sort
                "\"isCommon\" INTEGER NOT NULL );"); // 21: isCommon
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there does nothing instead of
        // failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"my_questions\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. Parameter n holds the column with
     * ordinal n-1; for example, title (ordinal 5) goes to parameter 6. This method and the
     * SQLiteStatement overload below must bind in exactly the same way.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionBean entity) {
        // Resetting first makes every skipped parameter NULL, so a null id or string never keeps a
        // value bound for an earlier entity on the same statement.
        stmt.clearBindings();

        // A null id is left unbound, so it reads as NULL and SQLite assigns the row id;
        // updateKeyAfterInsert then copies that id back to the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive getters cannot return null, so these columns are always bound, which matches
        // their NOT NULL declaration.
        stmt.bindLong(2, entity.getProviceId());
        stmt.bindLong(3, entity.getLevel());
        stmt.bindLong(4, entity.getTitleType());
        stmt.bindLong(5, entity.getType());

        // Null strings are skipped and stored as NULL; readEntity turns NULL back into null
        // through isNull.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }

        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(7, selection);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(8, answer);
        }

        String explainEasy = entity.getExplainEasy();
        if (explainEasy != null) {
            stmt.bindString(9, explainEasy);
        }

        String explainDetail = entity.getExplainDetail();
        if (explainDetail != null) {
            stmt.bindString(10, explainDetail);
        }
        stmt.bindLong(11, entity.getSimplifyTitle());
        stmt.bindLong(12, entity.getSecretNum());
        stmt.bindLong(13, entity.getIsFinish());
        stmt.bindLong(14, entity.getIsError());
        // The long fields pass straight to bindLong, and the int fields are widened to long.
        stmt.bindLong(15, entity.getFinishTime());
        stmt.bindLong(16, entity.getIsCollect());
        stmt.bindLong(17, entity.getCollectTime());

        String myAnswer = entity.getMyAnswer();
        if (myAnswer != null) {
            stmt.bindString(18, myAnswer);
        }

        String skillId = entity.getSkillId();
        if (skillId != null) {
            stmt.bindString(19, skillId);
        }

        String skillContent = entity.getSkillContent();
        if (skillContent != null) {
            stmt.bindString(20, skillContent);
        }
        stmt.bindLong(21, entity.getSort());
        stmt.bindLong(22, entity.getIsCommon());
    }

    /**
     * Uses the same mapping as the DatabaseStatement overload, but for a plain Android
     * SQLiteStatement; when a column changes, both overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getProviceId());
        stmt.bindLong(3, entity.getLevel());
        stmt.bindLong(4, entity.getTitleType());
        stmt.bindLong(5, entity.getType());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }

        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(7, selection);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(8, answer);
        }

        String explainEasy = entity.getExplainEasy();
        if (explainEasy != null) {
            stmt.bindString(9, explainEasy);
        }

        String explainDetail = entity.getExplainDetail();
        if (explainDetail != null) {
            stmt.bindString(10, explainDetail);
        }
        stmt.bindLong(11, entity.getSimplifyTitle());
        stmt.bindLong(12, entity.getSecretNum());
        stmt.bindLong(13, entity.getIsFinish());
        stmt.bindLong(14, entity.getIsError());
        stmt.bindLong(15, entity.getFinishTime());
        stmt.bindLong(16, entity.getIsCollect());
        stmt.bindLong(17, entity.getCollectTime());

        String myAnswer = entity.getMyAnswer();
        if (myAnswer != null) {
            stmt.bindString(18, myAnswer);
        }

        String skillId = entity.getSkillId();
        if (skillId != null) {
            stmt.bindString(19, skillId);
        }

        String skillContent = entity.getSkillContent();
        if (skillContent != null) {
            stmt.bindString(20, skillContent);
        }
        stmt.bindLong(21, entity.getSort());
        stmt.bindLong(22, entity.getIsCommon());
    }

    /**
     * The key is the first column of the entity's block in the row, at offset itself; a NULL id
     * reads as null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public QuestionBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row: 0 for a plain row, and
        // larger when other columns come first. Each field is read at offset plus its ordinal; for
        // example, with offset 3, title (ordinal 5) comes from column 8. Columns that may be NULL
        // are checked with isNull so NULL gives null, and NOT NULL columns are read directly.
        QuestionBean entity = new QuestionBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // proviceId
                cursor.getInt(offset + 2), // level
                cursor.getInt(offset + 3), // titleType
                cursor.getInt(offset + 4), // type
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // selection
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // answer
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // explainEasy
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // explainDetail
                cursor.getInt(offset + 10), // simplifyTitle
                cursor.getInt(offset + 11), // secretNum
                cursor.getInt(offset + 12), // isFinish
                cursor.getInt(offset + 13), // isError
                cursor.getLong(offset + 14), // finishTime
                cursor.getInt(offset + 15), // isCollect
                cursor.getLong(offset + 16), // collectTime
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // myAnswer
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // skillId
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // skillContent
                cursor.getInt(offset + 20), // sort
                cursor.getInt(offset + 21) // isCommon
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, QuestionBean entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offsets as the
        // constructor form, so an object greenDAO already holds can be refreshed without creating
        // a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProviceId(cursor.getInt(offset + 1));
        entity.setLevel(cursor.getInt(offset + 2));
        entity.setTitleType(cursor.getInt(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSelection(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAnswer(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setExplainEasy(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExplainDetail(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSimplifyTitle(cursor.getInt(offset + 10));
        entity.setSecretNum(cursor.getInt(offset + 11));
        entity.setIsFinish(cursor.getInt(offset + 12));
        entity.setIsError(cursor.getInt(offset + 13));
        entity.setFinishTime(cursor.getLong(offset + 14));
        entity.setIsCollect(cursor.getInt(offset + 15));
        entity.setCollectTime(cursor.getLong(offset + 16));
        entity.setMyAnswer(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSkillId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSkillContent(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSort(cursor.getInt(offset + 20));
        entity.setIsCommon(cursor.getInt(offset + 21));
    }

    @Override
    protected final Long updateKeyAfterInsert(QuestionBean entity, long rowId) {
        // Receives SQLite's row id after an insert. Because id stands for the row id, this is the
        // stored primary key, and setting it lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QuestionBean entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuestionBean entity) {
        // An entity with a null id counts as not yet stored, which is how greenDAO's save chooses
        // between insert and update.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true makes greenDAO call updateKeyAfterInsert after each insert, so the entity
        // object receives its new id.
        return true;
    }

}
