package com.zenreria.app.xiaofangproject.entity.greendao;

import androidx.annotation.NonNull;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class CurrentAnswerRecordBean implements Cloneable {
    @Id
    private Long key;
    /**
     * 题目id
     */
    private long id;
    /**
     * 所属专业
     */
    private int proviceId;
    /**
     * 级别
     */
    private int level;
    /**
     * 题目是否将从固定位置出题
     */
    private int titleType;
    /**
     * 题型
     */
    private int type;
    /**
     * 题目
     */
    private String title;
    /**
     * 选项
     */
    private String selection;
    /**
     * 答案
     */
    private String answer;
    /**
     * 好记
     */
    private String explainEasy;
    /**
     * 详解
     */
    private String explainDetail;
    /**
     * 精简题目
     */
    private int simplifyTitle;
    private int secretNum;
    /**
     * 题目是否完成 0未完成 1 已完成
     */
    private int isFinish;
    /**
     * 题目是否错误 0默认状态 1错题
     */
    private int isError;
    /**
     * 完成时间
     */
    private long finishTime;
    /**
     * 收藏状态
     */
    private int isCollect;
    /**
     * 收藏时间
     */
    private long collectTime;
    /**
     * 我的答案
     */
    private String myAnswer;
    private String skillId;
    /**
     * 口诀或技巧
     */
    private String skillContent;
    /**
     * 题目顺序
     */
    private int sort = 0;
    /**
     * 是否是通用题目
     */
    private int isCommon = 0;

    @Generated(hash = 1991598326)
    public CurrentAnswerRecordBean(Long key, long id, int proviceId, int level,
                                   int titleType, int type, String title, String selection,
                                   String answer, String explainEasy, String explainDetail,
                                   int simplifyTitle, int secretNum, int isFinish, int isError,
                                   long finishTime, int isCollect, long collectTime,
                                   String myAnswer, String skillId, String skillContent, int sort,
                                   int isCommon) {
        this.key = key;
        this.id = id;
        this.proviceId = proviceId;
        this.level = level;
        this.titleType = titleType;
        this.type = type;
        this.title = title;
        this.selection = selection;
        this.answer = answer;
        this.explainEasy = explainEasy;
        this.explainDetail = explainDetail;
        this.simplifyTitle = simplifyTitle;
        this.secretNum = secretNum;
        this.isFinish = isFinish;
        this.isError = isError;
        this.finishTime = finishTime;
        this.isCollect = isCollect;
        this.collectTime = collectTime;
        this.myAnswer = myAnswer;
        this.skillId = skillId;
        this.skillContent = skillContent;
        this.sort = sort;
        this.isCommon = isCommon;
    }

    @Generated(hash = 1874216414)
    public CurrentAnswerRecordBean() {
    }

    public String getAnswer() {
        return this.answer;
    }

    public long getCollectTime() {
        return this.collectTime;
    }

    public String getExplainDetail() {
        return this.explainDetail;
    }

    public String getExplainEasy() {
        return this.explainEasy;
    }

    public long getFinishTime() {
        return this.finishTime;
    }

    public long getId() {
        return this.id;
    }

    public int getIsCollect() {
        return this.isCollect;
    }

    public int getIsCommon() {
        return this.isCommon;
    }

    public int getIsError() {
        return this.isError;
    }

    public int getIsFinish() {
        return this.isFinish;
    }

    public Long getKey() {
        return key;
    }

    public int getLevel() {
        return this.level;
    }

    public String getMyAnswer() {
        return this.myAnswer;
    }

    public int getProviceId() {
        return this.proviceId;
    }

    public int getSecretNum() {
        return this.secretNum;
    }

    public String getSelection() {
        return this.selection;
    }

    public int getSimplifyTitle() {
        return this.simplifyTitle;
    }

    public String getSkillContent() {
        return this.skillContent;
    }

    public String getSkillId() {
        return this.skillId;
    }

    public int getSort() {
        return this.sort;
    }

    public String getTitle() {
        return this.title;
    }

    public int getTitleType() {
        return this.titleType;
    }

    public int getType() {
        return this.type;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }

    public void setExplainDetail(String explainDetail) {
        this.explainDetail = explainDetail;
    }

    public void setExplainEasy(String explainEasy) {
        this.explainEasy = explainEasy;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsCommon(int isCommon) {
        this.isCommon = isCommon;
    }

    public void setIsError(int isError) {
        this.isError = isError;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public void setKey(Long key) {
        this.key = key;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public void setProviceId(int proviceId) {
        this.proviceId = proviceId;
    }

    public void setQuestionBean(QuestionBean questionBean) {
        this.id = questionBean.getId();
        this.proviceId = questionBean.getProviceId();
        this.level = questionBean.getLevel();
        this.titleType = questionBean.getTitleType();
        this.type = questionBean.getType();
        this.title = questionBean.getTitle();
        this.selection = questionBean.getSelection();
        this.answer = questionBean.getAnswer();
        this.explainEasy = questionBean.getExplainEasy();
        this.explainDetail = questionBean.getExplainDetail();
        this.simplifyTitle = questionBean.getSimplifyTitle();
        this.secretNum = questionBean.getSecretNum();
        this.isFinish = questionBean.getIsFinish();
        this.finishTime = questionBean.getFinishTime();
        this.isError = questionBean.getIsError();
        this.isCollect = questionBean.getIsCollect();
        this.collectTime = questionBean.getCollectTime();
        this.myAnswer = questionBean.getMyAnswer();
        this.skillId = questionBean.getSkillId();
        this.skillContent = questionBean.getSkillContent();
        this.sort = questionBean.getSort();
        this.isCommon = questionBean.getIsCommon();
    }

    public void setSecretNum(int secretNum) {
        this.secretNum = secretNum;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public void setSimplifyTitle(int simplifyTitle) {
        this.simplifyTitle = simplifyTitle;
    }

    public void setSkillContent(String skillContent) {
        this.skillContent = skillContent;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public CurrentAnswerRecordBean clone() throws CloneNotSupportedException {
        return ((CurrentAnswerRecordBean) super.clone());
    }
}
