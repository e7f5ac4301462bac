package com.zenreria.app.xiaofangproject.entity.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ExamConfigBean {

    @Id(autoincrement = true)
    private Long id;
    /**
     * 所属专业
     */
    private int proviceId;

    /**
     * 版本
     */
    private int version;
    /**
     * 新增版本
     */
    private int addVersion;
    /**
     * 删除版本
     */
    private int deleteVersion;
    /**
     * 级别
     */
    private int level;
    /**
     * 序列
     */
    private int sequence;
    /**
     * 精简所占题目数量
     */
    private int jingjianIndex;
    /**
     * 秘密1所占比
     */
    private int securityOneIndex;
    /**
     * 秘密2所占比
     */
    private int securityTwoIndex;
    /**
     * 秘密3所占比
     */
    private int securityThreeIndex;
    /**
     * 秘密4所占比
     */
    private int securityFourIndex;
    /**
     * 判断题
     */
    private int jugeType;
    /**
     * 单选
     */
    private int singleType;
    /**
     * 多选
     */
    private int multipleType;
    /**
     * 填空
     */
    private int finishType;
    /**
     * 简答
     */
    private int notFinishType;
    /**
     * 秘密规定正确率
     */
    private int rightType;
    /**
     * 秘密规定错误率
     */
    private int errorType;
    /**
     * 低频规定正确率
     */
    private int arightType;
    /**
     * 低频规定错误率
     */
    private int brightType;
    /**
     * 生疏规定正确率
     */
    private int crightType;
    /**
     * 生疏规定错误率
     */
    private int drightType;
    /**
     * 利用多少口诀或技巧
     */
    private String skillId;
    /**
     * 利用多少口诀或技巧的内容
     */
    private String skillContent;


    /**
     * 规定哪些题目属于低频或生疏
     */
    private String skillIndex;
    /**
     * 题目顺序
     */
    private int sort = 0;
    /**
     * 是否是通用题目
     */
    private int isCommon = 0;
    @Generated(hash = 34796933)
    public ExamConfigBean(Long id, int proviceId, int version, int addVersion,
            int deleteVersion, int level, int sequence, int jingjianIndex,
            int securityOneIndex, int securityTwoIndex, int securityThreeIndex,
            int securityFourIndex, int jugeType, int singleType, int multipleType,
            int finishType, int notFinishType, int rightType, int errorType,
            int arightType, int brightType, int crightType, int drightType,
            String skillId, String skillContent, int sort, int isCommon,
            String skillIndex) {
        this.id = id;
        this.proviceId = proviceId;
        this.version = version;
        this.addVersion = addVersion;
        this.deleteVersion = deleteVersion;
        this.level = level;
        this.sequence = sequence;
        this.jingjianIndex = jingjianIndex;
        this.securityOneIndex = securityOneIndex;
        this.securityTwoIndex = securityTwoIndex;
        this.securityThreeIndex = securityThreeIndex;
        this.securityFourIndex = securityFourIndex;
        this.jugeType = jugeType;
        this.singleType = singleType;
        this.multipleType = multipleType;
        this.finishType = finishType;
        this.notFinishType = notFinishType;
        this.rightType = rightType;
        this.errorType = errorType;
        this.arightType = arightType;
        this.brightType = brightType;
        this.crightType = crightType;
        this.drightType = drightType;
        this.skillId = skillId;
        this.skillContent = skillContent;
        this.sort = sort;
        this.isCommon = isCommon;
        this.skillIndex = skillIndex;
    }

    @Generated(hash = 163023854)
    public ExamConfigBean() {
    }
    public int getAddVersion() {
        return this.addVersion;
    }

    public int getArightType() {
        return this.arightType;
    }
   public int getBrightType() {
        return this.brightType;
    }
    public int getCrightType() {
        return this.crightType;
    }
    public int getDeleteVersion() {
        return this.deleteVersion;
    }
    public int getDrightType() {
        return this.drightType;
    }
    public int getErrorType() {
        return this.errorType;
    }
    public int getFinishType() {
        return this.finishType;
    }
      public Long getId() {
        return this.id;
    }
    public int getIsCommon() {
        return this.isCommon;
    }
   public int getJingjianIndex() {
        return this.jingjianIndex;
    }
    public int getJugeType() {
        return this.jugeType;
    }
    public int getLevel() {
        return this.level;
    }
   public int getMultipleType() {
        return this.multipleType;
    }
  public int getNotFinishType() {
        return this.notFinishType;
    }
    public int getProviceId() {
        return this.proviceId;
    }
    public int getRightType() {
        return this.rightType;
    }
     public int getSecurityFourIndex() {
        return this.securityFourIndex;
    }

    public int getSecurityOneIndex() {
        return this.securityOneIndex;
    }
    public int getSecurityThreeIndex() {
        return this.securityThreeIndex;
    }
   public int getSecurityTwoIndex() {
        return this.securityTwoIndex;
    }
       public int getSequence() {
        return this.sequence;
    }
   public int getSingleType() {
        return this.singleType;
    }
   public String getSkillContent() {
        return this.skillContent;
    }
     public String getSkillId() {
        return this.skillId;
    }
    public String getSkillIndex() {
        return this.skillIndex;
    }
    public int getSort() {
        return this.sort;
    }
     public int getVersion() {
        return this.version;
    }
     public void setAddVersion(int addVersion) {
        this.addVersion = addVersion;
    }

    public void setArightType(int arightType) {
        this.arightType = arightType;
    }

    public void setBrightType(int brightType) {
        this.brightType = brightType;
    }

    public void setCrightType(int crightType) {
        this.crightType = crightType;
    }

    public void setDeleteVersion(int deleteVersion) {
        this.deleteVersion = deleteVersion;
    }

    public void setDrightType(int drightType) {
        this.drightType = drightType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public void setFinishType(int finishType) {
        this.finishType = finishType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsCommon(int isCommon) {
        this.isCommon = isCommon;
    }

    public void setJingjianIndex(int jingjianIndex) {
        this.jingjianIndex = jingjianIndex;
    }

    public void setJugeType(int jugeType) {
        this.jugeType = jugeType;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMultipleType(int multipleType) {
        this.multipleType = multipleType;
    }

    public void setNotFinishType(int notFinishType) {
        this.notFinishType = notFinishType;
    }

    public void setProviceId(int proviceId) {
        this.proviceId = proviceId;
    }

    public void setRightType(int rightType) {
        this.rightType = rightType;
    }

    public void setSecurityFourIndex(int securityFourIndex) {
        this.securityFourIndex = securityFourIndex;
    }

    public void setSecurityOneIndex(int securityOneIndex) {
        this.securityOneIndex = securityOneIndex;
    }

    public void setSecurityThreeIndex(int securityThreeIndex) {
        this.securityThreeIndex = securityThreeIndex;
    }

    public void setSecurityTwoIndex(int securityTwoIndex) {
        this.securityTwoIndex = securityTwoIndex;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setSingleType(int singleType) {
        this.singleType = singleType;
    }

    public void setSkillContent(String skillContent) {
        this.skillContent = skillContent;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public void setSkillIndex(String skillIndex) {
        this.skillIndex = skillIndex;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
