/*
 * Holds one contact entry: a contact String, two int codes and a url, all set and read through
 * plain accessors with no checks.
 */
package com.zenreria.app.xiaofangproject.entity.lianxifangshi;

public class ContactWayRBean {

    private String contact;
    /**
     * contactType and type are independent ints with no meaning shown here; both default to 0 when
     * never set.
     */
    private int contactType;
    private int type;
    private String url;

    public String getContact() {
        return contact;
    }

    public int getContactType() {
        return contactType;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
