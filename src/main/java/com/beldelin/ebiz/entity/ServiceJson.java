/*
 * Holds an id, three float grades for packing, manner and speed, and a text content, each behind a
 * getter and setter that pass values through; toString prints all five fields.
 */
package com.beldelin.ebiz.entity;

public class ServiceJson {

    private int id;
    /**
     * Float grades keep fractions such as 4.5 and print as 4.5 or 5.0 in toString; an unset grade
     * reads 0.0.
     */
    private float packGrade;
    private float mannerGrade;
    private float speedGrade;
    /**
     * A String here, whereas ServiceEvalution types content as Object.
     */
    private String content;


    @Override
    public String toString() {
        return "ServiceJson{" +
                "id=" + id +
                ", packGrade=" + packGrade +
                ", mannerGrade=" + mannerGrade +
                ", speedGrade=" + speedGrade +
                ", content='" + content + '\'' +
                '}';
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getPackGrade() {
        return packGrade;
    }

    public void setPackGrade(float packGrade) {
        this.packGrade = packGrade;
    }

    public float getMannerGrade() {
        return mannerGrade;
    }

    public void setMannerGrade(float mannerGrade) {
        this.mannerGrade = mannerGrade;
    }

    public float getSpeedGrade() {
        return speedGrade;
    }

    public void setSpeedGrade(float speedGrade) {
        this.speedGrade = speedGrade;
    }
}
