/*
 * Holds four integer totals with plain getters and setters and no checks, so any int, including a
 * negative one, is stored as given. A total that was never set reads as 0, the Java default for an
 * int field.
 */
package com.zenreria.app.xiaofangproject.entity.vipinfo;

public class LimitRBean {

    private int lazyTotal;
    private int questionTotal;
    private int simpleTotal;
    private int specialTotal;

    public int getLazyTotal() {
        return lazyTotal;
    }

    public int getQuestionTotal() {
        return questionTotal;
    }

    public int getSimpleTotal() {
        return simpleTotal;
    }

    public int getSpecialTotal() {
        return specialTotal;
    }

    public void setLazyTotal(int lazyTotal) {
        this.lazyTotal = lazyTotal;
    }

    public void setQuestionTotal(int questionTotal) {
        this.questionTotal = questionTotal;
    }

    public void setSimpleTotal(int simpleTotal) {
        this.simpleTotal = simpleTotal;
    }

    public void setSpecialTotal(int specialTotal) {
        this.specialTotal = specialTotal;
    }
}
