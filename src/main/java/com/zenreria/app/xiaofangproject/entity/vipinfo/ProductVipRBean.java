/*
 * Carries one product record: a long id, text for banner, title and the two money amounts, and
 * ints for an operation flag and validity. Accessors pass values straight through, with no
 * validation, defaults beyond Java's, or formatting.
 */
package com.zenreria.app.xiaofangproject.entity.vipinfo;

public class ProductVipRBean {

    private String banner;
    private long id;
    private int isExistOperation;
    /**
     * Both money amounts are kept as text, so this class does no arithmetic or parsing on them and
     * returns them exactly as set.
     */
    private String money;
    private String saveMoney;
    private String title;
    private int validity;

    public String getBanner() {
        return banner;
    }

    public long getId() {
        return id;
    }

    public int getIsExistOperation() {
        return isExistOperation;
    }

    public String getMoney() {
        return money;
    }

    public String getSaveMoney() {
        return saveMoney;
    }

    public String getTitle() {
        return title;
    }

    public int getValidity() {
        return validity;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsExistOperation(int isExistOperation) {
        this.isExistOperation = isExistOperation;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setSaveMoney(String saveMoney) {
        this.saveMoney = saveMoney;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }
}
