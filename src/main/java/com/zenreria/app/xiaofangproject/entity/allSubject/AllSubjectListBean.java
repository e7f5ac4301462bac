/*
 * Holds a subject and its courses for a two-level picker from the Android-PickerView library. Each
 * level supplies its label through getPickerViewText: the subject gives its name and each course
 * gives its courseName.
 */
package com.zenreria.app.xiaofangproject.entity.allSubject;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * No serialVersionUID is declared here or in the nested class, so Java computes one from the class
 * shape, and changing fields makes earlier serialized copies unreadable.
 */
public class AllSubjectListBean implements IPickerViewData, Serializable {

    private String id;
    private String name;
    private List<DataListBean> dataList;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AllSubjectListBean that = (AllSubjectListBean) o;
        // Compares id and name only, so two subjects with id "1" and name "A" but different course
        // lists are equal, and a HashSet holding both keeps just one.
        return Objects.equals(id, that.id) &&
                Objects.equals(name, that.name);
    }

    public List<DataListBean> getDataList() {
        // Creates and stores an empty list on first access, so this getter never returns null.
        // Items added to the returned list stay in the bean, and the same holds after
        // setDataList(null).
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return dataList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class DataListBean implements IPickerViewData, Serializable {

        private String level;
        private String courseName;
        private String isRecheck;
        private String img;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DataListBean that = (DataListBean) o;
            // Compares level and courseName only, so courses that differ just in img or isRecheck
            // count as equal; hashCode uses the same two fields.
            return Objects.equals(level, that.level) &&
                    Objects.equals(courseName, that.courseName);

        }

        public String getCourseName() {
            return courseName;
        }

        public String getImg() {
            return img;
        }

        public String getIsRecheck() {
            return isRecheck;
        }

        public String getLevel() {
            return level;
        }

        @Override
        public int hashCode() {
            return Objects.hash(level, courseName);
        }

        @Override
        public String getPickerViewText() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIsRecheck(String isRecheck) {
            this.isRecheck = isRecheck;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }
}
