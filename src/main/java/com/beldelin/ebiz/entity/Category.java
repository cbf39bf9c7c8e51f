/*
 * Plain holder for a category's numeric ID, code and name, plus a boolean flag that defaults to
 * false and changes only through setAboolean. toString prints all four fields under the label
 * "Categrory".
 */
package com.beldelin.ebiz.entity;

public class Category {

    private int CategoryID;
    private String CategoryCode;
    private String CategoryName;
    /**
     * The explicit false matches the Java default for boolean. Inside this class only isAboolean
     * and toString read it.
     */
    private boolean aboolean = false;


    @Override
    public String toString() {
        return "Categrory{" +
                "CategoryID=" + CategoryID +
                ", CategoryCode='" + CategoryCode + '\'' +
                ", CategoryName='" + CategoryName + '\'' +
                ", aboolean=" + aboolean +
                '}';
    }

    public boolean isAboolean() {
        return aboolean;
    }

    public void setAboolean(boolean aboolean) {
        this.aboolean = aboolean;
    }

    public void setCategoryID(int CategoryID) {
        this.CategoryID = CategoryID;
    }

    public void setCategoryCode(String CategoryCode) {
        this.CategoryCode = CategoryCode;
    }

    public void setCategoryName(String CategoryName) {
        this.CategoryName = CategoryName;
    }


    public int getCategoryID() {
        return CategoryID;
    }

    public String getCategoryCode() {
        return CategoryCode;
    }

    public String getCategoryName() {
        return CategoryName;
    }

}
