/*
 * Wraps a single double point total with a getter, a setter and toString; a new instance holds
 * 0.0.
 */
package com.beldelin.ebiz.entity;

public class TotalPoints {
    private double totalPoints;

    @Override
    public String toString() {
        return "TotalPoints{" +
                "totalPoints='" + totalPoints + '\'' +
                '}';
    }

    public double getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(double totalPoints) {
        this.totalPoints = totalPoints;
    }
}
