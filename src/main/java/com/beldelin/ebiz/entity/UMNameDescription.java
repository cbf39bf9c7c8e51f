/*
 * Describes one unit of measure by its code, its display name and a flag string. Plain setters
 * store these values as given and getters read them back.
 */
package com.beldelin.ebiz.entity;

/**
 * 功能描述：单位名称描述类
 */
public class UMNameDescription {
    /**
     * 单位主码
     */
    private String umCode;
    /**
     * 常用
     */
    private String BaseFlag;
    /**
     * 单位名称
     */
    private String umName;

    public void setUmCode(String umCode) {
        this.umCode = umCode;
    }

    public void setBaseFlag(String baseFlag) {
        BaseFlag = baseFlag;
    }

    public void setUmName(String umName) {
        this.umName = umName;
    }

    public String getUmCode() {
        return umCode;
    }

    public String getBaseFlag() {
        return BaseFlag;
    }

    public String getUmName() {
        return umName;
    }

    /**
     * The printed label is DescriptionUMName rather than the class name, so searches through log
     * output must look for that text.
     */
    @Override
    public String toString() {
        return "DescriptionUMName{" +
                "umCode='" + umCode + '\'' +
                ", BaseFlag='" + BaseFlag + '\'' +
                ", umName='" + umName + '\'' +
                '}';
    }

}
