/*
 * Holds one shopping-cart line as a plain mutable bean: item identity, unit and activity prices,
 * unit of measure, quantity, promotion details, sellable stock, weight and a selection flag. Each
 * field has a matching getter and setter that store and return the value unchanged, with no
 * validation, and toString prints every field. The class is Serializable but declares no
 * serialVersionUID, so the JVM derives one from the class structure; adding, removing or retyping
 * a field makes earlier serialized instances unreadable.
 */
package com.beldelin.ebiz.entity;

import java.io.Serializable;

/**
 * 功能描述：购物车实例类
 */

public class ShoppingDate implements Serializable {
    /**
     * Fields keep their capitalized names while the accessors use bean-style names, for example
     * ItemCode behind getItemCode and setItemCode.
     */
    private String ItemCode;//商品编码
    /**
     * UnitPrice and ItemPrice are stored separately, and nothing in this class derives one from
     * the other or from ItemQty, so any line total has to be computed by the caller.
     */
    private double UnitPrice;//单位价格
    private String umCode;//单位主码
    private String umName;//单位名称
    private double ItemPrice;//商品活动价格
    private int ItemQty;//数量
    private String ItemName;//商品名
    private int CartID;//购物车ID
    private int ItemID;//商品ID
    /**
     * Userable is a plain int status code with no range enforced; an instance that was never set
     * reads 0.
     */
    private int Userable;//购物车生效状态
    private String ItemPackingSpec;//商品包装规格
    private String PromotionType;//促销类型
    private String PromotionName;//促销名称
    private String QtyTip;//数量提示
    /**
     * NoStock is an int count; a new instance holds 0 until setNoStock is called.
     */
    private int NoStock;//可售库存数量
    private double GrossWeight;//商品单件公斤数
    /**
     * check defaults to false, so a freshly built cart line stays unselected until setCheck(true)
     * is called.
     */
    private boolean check; //是否选中

    /**
     * String fields print quoted and a null one prints as 'null', for example ItemCode null gives
     * ItemCode='null'; numeric and boolean fields print bare.
     */
    @Override
    public String toString() {
        return "ShoppingDate{" +
                "ItemCode='" + ItemCode + '\'' +
                ", UnitPrice=" + UnitPrice +
                ", umCode='" + umCode + '\'' +
                ", umName='" + umName + '\'' +
                ", ItemPrice=" + ItemPrice +
                ", ItemQty=" + ItemQty +
                ", ItemName='" + ItemName + '\'' +
                ", CartID=" + CartID +
                ", ItemID=" + ItemID +
                ", Userable=" + Userable +
                ", ItemPackingSpec='" + ItemPackingSpec + '\'' +
                ", PromotionType='" + PromotionType + '\'' +
                ", PromotionName='" + PromotionName + '\'' +
                ", QtyTip='" + QtyTip + '\'' +
                ", NoStock=" + NoStock +
                ", GrossWeight=" + GrossWeight +
                ", check=" + check +
                '}';
    }

    public String getQtyTip() {
        return QtyTip;
    }

    public void setQtyTip(String qtyTip) {
        QtyTip = qtyTip;
    }

    public int getNoStock() {
        return NoStock;
    }

    public void setNoStock(int noStock) {
        NoStock = noStock;
    }

    public String getPromotionType() {
        return PromotionType;
    }

    public void setPromotionType(String promotionType) {
        PromotionType = promotionType;
    }

    public String getPromotionName() {
        return PromotionName;
    }

    public void setPromotionName(String promotionName) {
        PromotionName = promotionName;
    }

    public int getUserable() {
        return Userable;
    }

    public void setUserable(int userable) {
        Userable = userable;
    }

    public double getGrossWeight() {
        return GrossWeight;
    }

    public void setGrossWeight(double grossWeight) {
        GrossWeight = grossWeight;
    }

    /**
     * The boolean uses the isCheck form rather than getCheck, which is the JavaBeans form for a
     * primitive boolean property.
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public void setUnitPrice(double unitPrice) {
        UnitPrice = unitPrice;
    }

    public void setUmCode(String umCode) {
        this.umCode = umCode;
    }

    public void setUmName(String umName) {
        this.umName = umName;
    }

    public void setItemPrice(double itemPrice) {
        ItemPrice = itemPrice;
    }

    public void setItemQty(int itemQty) {
        ItemQty = itemQty;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public void setCartID(int cartID) {
        CartID = cartID;
    }

    public void setItemID(int itemID) {
        ItemID = itemID;
    }

    public void setItemPackingSpec(String itemPackingSpec) {
        ItemPackingSpec = itemPackingSpec;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public double getUnitPrice() {
        return UnitPrice;
    }

    public String getUmCode() {
        return umCode;
    }

    public String getUmName() {
        return umName;
    }

    public double getItemPrice() {
        return ItemPrice;
    }

    public int getItemQty() {
        return ItemQty;
    }

    public String getItemName() {
        return ItemName;
    }

    public int getCartID() {
        return CartID;
    }

    public int getItemID() {
        return ItemID;
    }

    public String getItemPackingSpec() {
        return ItemPackingSpec;
    }

}
