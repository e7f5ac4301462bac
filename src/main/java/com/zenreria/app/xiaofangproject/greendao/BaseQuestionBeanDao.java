/*
 * Maps question entities to and from the SQLite table "questions" for greenDAO. Properties fixes
 * each column's ordinal, and createTable lays out the columns in that same order. bindValues
 * writes fields to 1-based statement slots at ordinal plus one, and both readEntity forms read
 * cursor columns at offset plus ordinal, so all four must change together. A null id is left
 * unbound so the database assigns it, and updateKeyAfterInsert then copies the new row id back
 * into the entity.
 */
package com.zenreria.app.xiaofangproject.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenreria.app.xiaofangproject.entity.greendao.BaseQuestionBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BaseQuestionBeanDao extends AbstractDao<BaseQuestionBean, Long> {

    /**
     * createTable and dropTable also spell the table name out inline as a quoted "questions", so a
     * rename has to change all three places.
     */
    public static final String TABLENAME = "questions";

    /**
     * Properties of entity BaseQuestionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which must equal the column's position in
         * createTable and its cursor offset in readEntity. Id is the only property flagged as
         * primary key.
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
        public final static Property SkillId = new Property(12, String.class, "skillId", false, "skillId");
        public final static Property SkillContent = new Property(13, String.class, "skillContent", false, "skillContent");
        public final static Property Sort = new Property(14, int.class, "sort", false, "sort");
        public final static Property IsCommon = new Property(15, int.class, "isCommon", false, "isCommon");
    }

    public BaseQuestionBeanDao(DaoConfig config) {
        super(config);
    }

    public BaseQuestionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL becomes CREATE TABLE IF NOT EXISTS "questions" (...), so
        // calling it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // id is INTEGER PRIMARY KEY, which in SQLite aliases the row id, so an insert without an
        // id is given one. Int columns are NOT NULL while text columns allow NULL, matching the
        // null handling in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"questions\" (" +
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
                "\"skillId\" TEXT," + // 12: skillId
                "\"skillContent\" TEXT," + // 13: skillContent
                "\"sort\" INTEGER NOT NULL ," + // 14: sort
                "\"isCommon\" INTEGER NOT NULL );"); // 15: isCommon
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this builds DROP TABLE IF EXISTS "questions", so dropping an absent
        // table does not fail. Every stored question row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"questions\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BaseQuestionBean entity) {
        // Bindings are cleared first so that any slot skipped below for a null field binds NULL,
        // rather than a value left over from an earlier use of the statement.
        stmt.clearBindings();

        // Slots sit one above the Property ordinal: id (ordinal 0) goes to slot 1 and title
        // (ordinal 5) to slot 6. A null id stays unbound, leaving the key to the database.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive int fields are always bound, matching their NOT NULL columns.
        stmt.bindLong(2, entity.getProviceId());
        stmt.bindLong(3, entity.getLevel());
        stmt.bindLong(4, entity.getTitleType());
        stmt.bindLong(5, entity.getType());

        // A null string is skipped and so is stored as NULL, which readEntity turns back into
        // null.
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

        String skillId = entity.getSkillId();
        if (skillId != null) {
            stmt.bindString(13, skillId);
        }

        String skillContent = entity.getSkillContent();
        if (skillContent != null) {
            stmt.bindString(14, skillContent);
        }
        stmt.bindLong(15, entity.getSort());
        stmt.bindLong(16, entity.getIsCommon());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BaseQuestionBean entity) {
        // These are the same bindings as the DatabaseStatement overload, written for the platform
        // SQLiteStatement. The two must list identical slots and fields, or rows written through
        // one path would differ from the other.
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

        String skillId = entity.getSkillId();
        if (skillId != null) {
            stmt.bindString(13, skillId);
        }

        String skillContent = entity.getSkillContent();
        if (skillContent != null) {
            stmt.bindString(14, skillContent);
        }
        stmt.bindLong(15, entity.getSort());
        stmt.bindLong(16, entity.getIsCommon());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key is at offset +
        // 0. A NULL id yields null rather than the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public BaseQuestionBean readEntity(Cursor cursor, int offset) {
        // Arguments are read in ordinal order from offset + 0 to offset + 15. With offset 2, for
        // example, title comes from cursor column 7. Text columns are null-checked, while int
        // columns are read directly since they are NOT NULL.
        BaseQuestionBean entity = new BaseQuestionBean( //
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
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // skillId
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // skillContent
                cursor.getInt(offset + 14), // sort
                cursor.getInt(offset + 15) // isCommon
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, BaseQuestionBean entity, int offset) {
        // Refills an existing entity using the same offsets as the other readEntity, so every
        // field is overwritten, including setting id to null when its column is NULL.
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
        entity.setSkillId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSkillContent(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSort(cursor.getInt(offset + 14));
        entity.setIsCommon(cursor.getInt(offset + 15));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(BaseQuestionBean entity, long rowId) {
        // Because id aliases the row id, the rowId returned by the insert is the new key, and
        // storing it lets later updates and deletes find this row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(BaseQuestionBean entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BaseQuestionBean entity) {
        // An entity whose id is still null counts as having no key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to update these entities in place, matched by id.
        return true;
    }

}
