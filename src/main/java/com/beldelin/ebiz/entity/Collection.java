/*
 * Holds a saved item: collection ID, entity ID, category ID, item ID and code, name, standard item
 * ID, unit code, packing spec and an integer price. There are only plain getters and setters and
 * no toString override, so printing an instance shows the default Object form. The simple name
 * clashes with java.util.Collection, so a file that imports both must fully qualify one of them.
 */
package com.beldelin.ebiz.entity;

public class Collection {

    private int CollectionID;
    private int EntityID;
    private int CategoryID;
    private String ItemCode;
    /**
     * An int here, while CategoryID stores ItemPrice as a double. Copying from there needs a cast
     * that drops the fraction, so 12.5 becomes 12.
     */
    private int ItemPrice;
    private String ItemName;
    private int StdItemID;
    private String UMCode;
    private int ItemID;
    private String ItemPackingSpec;

    public int getEntityID() {
        return EntityID;
    }

    public void setEntityID(int EntityID) {
        this.EntityID = EntityID;
    }

    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int CategoryID) {
        this.CategoryID = CategoryID;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String ItemCode) {
        this.ItemCode = ItemCode;
    }

    public int getCollectionID() {
        return CollectionID;
    }

    public void setCollectionID(int CollectionID) {
        this.CollectionID = CollectionID;
    }

    public int getItemPrice() {
        return ItemPrice;
    }

    public void setItemPrice(int ItemPrice) {
        this.ItemPrice = ItemPrice;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }

    public int getStdItemID() {
        return StdItemID;
    }

    public void setStdItemID(int StdItemID) {
        this.StdItemID = StdItemID;
    }

    public String getUMCode() {
        return UMCode;
    }

    public void setUMCode(String UMCode) {
        this.UMCode = UMCode;
    }

    public int getItemID() {
        return ItemID;
    }

    public void setItemID(int ItemID) {
        this.ItemID = ItemID;
    }

    public String getItemPackingSpec() {
        return ItemPackingSpec;
    }

    public void setItemPackingSpec(String ItemPackingSpec) {
        this.ItemPackingSpec = ItemPackingSpec;
    }
}
