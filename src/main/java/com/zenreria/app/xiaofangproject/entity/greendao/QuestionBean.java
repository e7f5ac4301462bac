/*
 * Holds one question's content (title, selection, answer, explanations, skill fields) together
 * with per-user progress (finish and error flags, collect flag and times, myAnswer) in one mutable
 * object. Content and progress come either from the constructor and setters or in bulk from a
 * BaseQuestionBean or a CurrentAnswerRecordBean. The three bulk methods differ only in which
 * progress fields they copy and which they reset to zero or an empty string. Equality and hashing
 * use id alone, so beans compare by which question they hold rather than by their state.
 */
package com.zenreria.app.xiaofangproject.entity.greendao;

import androidx.annotation.NonNull;

import java.util.Objects;

public class QuestionBean implements Cloneable {
    /**
     * Boxed Long, so it can be null; equals and hashCode rely on this field alone.
     */
    private Long id;
    private int proviceId;
    private int level;
    private int titleType;
    private int type;
    private String title;
    private String selection;
    private String answer;
    private String explainEasy;
    private String explainDetail;
    private int simplifyTitle;
    private int secretNum;
    /**
     * The is* flags are plain ints. The bulk reset paths set them to 0, and any other value comes
     * only from a setter, the constructor or a copied record.
     */
    private int isFinish;
    /**
     * Both timestamps are longs and are reset to 0 together with their flags.
     */
    private long finishTime;
    private int isError;
    private int isCollect;
    private long collectTime;
    private String myAnswer;
    private String skillId;
    private String skillContent;
    private int sort;
    private int isCommon;
    private String createTime;

    @Override
    @NonNull
    public QuestionBean clone() throws CloneNotSupportedException {
        // super.clone() already makes a shallow field-by-field copy, createTime included. The
        // clone shares the same String and Long objects, which are immutable, so calling setters
        // on one bean never changes the other.
        QuestionBean question=(QuestionBean) super.clone();
        question.id=id;
        question.proviceId=proviceId;
        question.level=level;
        question.titleType=titleType;
        question.type=type;
        question.title=title;
        question.selection=selection;
        question.answer=answer;
        question.explainEasy=explainEasy;
        question.explainDetail=explainDetail;
        question.simplifyTitle=simplifyTitle;
        question.secretNum=secretNum;
        question.isFinish=isFinish;
        question.finishTime=finishTime;
        question.isError=isError;
        question.isCollect=isCollect;
        question.collectTime=collectTime;
        question.myAnswer=myAnswer;
        question.skillId=skillId;
        question.skillContent=skillContent;
        question.sort=sort;
        question.isCommon=isCommon;
        return question;
    }


    public QuestionBean() {
    }

