/*
 * Coupon record mapped by ORMLite to the table named in Content.COUPON_SQL, with each annotated
 * field bound to a column of the same name. couponID is the generated key, while id is an ordinary
 * column. The public no-argument constructor lets ORMLite build objects from rows, and
 * Serializable lets a whole instance go through Java serialization.
 */
package com.beldelin.ebiz.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 优惠券的信息
 */
@DatabaseTable(tableName = Content.COUPON_SQL)
public class Coupon implements Serializable{
    /**
     * A plain stored column, separate from the generated couponID, so the two values can differ.
     */
    @DatabaseField(columnName = "id")
    private int id;
    /**
     * Stored and printed like the other fields. This class gives no meaning to its value.
     */
    @DatabaseField(columnName = "bol")
    private boolean bol;

    @DatabaseField(columnName = "couponName")
    private String couponName;
    /**
     * Start and end times are longs. This class applies no unit or range check, and nothing orders
     * start before end.
     */
    @DatabaseField(columnName = "endedDate")
    private long endedDate;
    @DatabaseField(columnName = "couponType")
    private int couponType;
    @DatabaseField(columnName = "couponStatus")
    private int couponStatus;
    @DatabaseField(columnName = "restriction")
    private String restriction;
    /**
     * An int with no bound applied here.
     */
    @DatabaseField(columnName = "limit")
    private int limit;
    @DatabaseField(columnName = "entityID")
    private int entityID;
    @DatabaseField(columnName = "startedDate")
    private long startedDate;
    /**
     * generatedId makes the database assign this on insert, and ORMLite writes the new key back
     * into the field.
     */
    @DatabaseField(generatedId = true)
    private int couponID;
    @DatabaseField(columnName = "randomCode")
    private int randomCode;
    @DatabaseField(columnName = "couponCode")
    private String couponCode;
    /**
     * An int, so denominations cannot hold fractional amounts.
     */
    @DatabaseField(columnName = "denomination")
    private int denomination;

    /**
     * ORMLite needs a no-argument constructor to create objects when reading rows.
     */
    public Coupon() {
    }

    @Override
    public String toString() {
        // Labels the output "DataBean" rather than the class name, and lists bol last although it
        // is declared second.
        return "DataBean{" +
                "id=" + id +
                ", couponName='" + couponName + '\'' +
                ", endedDate=" + endedDate +
                ", couponType=" + couponType +
                ", couponStatus=" + couponStatus +
                ", restriction='" + restriction + '\'' +
                ", limit=" + limit +
                ", entityID=" + entityID +
                ", startedDate=" + startedDate +
                ", couponID=" + couponID +
                ", randomCode=" + randomCode +
                ", couponCode='" + couponCode + '\'' +
                ", denomination=" + denomination +
                ", bol=" + bol +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isBol() {
        return bol;
    }

    public void setBol(boolean bol) {
        this.bol = bol;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setEndedDate(long endedDate) {
        this.endedDate = endedDate;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void setCouponStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setRestriction(String restriction) {
        this.restriction = restriction;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setEntityID(int entityID) {
        this.entityID = entityID;
    }

    public void setStartedDate(long startedDate) {
        this.startedDate = startedDate;
    }

    public void setCouponID(int couponID) {
        this.couponID = couponID;
    }

    public void setRandomCode(int randomCode) {
        this.randomCode = randomCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setDenomination(int denomination) {
        this.denomination = denomination;
    }

    public String getCouponName() {
        return couponName;
    }

    public long getEndedDate() {
        return endedDate;
    }

    public int getCouponType() {
        return couponType;
    }

    public int getCouponStatus() {
        return couponStatus;
    }

    public String getRestriction() {
        return restriction;
    }

    public int getLimit() {
        return limit;
    }

    public int getEntityID() {
        return entityID;
    }

    public long getStartedDate() {
        return startedDate;
    }

    public int getCouponID() {
        return couponID;
    }

    public int getRandomCode() {
        return randomCode;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public int getDenomination() {
        return denomination;
    }
}
