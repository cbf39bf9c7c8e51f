/*
 * Holds one item to be reviewed, with its code, spec, name, entity ID and review ID, plus a
 * toString whose text starts with ListBean.
 */
package com.beldelin.ebiz.entity;

public class OrderEvalution {
    //itemCode
    private String ItemCode;
    private String ItemSpec;
    private String ItemName;
    private int entityID;
    /**
     * Both int IDs default to 0 when unset.
     */
    private int CrmItemReviewID;

    /**
     * String fields print in single quotes and ints bare, e.g. entityID=0 when never set.
     */
    @Override
    public String toString() {
        return "ListBean{" +
                "ItemCode='" + ItemCode + '\'' +
                ", ItemSpec='" + ItemSpec + '\'' +
                ", ItemName='" + ItemName + '\'' +
                ", entityID=" + entityID +
                ", CrmItemReviewID=" + CrmItemReviewID +
                '}';
    }

    public String getItemCode() {
        return ItemCode;
    }

    /**
     * The parameter differs from the field only by case, so assignment needs no this. prefix.
     */
    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public String getItemSpec() {
        return ItemSpec;
    }

    public void setItemSpec(String itemSpec) {
        ItemSpec = itemSpec;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public int getEntityID() {
        return entityID;
    }

    public void setEntityID(int entityID) {
        this.entityID = entityID;
    }

    public int getCrmItemReviewID() {
        return CrmItemReviewID;
    }

    public void setCrmItemReviewID(int crmItemReviewID) {
        CrmItemReviewID = crmItemReviewID;
    }
}