    /**
     * Parameter order is not field order: isError comes before finishTime, followed by isCollect
     * and collectTime, so positional callers must follow this list. createTime is not a parameter
     * and stays null.
     */
    public QuestionBean(Long id, int proviceId, int level, int titleType, int type,
            String title, String selection, String answer, String explainEasy,
            String explainDetail, int simplifyTitle, int secretNum, int isFinish, int isError, long finishTime,
            int isCollect, long collectTime, String myAnswer, String skillId,
            String skillContent, int sort, int isCommon) {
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

    public String getAnswer() {
        return answer;
    }

    public long getCollectTime() {
        return collectTime;
    }

    public String getExplainDetail() {
        return explainDetail;
    }

    public String getExplainEasy() {
        return explainEasy;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public Long getId() {
        return id;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsCommon() {
        return isCommon;
    }

    public int getIsError() {
        return isError;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public int getLevel() {
        return level;
    }

    public String getMyAnswer() {
        return myAnswer;
    }

    public int getProviceId() {
        return proviceId;
    }

    public int getSecretNum() {
        return secretNum;
    }

    public String getSelection() {
        return selection;
    }

    public int getSimplifyTitle() {
        return simplifyTitle;
    }

    public String getSkillContent() {
        return skillContent;
    }

    public String getSkillId() {
        return skillId;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleType() {
        return titleType;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object obj) {

        // The same instance is equal at once, without comparing ids.
        if (this==obj){
            return true;
        }
        // Using getClass() rather than instanceof means a subclass instance never equals a plain
        // QuestionBean, even when the ids match.
        if (obj==null||getClass()!=obj.getClass()){
            return false;
        }
        QuestionBean questionBean = (QuestionBean)obj;
        // Only id counts. Two beans for the same question with different myAnswer or flags are
        // equal, and two beans whose ids are both null are also equal, because
        // Objects.equals(null, null) is true.
        return Objects.equals(id, questionBean.id);
    }

    @Override
    public int hashCode() {
        // Hashes id alone to stay consistent with equals. A null id gives the same hash for every
        // such bean, so unsaved beans all share one bucket in hash-based collections.
        return Objects.hash(id);
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Loads a question fresh from a BaseQuestionBean. Content, skill fields, sort and isCommon are
     * copied, and every progress field is cleared, so the bean looks unanswered and uncollected
     * whatever state it held before.
     */
    public void setBaseQuestionBean(BaseQuestionBean bean){
        this.id=bean.getId();
        this.proviceId=bean.getProviceId();
        this.level=bean.getLevel();
        this.titleType=bean.getTitleType();
        this.type=bean.getType();
        this.title=bean.getTitle();
        this.selection=bean.getSelection();
        this.answer=bean.getAnswer();
        this.explainEasy=bean.getExplainEasy();
        this.explainDetail=bean.getExplainDetail();
        this.simplifyTitle=bean.getSimplifyTitle();
        this.secretNum=bean.getSecretNum();

        this.skillId=bean.getSkillId();
        this.skillContent=bean.getSkillContent();

        // Reset block: flags and times go to 0 and myAnswer to an empty string, overwriting any
        // earlier progress on this instance.
        this.isFinish=0;
        this.finishTime=0;
        this.isError=0;
        this.isCollect=0;
        this.collectTime=0;
        this.myAnswer="";
        this.sort=bean.getSort();
        this.isCommon=bean.getIsCommon();
    }



    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }

    /**
     * 根据缓存的记录设置题目的各种状态
     */
    public void setCurrentAnswerRecordBean(CurrentAnswerRecordBean bean) {
        // Unlike the other two bulk methods, this one copies every progress field exactly as
        // stored in the record, so finished, error and collected states and myAnswer are all
        // restored.
        this.id=bean.getId();
        this.proviceId=bean.getProviceId();
        this.level=bean.getLevel();
        this.titleType=bean.getTitleType();
        this.type=bean.getType();
        this.title=bean.getTitle();
        this.selection=bean.getSelection();
        this.answer=bean.getAnswer();
        this.explainEasy=bean.getExplainEasy();
        this.explainDetail=bean.getExplainDetail();
        this.simplifyTitle=bean.getSimplifyTitle();
        this.secretNum=bean.getSecretNum();
        this.isFinish=bean.getIsFinish();
        this.finishTime=bean.getFinishTime();
        this.isError=bean.getIsError();
        this.isCollect=bean.getIsCollect();
        this.collectTime=bean.getCollectTime();
        this.myAnswer=bean.getMyAnswer();
        this.skillId=bean.getSkillId();
        this.skillContent=bean.getSkillContent();
        this.sort=bean.getSort();
        this.isCommon=bean.getIsCommon();

    }


    /**
     * Repeat-mode load from the same record type. Content is copied and answer progress (isFinish,
     * finishTime, isError, myAnswer) is reset, but isCollect and collectTime come from the record,
     * so a collected question stays collected when practised again.
     */
    public void setCurrentAnswerRecordBeanRepeatStates(CurrentAnswerRecordBean bean){
        this.id=bean.getId();
        this.proviceId=bean.getProviceId();
        this.level=bean.getLevel();
        this.titleType=bean.getTitleType();
        this.type=bean.getType();
        this.title=bean.getTitle();
        this.selection=bean.getSelection();
        this.answer=bean.getAnswer();
        this.explainEasy=bean.getExplainEasy();
        this.explainDetail=bean.getExplainDetail();
        this.simplifyTitle=bean.getSimplifyTitle();
        this.secretNum=bean.getSecretNum();

        this.skillId=bean.getSkillId();
        this.skillContent=bean.getSkillContent();

        this.isFinish=0;
        this.finishTime=0;
        this.isError=0;
        // Keeping the collect state here is the one difference from setBaseQuestionBean's reset
        // block.
        this.isCollect=bean.getIsCollect();
        this.collectTime=bean.getCollectTime();
        this.myAnswer="";
        this.sort=bean.getSort();
        this.isCommon=bean.getIsCommon();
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

    public void setId(Long id) {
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

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public void setProviceId(int proviceId) {
        this.proviceId = proviceId;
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
}
