/*
 * Groups eight String values, each reached through its own getter and setter that store and return
 * the value unchanged. Nothing relates the fields to one another, and every field starts as null.
 * Unlike the other entities here, the class has no toString override, so printing an instance
 * shows only the default class-name-and-hash form and none of the field values.
 */
package com.beldelin.ebiz.entity;

public class UserTesting {
     private String ba_entity;
     private String ba_user;
     private String ba_entityCatalog;
     private String crmListingDetail;
     private String ba_categoryDetail;
     private String ba_item;
     private String ba_organization;
     private String ba_std_item;

    /**
     * Setters accept null or empty strings without checks, and the accessor pairs do not follow
     * the field declaration order.
     */
    public String getBa_user() {
        return ba_user;
    }

    public void setBa_user(String ba_user) {
        this.ba_user = ba_user;
    }

    public String getBa_entity() {
        return ba_entity;
    }

    public void setBa_entity(String ba_entity) {
        this.ba_entity = ba_entity;
    }

    public String getBa_entityCatalog() {
        return ba_entityCatalog;
    }

    public void setBa_entityCatalog(String ba_entityCatalog) {
        this.ba_entityCatalog = ba_entityCatalog;
    }

    public String getCrmListingDetail() {
        return crmListingDetail;
    }

    public void setCrmListingDetail(String crmListingDetail) {
        this.crmListingDetail = crmListingDetail;
    }

    public String getBa_categoryDetail() {
        return ba_categoryDetail;
    }

    public void setBa_categoryDetail(String ba_categoryDetail) {
        this.ba_categoryDetail = ba_categoryDetail;
    }

    public String getBa_item() {
        return ba_item;
    }

    public void setBa_item(String ba_item) {
        this.ba_item = ba_item;
    }

    public String getBa_organization() {
        return ba_organization;
    }

    public void setBa_organization(String ba_organization) {
        this.ba_organization = ba_organization;
    }

    public String getBa_std_item() {
        return ba_std_item;
    }

    public void setBa_std_item(String ba_std_item) {
        this.ba_std_item = ba_std_item;
    }
}
