/*
 * Holds, for one session, the five question-related DAOs that both the version 3 and version 8
 * masters use. The constructor takes the master's per-DAO configs and clones each one so this
 * session gets its own identity scope of the requested type. It then builds each DAO on its
 * config, with this session as owner, and registers the DAO under its entity class. clear empties
 * those identity scopes, and the getters return the same DAO instances for the whole life of the
 * session.
 */
package com.zenreria.app.xiaofangproject.greendao;

import com.zenreria.app.xiaofangproject.entity.greendao.BaseQuestionBean;
import com.zenreria.app.xiaofangproject.entity.greendao.CurrentAnswerRecordBean;
import com.zenreria.app.xiaofangproject.entity.greendao.ErrorRecordBean;
import com.zenreria.app.xiaofangproject.entity.greendao.ExamConfigBean;
import com.zenreria.app.xiaofangproject.entity.greendao.QuestionBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These cloned configs belong only to this session; their identity scopes cache the entities
     * loaded or saved through the matching DAO, keyed by primary key.
     */
    private final DaoConfig baseQuestionBeanDaoConfig;
    private final DaoConfig currentAnswerRecordBeanDaoConfig;
    private final DaoConfig errorRecordBeanDaoConfig;
    private final DaoConfig examConfigBeanDaoConfig;
    private final DaoConfig questionBeanDaoConfig;

    private final BaseQuestionBeanDao baseQuestionBeanDao;
    private final CurrentAnswerRecordBeanDao currentAnswerRecordBeanDao;
    private final ErrorRecordBeanDao errorRecordBeanDao;
    private final ExamConfigBeanDao examConfigBeanDao;
    private final QuestionBeanDao questionBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a DAO class the master did not register, and clone then throws;
        // both masters register all five used here. Cloning keeps identity scopes from being
        // shared between sessions built from the same master.
        baseQuestionBeanDaoConfig = daoConfigMap.get(BaseQuestionBeanDao.class).clone();
        baseQuestionBeanDaoConfig.initIdentityScope(type);

        currentAnswerRecordBeanDaoConfig = daoConfigMap.get(CurrentAnswerRecordBeanDao.class).clone();
        currentAnswerRecordBeanDaoConfig.initIdentityScope(type);

        errorRecordBeanDaoConfig = daoConfigMap.get(ErrorRecordBeanDao.class).clone();
        errorRecordBeanDaoConfig.initIdentityScope(type);

        examConfigBeanDaoConfig = daoConfigMap.get(ExamConfigBeanDao.class).clone();
        examConfigBeanDaoConfig.initIdentityScope(type);

        questionBeanDaoConfig = daoConfigMap.get(QuestionBeanDao.class).clone();
        questionBeanDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config has its identity scope, because each DAO
        // takes its scope from the config it is given.
        baseQuestionBeanDao = new BaseQuestionBeanDao(baseQuestionBeanDaoConfig, this);
        currentAnswerRecordBeanDao = new CurrentAnswerRecordBeanDao(currentAnswerRecordBeanDaoConfig, this);
        errorRecordBeanDao = new ErrorRecordBeanDao(errorRecordBeanDaoConfig, this);
        examConfigBeanDao = new ExamConfigBeanDao(examConfigBeanDaoConfig, this);
        questionBeanDao = new QuestionBeanDao(questionBeanDaoConfig, this);

        // Registering each DAO lets the session's generic entity methods find the right DAO from
        // an entity's class.
        registerDao(BaseQuestionBean.class, baseQuestionBeanDao);
        registerDao(CurrentAnswerRecordBean.class, currentAnswerRecordBeanDao);
        registerDao(ErrorRecordBean.class, errorRecordBeanDao);
        registerDao(ExamConfigBean.class, examConfigBeanDao);
        registerDao(QuestionBean.class, questionBeanDao);
    }
    
    /**
     * Drops cached entities without touching the database, so later loads read fresh rows;
     * CacheDbManager.release calls this before it drops its references.
     */
    public void clear() {
        baseQuestionBeanDaoConfig.clearIdentityScope();
        currentAnswerRecordBeanDaoConfig.clearIdentityScope();
        errorRecordBeanDaoConfig.clearIdentityScope();
        examConfigBeanDaoConfig.clearIdentityScope();
        questionBeanDaoConfig.clearIdentityScope();
    }

    public BaseQuestionBeanDao getBaseQuestionBeanDao() {
        return baseQuestionBeanDao;
    }

    public CurrentAnswerRecordBeanDao getCurrentAnswerRecordBeanDao() {
        return currentAnswerRecordBeanDao;
    }

    public ErrorRecordBeanDao getErrorRecordBeanDao() {
        return errorRecordBeanDao;
    }

    public ExamConfigBeanDao getExamConfigBeanDao() {
        return examConfigBeanDao;
    }

    public QuestionBeanDao getQuestionBeanDao() {
        return questionBeanDao;
    }

}
