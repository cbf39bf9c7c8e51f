/*
 * Setter-only holder of an invoice's alias, title, postal address, contact name and mobile, all as
 * strings.
 */
package com.beldelin.ebiz.entity;

/**
 * 新建/修改发票提交内容（invoicejson）；id 只在修改时设置，新建时不发送
 */
public class InvoiceJson {

    /**
     * This is an Integer, so an unset id stays null. Gson, as DataFactory.toJson uses it, leaves
     * null fields out, so a new invoice goes out without an id.
     */
    private Integer id;
    private String alias;
    private String title;
    private String postAddress;
    private String contactName;
    private String mobile;

    /**
     * Takes an int and boxes it, so once it is called the id cannot go back to null.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPostAddress(String postAddress) {
        this.postAddress = postAddress;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
