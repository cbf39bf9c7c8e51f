/*
 * Unit entry used in classification: a unit code and name, a base flag kept as a string, and an
 * integer Factor2. Each field has a plain getter and setter, and toString prints all four.
 */
package com.beldelin.ebiz.entity;

/**
 * 分类里的 UMName
 */

public class ClassifyUMName {

    /**
     * An int, so a fractional factor cannot be held. Nothing in this class applies it to any
     * quantity.
     */
    private int Factor2;
    private String BaseFlag;
    private String UMCode;
    private String UMName;

    public int getFactor2() {
        return Factor2;
    }

    public void setFactor2(int Factor2) {
        this.Factor2 = Factor2;
    }

    public String getBaseFlag() {
        return BaseFlag;
    }

    public void setBaseFlag(String BaseFlag) {
        this.BaseFlag = BaseFlag;
    }

    public String getUMCode() {
        return UMCode;
    }

    public void setUMCode(String UMCode) {
        this.UMCode = UMCode;
    }

    public String getUMName() {
        return UMName;
    }

    public void setUMName(String UMName) {
        this.UMName = UMName;
    }

    @Override
    public String toString() {
        return "ClassifyUMName{" +
                "Factor2=" + Factor2 +
                ", BaseFlag='" + BaseFlag + '\'' +
                ", UMCode='" + UMCode + '\'' +
                ", UMName='" + UMName + '\'' +
                '}';
    }
}
