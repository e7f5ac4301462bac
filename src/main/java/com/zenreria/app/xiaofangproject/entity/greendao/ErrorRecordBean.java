package com.zenreria.app.xiaofangproject.entity.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.util.Objects;

@Entity
public class ErrorRecordBean {
    @Id(autoincrement = true)
    private Long id;

    private String createTime;

    private int proviceId;
    /**
     * 级别
     */
    private int level;

    @Generated(hash = 147572000)
    public ErrorRecordBean(Long id, String createTime, int proviceId, int level) {
        this.id = id;
        this.createTime = createTime;
        this.proviceId = proviceId;
        this.level = level;
    }

    @Generated(hash = 1593809576)
    public ErrorRecordBean() {
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ErrorRecordBean that = (ErrorRecordBean) o;
        return Objects.equals(id, that.id);
    }

    public String getCreateTime() {
        return createTime;
    }

    public Long getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public int getProviceId() {
        return proviceId;
    }

    @Override
    public int hashCode() {

        return Objects.hash(id);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setProviceId(int proviceId) {
        this.proviceId = proviceId;
    }
}
