/*
 * Maps ExamConfigBean objects to the 28-column EXAM_CONFIG_BEAN table through greenDAO's
 * AbstractDao. Properties gives every column an ordinal, and createTable, both bindValues
 * overloads and both readEntity methods list the columns in that same order, so ordinal n is
 * statement index n+1 and cursor column offset+n. Every column except four is INTEGER NOT NULL
 * backed by an int field; the _id key and the TEXT columns skillId, skillContent and skillIndex
 * may be NULL and are checked for it on each write and read. SQLite assigns the key on insert, and
 * updateKeyAfterInsert copies it back.
 */
package com.zenreria.app.xiaofangproject.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenreria.app.xiaofangproject.entity.greendao.ExamConfigBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EXAM_CONFIG_BEAN".
 */
public class ExamConfigBeanDao extends AbstractDao<ExamConfigBean, Long> {

    /**
     * Must equal the quoted table name written out in createTable and dropTable, which do not use
     * this constant.
     */
    public static final String TABLENAME = "EXAM_CONFIG_BEAN";

    /**
     * Properties of entity ExamConfigBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only primary key property; its boxed Long type lets an entity not yet inserted hold
         * null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Column names are the field names in upper snake case, for example securityOneIndex
         * becomes SECURITY_ONE_INDEX; queries can use these Property objects instead of typing the
         * names.
         */
        public final static Property ProviceId = new Property(1, int.class, "proviceId", false, "PROVICE_ID");
        public final static Property Version = new Property(2, int.class, "version", false, "VERSION");
        public final static Property AddVersion = new Property(3, int.class, "addVersion", false, "ADD_VERSION");
        public final static Property DeleteVersion = new Property(4, int.class, "deleteVersion", false, "DELETE_VERSION");
        public final static Property Level = new Property(5, int.class, "level", false, "LEVEL");
        public final static Property Sequence = new Property(6, int.class, "sequence", false, "SEQUENCE");
        public final static Property JingjianIndex = new Property(7, int.class, "jingjianIndex", false, "JINGJIAN_INDEX");
        public final static Property SecurityOneIndex = new Property(8, int.class, "securityOneIndex", false, "SECURITY_ONE_INDEX");
        public final static Property SecurityTwoIndex = new Property(9, int.class, "securityTwoIndex", false, "SECURITY_TWO_INDEX");
        public final static Property SecurityThreeIndex = new Property(10, int.class, "securityThreeIndex", false, "SECURITY_THREE_INDEX");
        public final static Property SecurityFourIndex = new Property(11, int.class, "securityFourIndex", false, "SECURITY_FOUR_INDEX");
        /**
         * Ordinals 12 to 22 are all int properties stored as INTEGER NOT NULL, so each always
         * holds a number; nothing in this class limits which numbers.
         */
        public final static Property JugeType = new Property(12, int.class, "jugeType", false, "JUGE_TYPE");
        public final static Property SingleType = new Property(13, int.class, "singleType", false, "SINGLE_TYPE");
        public final static Property MultipleType = new Property(14, int.class, "multipleType", false, "MULTIPLE_TYPE");
        public final static Property FinishType = new Property(15, int.class, "finishType", false, "FINISH_TYPE");
        public final static Property NotFinishType = new Property(16, int.class, "notFinishType", false, "NOT_FINISH_TYPE");
        public final static Property RightType = new Property(17, int.class, "rightType", false, "RIGHT_TYPE");
        public final static Property ErrorType = new Property(18, int.class, "errorType", false, "ERROR_TYPE");
        public final static Property ArightType = new Property(19, int.class, "arightType", false, "ARIGHT_TYPE");
        public final static Property BrightType = new Property(20, int.class, "brightType", false, "BRIGHT_TYPE");
        public final static Property CrightType = new Property(21, int.class, "crightType", false, "CRIGHT_TYPE");
        public final static Property DrightType = new Property(22, int.class, "drightType", false, "DRIGHT_TYPE");
        /**
         * skillId and skillContent, together with skillIndex at ordinal 27, are the String
         * properties and the only nullable columns besides the key.
         */
        public final static Property SkillId = new Property(23, String.class, "skillId", false, "SKILL_ID");
        public final static Property SkillContent = new Property(24, String.class, "skillContent", false, "SKILL_CONTENT");
        public final static Property Sort = new Property(25, int.class, "sort", false, "SORT");
        public final static Property IsCommon = new Property(26, int.class, "isCommon", false, "IS_COMMON");
        /**
         * Ordinal 27 is the last; a new property takes 28 and must be added at the matching spot
         * in createTable, both bindValues overloads and both readEntity methods, or reads and
         * writes shift onto the wrong columns.
         */
        public final static Property SkillIndex = new Property(27, String.class, "skillIndex", false, "SKILL_INDEX");
    }


    public ExamConfigBeanDao(DaoConfig config) {
        super(config);
    }

    public ExamConfigBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS, which does nothing if the table is
        // there; false makes SQLite fail on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id keeps SQLite from reusing the ids of deleted rows; the trailing
        // comments give each column's ordinal, which must agree with Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_CONFIG_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PROVICE_ID\" INTEGER NOT NULL ," + // 1: proviceId
                "\"VERSION\" INTEGER NOT NULL ," + // 2: version
                "\"ADD_VERSION\" INTEGER NOT NULL ," + // 3: addVersion
                "\"DELETE_VERSION\" INTEGER NOT NULL ," + // 4: deleteVersion
                "\"LEVEL\" INTEGER NOT NULL ," + // 5: level
                "\"SEQUENCE\" INTEGER NOT NULL ," + // 6: sequence
                "\"JINGJIAN_INDEX\" INTEGER NOT NULL ," + // 7: jingjianIndex
                "\"SECURITY_ONE_INDEX\" INTEGER NOT NULL ," + // 8: securityOneIndex
                "\"SECURITY_TWO_INDEX\" INTEGER NOT NULL ," + // 9: securityTwoIndex
                "\"SECURITY_THREE_INDEX\" INTEGER NOT NULL ," + // 10: securityThreeIndex
                "\"SECURITY_FOUR_INDEX\" INTEGER NOT NULL ," + // 11: securityFourIndex
                "\"JUGE_TYPE\" INTEGER NOT NULL ," + // 12: jugeType
                "\"SINGLE_TYPE\" INTEGER NOT NULL ," + // 13: singleType
                "\"MULTIPLE_TYPE\" INTEGER NOT NULL ," + // 14: multipleType
                "\"FINISH_TYPE\" INTEGER NOT NULL ," + // 15: finishType
                "\"NOT_FINISH_TYPE\" INTEGER NOT NULL ," + // 16: notFinishType
                "\"RIGHT_TYPE\" INTEGER NOT NULL ," + // 17: rightType
                "\"ERROR_TYPE\" INTEGER NOT NULL ," + // 18: errorType
                "\"ARIGHT_TYPE\" INTEGER NOT NULL ," + // 19: arightType
                "\"BRIGHT_TYPE\" INTEGER NOT NULL ," + // 20: brightType
                "\"CRIGHT_TYPE\" INTEGER NOT NULL ," + // 21: crightType
                "\"DRIGHT_TYPE\" INTEGER NOT NULL ," + // 22: drightType
                "\"SKILL_ID\" TEXT," + // 23: skillId
                "\"SKILL_CONTENT\" TEXT," + // 24: skillContent
                "\"SORT\" INTEGER NOT NULL ," + // 25: sort
                "\"IS_COMMON\" INTEGER NOT NULL ," + // 26: isCommon
                "\"SKILL_INDEX\" TEXT);"); // 27: skillIndex
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table with all its rows; ifExists decides whether a missing table is ignored
        // or makes SQLite fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAM_CONFIG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExamConfigBean entity) {
        // Clearing is needed because null strings and a null id are skipped below; after clearing,
        // a skipped index is NULL rather than the value bound for a previous entity.
        stmt.clearBindings();

        // Unbound when null, so the insert leaves _id NULL and SQLite chooses the id; an id that
        // is set is written as is.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Each int column goes to index ordinal + 1, from proviceId (ordinal 1) at 2 to drightType
        // (ordinal 22) at 23; ints are always bound, which the NOT NULL columns need.
        stmt.bindLong(2, entity.getProviceId());
        stmt.bindLong(3, entity.getVersion());
        stmt.bindLong(4, entity.getAddVersion());
        stmt.bindLong(5, entity.getDeleteVersion());
        stmt.bindLong(6, entity.getLevel());
        stmt.bindLong(7, entity.getSequence());
        stmt.bindLong(8, entity.getJingjianIndex());
        stmt.bindLong(9, entity.getSecurityOneIndex());
        stmt.bindLong(10, entity.getSecurityTwoIndex());
        stmt.bindLong(11, entity.getSecurityThreeIndex());
        stmt.bindLong(12, entity.getSecurityFourIndex());
        stmt.bindLong(13, entity.getJugeType());
        stmt.bindLong(14, entity.getSingleType());
        stmt.bindLong(15, entity.getMultipleType());
        stmt.bindLong(16, entity.getFinishType());
        stmt.bindLong(17, entity.getNotFinishType());
        stmt.bindLong(18, entity.getRightType());
        stmt.bindLong(19, entity.getErrorType());
        stmt.bindLong(20, entity.getArightType());
        stmt.bindLong(21, entity.getBrightType());
        stmt.bindLong(22, entity.getCrightType());
        stmt.bindLong(23, entity.getDrightType());

        // skillId at 24 and skillContent at 25 are bound only when non-null, so a null value is
        // stored as NULL.
        String skillId = entity.getSkillId();
        if (skillId != null) {
            stmt.bindString(24, skillId);
        }

        String skillContent = entity.getSkillContent();
        if (skillContent != null) {
            stmt.bindString(25, skillContent);
        }
        stmt.bindLong(26, entity.getSort());
        stmt.bindLong(27, entity.getIsCommon());

        // skillIndex comes after sort and isCommon because its ordinal is 27, so it is bound at
        // 28, the last index.
        String skillIndex = entity.getSkillIndex();
        if (skillIndex != null) {
            stmt.bindString(28, skillIndex);
        }
    }

    /**
     * Same bindings for a plain Android SQLiteStatement; a change to one overload must be made to
     * the other, or rows written through the two statement types would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ExamConfigBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getProviceId());
        stmt.bindLong(3, entity.getVersion());
        stmt.bindLong(4, entity.getAddVersion());
        stmt.bindLong(5, entity.getDeleteVersion());
        stmt.bindLong(6, entity.getLevel());
        stmt.bindLong(7, entity.getSequence());
        stmt.bindLong(8, entity.getJingjianIndex());
        stmt.bindLong(9, entity.getSecurityOneIndex());
        stmt.bindLong(10, entity.getSecurityTwoIndex());
        stmt.bindLong(11, entity.getSecurityThreeIndex());
        stmt.bindLong(12, entity.getSecurityFourIndex());
        stmt.bindLong(13, entity.getJugeType());
        stmt.bindLong(14, entity.getSingleType());
        stmt.bindLong(15, entity.getMultipleType());
        stmt.bindLong(16, entity.getFinishType());
        stmt.bindLong(17, entity.getNotFinishType());
        stmt.bindLong(18, entity.getRightType());
        stmt.bindLong(19, entity.getErrorType());
        stmt.bindLong(20, entity.getArightType());
        stmt.bindLong(21, entity.getBrightType());
        stmt.bindLong(22, entity.getCrightType());
        stmt.bindLong(23, entity.getDrightType());

        String skillId = entity.getSkillId();
        if (skillId != null) {
            stmt.bindString(24, skillId);
        }

        String skillContent = entity.getSkillContent();
        if (skillContent != null) {
            stmt.bindString(25, skillContent);
        }
        stmt.bindLong(26, entity.getSort());
        stmt.bindLong(27, entity.getIsCommon());

        String skillIndex = entity.getSkillIndex();
        if (skillIndex != null) {
            stmt.bindString(28, skillIndex);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key alone from offset + 0, giving null for a NULL column instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ExamConfigBean readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, so with offset 0
        // skillIndex is column 27 and with offset 3 it is column 30; only the key and the three
        // TEXT columns are tested with isNull, since the rest cannot be NULL.
        ExamConfigBean entity = new ExamConfigBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // proviceId
                cursor.getInt(offset + 2), // version
                cursor.getInt(offset + 3), // addVersion
                cursor.getInt(offset + 4), // deleteVersion
                cursor.getInt(offset + 5), // level
                cursor.getInt(offset + 6), // sequence
                cursor.getInt(offset + 7), // jingjianIndex
                cursor.getInt(offset + 8), // securityOneIndex
                cursor.getInt(offset + 9), // securityTwoIndex
                cursor.getInt(offset + 10), // securityThreeIndex
                cursor.getInt(offset + 11), // securityFourIndex
                cursor.getInt(offset + 12), // jugeType
                cursor.getInt(offset + 13), // singleType
                cursor.getInt(offset + 14), // multipleType
                cursor.getInt(offset + 15), // finishType
                cursor.getInt(offset + 16), // notFinishType
                cursor.getInt(offset + 17), // rightType
                cursor.getInt(offset + 18), // errorType
                cursor.getInt(offset + 19), // arightType
                cursor.getInt(offset + 20), // brightType
                cursor.getInt(offset + 21), // crightType
                cursor.getInt(offset + 22), // drightType
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // skillId
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // skillContent
                cursor.getInt(offset + 25), // sort
                cursor.getInt(offset + 26), // isCommon
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27) // skillIndex
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ExamConfigBean entity, int offset) {
        // Overwrites every field of an existing instance, key included, with the same column reads
        // as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProviceId(cursor.getInt(offset + 1));
        entity.setVersion(cursor.getInt(offset + 2));
        entity.setAddVersion(cursor.getInt(offset + 3));
        entity.setDeleteVersion(cursor.getInt(offset + 4));
        entity.setLevel(cursor.getInt(offset + 5));
        entity.setSequence(cursor.getInt(offset + 6));
        entity.setJingjianIndex(cursor.getInt(offset + 7));
        entity.setSecurityOneIndex(cursor.getInt(offset + 8));
        entity.setSecurityTwoIndex(cursor.getInt(offset + 9));
        entity.setSecurityThreeIndex(cursor.getInt(offset + 10));
        entity.setSecurityFourIndex(cursor.getInt(offset + 11));
        entity.setJugeType(cursor.getInt(offset + 12));
        entity.setSingleType(cursor.getInt(offset + 13));
        entity.setMultipleType(cursor.getInt(offset + 14));
        entity.setFinishType(cursor.getInt(offset + 15));
        entity.setNotFinishType(cursor.getInt(offset + 16));
        entity.setRightType(cursor.getInt(offset + 17));
        entity.setErrorType(cursor.getInt(offset + 18));
        entity.setArightType(cursor.getInt(offset + 19));
        entity.setBrightType(cursor.getInt(offset + 20));
        entity.setCrightType(cursor.getInt(offset + 21));
        entity.setDrightType(cursor.getInt(offset + 22));
        entity.setSkillId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSkillContent(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSort(cursor.getInt(offset + 25));
        entity.setIsCommon(cursor.getInt(offset + 26));
        entity.setSkillIndex(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
    }

    @Override
    protected final Long updateKeyAfterInsert(ExamConfigBean entity, long rowId) {
        // rowId is the value SQLite gave the new row, which for an INTEGER PRIMARY KEY column is
        // the _id itself; storing it lets the same object be updated or deleted later.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ExamConfigBean entity) {
        // A null entity yields null rather than an exception, as does an entity whose id is still
        // unset.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExamConfigBean entity) {
        // True when the entity has an id, whether set by hand or copied back after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true here, so AbstractDao treats this entity type as updatable.
        return true;
    }

}
