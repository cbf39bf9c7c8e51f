/*
 * Holds one points entry: an amount, a channel, a date kept as a String and a related document
 * code, each set and read independently.
 */
package com.beldelin.ebiz.entity;

public class Integral {

    /**
     * A double, so fractional point amounts are kept; it is 0.0 until set.
     */
    private double Points;
    private String ChangeChannel;
    private String PointsDate;

    @Override
    public String toString() {
        return "Integral{" +
                "Points='" + Points + '\'' +
                ", ChangeChannel='" + ChangeChannel + '\'' +
                ", PointsDate='" + PointsDate + '\'' +
                ", RelatedDocCode='" + RelatedDocCode + '\'' +
                '}';
    }

    /**
     * Declared after toString, which still reads it; declaration order of fields does not affect
     * method bodies in Java.
     */
    private String RelatedDocCode;

    public double getPoints() {
        return Points;
    }

    public void setPoints(double points) {
        Points = points;
    }

    public String getChangeChannel() {
        return ChangeChannel;
    }

    public void setChangeChannel(String changeChannel) {
        ChangeChannel = changeChannel;
    }

    public String getPointsDate() {
        return PointsDate;
    }

    public void setPointsDate(String pointsDate) {
        PointsDate = pointsDate;
    }

    public void setRelatedDocCode(String relatedDocCode) {
        RelatedDocCode = relatedDocCode;
    }

    public String getRelatedDocCode() {
        return RelatedDocCode;
    }
}
