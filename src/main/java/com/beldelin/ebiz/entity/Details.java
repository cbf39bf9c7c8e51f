/*
 * Holds one order as a plain data object: identifiers, String dates, a status code, payment and
 * shipment codes, a set of separate monetary amounts, one nested address and a list of line items.
 * Every field is read and written only through its own getter and setter. No method derives one
 * value from another, so totals, discounts and item lines stay exactly as the caller set them. The
 * two static nested classes are standalone beans that the order holds by reference. The toString
 * methods chain, so printing an order also prints its address and its line-item list.
 */
package com.beldelin.ebiz.entity;

import java.util.List;

public class Details {
    /**
     * Explicitly starts at 0, the same value an int field gets by default, so a code that was
     * never set reads as 0 and cannot be told apart from a real code of 0.
     */
    private int paymentMethodCode=0;
    /**
     * Kept apart from orderID; no accessor copies one into the other, so setting id leaves orderID
     * at 0 unless it is set too.
     */
    private int id;
    /**
     * Backs two accessor pairs, isNewRecord/setNewRecord and isIsNewRecord/setIsNewRecord; under
     * JavaBean naming they surface as the properties newRecord and isNewRecord, yet both read and
     * write this one field.
     */
    private boolean isNewRecord;
    /**
     * Dates in this class are raw Strings with no parsing or format check, so any text, including
     * null, is stored as given.
     */
    private String createdDate;//创建时间
    private String orderCode;//订单代码
    private String requestDate;//要求交货日期
    /**
     * Not recomputed from orderDetail, subTotalAmt or the discount fields; it changes only through
     * setTotalAmount.
     */
    private double totalAmount;//合计
    /**
     * Any int is accepted; no range or allowed set of codes is enforced here.
     */
    private int status;//订单状态

    /**
     * Null until setSdOrderAddress is called; toString then prints it as null rather than failing.
     */
    private SdOrderAddressBean sdOrderAddress;

    /**
     * Null until set; the getter and setter pass the same List reference around, so adding items
     * through getOrderDetail() changes this order's contents.
     */
    private List<OrderDetailBean> orderDetail;

    public int getPaymentMethodCode() {
        return paymentMethodCode;
    }

    public void setPaymentMethodCode(int paymentMethodCode) {
        this.paymentMethodCode = paymentMethodCode;
    }

    /**
     * Separate from paymentMethodCode: neither setter touches the other field, so the two can hold
     * different values at once.
     */
    private int paymenTypeCode;//付款方式
    /**
     * Stored apart from paymenTypeCode; nothing here looks the name up from the code, so the pair
     * stays consistent only if both are set together.
     */
    private String dicName;//付款方式名称
    private int shipmentTermcode;//交货条件
    /**
     * Has two setters, one taking double and one taking int; both store into this double field.
     */
    private double totalDiscountAmt;//整单优惠
    private String comments;//备注
    private double deliveryCostAmt;//运费
    private double localTotalAmount;//本币合计
    private double walletAmount;//口袋金额
    private double localSubTotalAmt;//货款合计

    /**
     * Independent of id and of the orderID held by the nested address and line-item beans; setting
     * it here does not reach them.
     */
    private int orderID;
    private String updatedDate;
    private int buyerID;
    /**
     * The amounts in this group are stored as given; none is summed into totalAmount or checked
     * against it.
     */
    private double otherDeductAmt;
    private double subTotalAmt;
    /**
     * Distinct from totalDiscountAmt; each has its own setter and getter, so writing one leaves
     * the other unchanged.
     */
    private double totalDiscount;
    private double totalTaxAmount;

    /**
     * Reads isNewRecord under the JavaBean property name newRecord; isIsNewRecord returns the same
     * field.
     */
    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    /**
     * double overload; a double or float argument resolves here, since neither converts to int
     * implicitly.
     */
    public void setTotalDiscountAmt(double totalDiscountAmt) {
        this.totalDiscountAmt = totalDiscountAmt;
    }

    public void setOtherDeductAmt(double otherDeductAmt) {
        this.otherDeductAmt = otherDeductAmt;
    }

    public void setSubTotalAmt(double subTotalAmt) {
        this.subTotalAmt = subTotalAmt;
    }

    public void setTotalDiscount(double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of every field; concatenation calls toString on sdOrderAddress
        // and on the orderDetail list when they are non-null and prints null otherwise, so the
        // output nests the address and line items.
        return "Details{" +
                "id=" + id +
                ", isNewRecord=" + isNewRecord +
                ", createdDate='" + createdDate + '\'' +
                ", orderCode='" + orderCode + '\'' +
                ", requestDate='" + requestDate + '\'' +
                ", totalAmount=" + totalAmount +
                ", paymentMethodCode=" + paymentMethodCode +
                ", status=" + status +
                ", paymenTypeCode=" + paymenTypeCode +
                ", dicName='" + dicName + '\'' +
                ", shipmentTermcode=" + shipmentTermcode +
                ", totalDiscountAmt=" + totalDiscountAmt +
                ", comments='" + comments + '\'' +
                ", deliveryCostAmt=" + deliveryCostAmt +
                ", localTotalAmount=" + localTotalAmount +
                ", localSubTotalAmt='" + localSubTotalAmt + '\'' +
                ", walletAmount=" + walletAmount +
                ", orderID=" + orderID +
                ", updatedDate='" + updatedDate + '\'' +
                ", buyerID=" + buyerID +
                ", otherDeductAmt=" + otherDeductAmt +
                ", subTotalAmt=" + subTotalAmt +
                ", totalDiscount=" + totalDiscount +
                ", totalTaxAmount=" + totalTaxAmount +
                ", sdOrderAddress=" + sdOrderAddress +
                ", orderDetail=" + orderDetail +
                '}';
    }

    public double getWalletAmount() {
        return walletAmount;
    }

    public void setWalletAmount(double walletAmount) {
        this.walletAmount = walletAmount;
    }

    public double getLocalSubTotalAmt() {
        return localSubTotalAmt;
    }

    public void setLocalSubTotalAmt(double localSubTotalAmt) {
        this.localSubTotalAmt = localSubTotalAmt;
    }

    public double getLocalTotalAmount() {
        return localTotalAmount;
    }

    public void setLocalTotalAmount(double localTotalAmount) {
        this.localTotalAmount = localTotalAmount;
    }

    public double getDeliveryCostAmt() {
        return deliveryCostAmt;
    }

    public void setDeliveryCostAmt(double deliveryCostAmt) {
        this.deliveryCostAmt = deliveryCostAmt;
    }

    public double getTotalDiscountAmt() {
        return totalDiscountAmt;
    }

    /**
     * int overload, picked for int arguments; the value widens to double on assignment, so
     * setTotalDiscountAmt(5) stores 5.0 here, while setTotalDiscountAmt(5.5) goes to the double
     * overload and stores 5.5.
     */
    public void setTotalDiscountAmt(int totalDiscountAmt) {
        this.totalDiscountAmt = totalDiscountAmt;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public int getShipmentTermcode() {
        return shipmentTermcode;
    }

    public void setShipmentTermcode(int shipmentTermcode) {
        this.shipmentTermcode = shipmentTermcode;
    }

    public int getPaymenTypeCode() {
        return paymenTypeCode;
    }

    public void setPaymenTypeCode(int paymenTypeCode) {
        this.paymenTypeCode = paymenTypeCode;
    }

    public String getDicName() {
        return dicName;
    }

    public void setDicName(String dicName) {
        this.dicName = dicName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Same field as isNewRecord(); this pair exposes it under the JavaBean property name
     * isNewRecord instead of newRecord, so introspection of this class reports both properties.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public SdOrderAddressBean getSdOrderAddress() {
        return sdOrderAddress;
    }

    public void setSdOrderAddress(SdOrderAddressBean sdOrderAddress) {
        this.sdOrderAddress = sdOrderAddress;
    }

    /**
     * Returns the stored list itself, not a copy, or null if nothing was set.
     */
    public List<OrderDetailBean> getOrderDetail() {
        return orderDetail;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list show up in
     * this order.
     */
    public void setOrderDetail(List<OrderDetailBean> orderDetail) {
        this.orderDetail = orderDetail;
    }
    /**
     * Address record attached to an order; being static, it can be created and filled without a
     * Details instance and then attached with setSdOrderAddress.
     */
    public static class SdOrderAddressBean {
        /**
         * Apart from id, orderID and isNewRecord, every identifier and audit field in this bean is
         * a String, unlike InvoiceList, which uses int user IDs and long dates.
         */
        private String originalAddressID;
        private String addressRoleType;
        private String countryCode;
        private String regionCode;
        private String cityCode;
        private String recipient;
        private String addressLine1;
        private String addressLine2;
        private String portCode;
        private String zipCode;
        private String recipentPhone;
        private int id;
        private String addressName;
        /**
         * Stored as a String with no check on its value; this bean does not filter or hide
         * anything based on it.
         */
        private String delFlag;
        private boolean isNewRecord;

        private String createdUserID;
        private String updatedUserID;
        private String createdDate;

        private String updatedDate;
        private String version;
        /**
         * Its own copy of an order key; neither Details.setOrderID nor Details.setSdOrderAddress
         * writes it, so it matches the parent only if set separately.
         */
        private int orderID;

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        /**
         * Unlike the enclosing class, this bean has only the newRecord accessor pair for
         * isNewRecord.
         */
        public boolean isNewRecord() {
            return isNewRecord;
        }

        public void setNewRecord(boolean newRecord) {
            isNewRecord = newRecord;
        }

        public String getCreatedUserID() {
            return createdUserID;
        }

        public void setCreatedUserID(String createdUserID) {
            this.createdUserID = createdUserID;
        }

        public String getUpdatedUserID() {
            return updatedUserID;
        }

        public void setUpdatedUserID(String updatedUserID) {
            this.updatedUserID = updatedUserID;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getUpdatedDate() {
            return updatedDate;
        }

        public void setUpdatedDate(String updatedDate) {
            this.updatedDate = updatedDate;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getOrderID() {
            return orderID;
        }

        public void setOrderID(int orderID) {
            this.orderID = orderID;
        }

        public String getAddressName() {
            return addressName;
        }

        public void setAddressName(String addressName) {
            this.addressName = addressName;
        }

        public String getOriginalAddressID() {
            return originalAddressID;
        }

        public void setOriginalAddressID(String originalAddressID) {
            this.originalAddressID = originalAddressID;
        }

        public String getAddressRoleType() {
            return addressRoleType;
        }

        public void setAddressRoleType(String addressRoleType) {
            this.addressRoleType = addressRoleType;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getRecipient() {
            return recipient;
        }

        public void setRecipient(String recipient) {
            this.recipient = recipient;
        }

        public String getAddressLine1() {
            return addressLine1;
        }

        public void setAddressLine1(String addressLine1) {
            this.addressLine1 = addressLine1;
        }

        public String getAddressLine2() {
            return addressLine2;
        }

        public void setAddressLine2(String addressLine2) {
            this.addressLine2 = addressLine2;
        }

        public String getPortCode() {
            return portCode;
        }

        public void setPortCode(String portCode) {
            this.portCode = portCode;
        }

        public String getZipCode() {
            return zipCode;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }

        public String getRecipentPhone() {
            return recipentPhone;
        }

        public void setRecipentPhone(String recipentPhone) {
            this.recipentPhone = recipentPhone;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public String toString() {
            // Prints audit fields first, then address fields; every String is wrapped in quotes,
            // so a null field appears as 'null'.
            return "SdOrderAddressBean{" +
                    "id=" + id +
                    ", delFlag='" + delFlag + '\'' +
                    ", isNewRecord=" + isNewRecord +
                    ", createdUserID='" + createdUserID + '\'' +
                    ", updatedUserID='" + updatedUserID + '\'' +
                    ", createdDate='" + createdDate + '\'' +
                    ", updatedDate='" + updatedDate + '\'' +
                    ", version='" + version + '\'' +
                    ", orderID=" + orderID +
                    ", addressName='" + addressName + '\'' +
                    ", originalAddressID='" + originalAddressID + '\'' +
                    ", addressRoleType='" + addressRoleType + '\'' +
                    ", countryCode='" + countryCode + '\'' +
                    ", regionCode='" + regionCode + '\'' +
                    ", cityCode='" + cityCode + '\'' +
                    ", recipient='" + recipient + '\'' +
                    ", addressLine1='" + addressLine1 + '\'' +
                    ", addressLine2='" + addressLine2 + '\'' +
                    ", portCode='" + portCode + '\'' +
                    ", zipCode='" + zipCode + '\'' +
                    ", recipentPhone='" + recipentPhone + '\'' +
                    '}';
        }
    }
    /**
     * One order line with item identity, quantity, unit price, spec, unit name and gross weight;
     * nothing here multiplies quantity by price or totals weight.
     */
    public static  class OrderDetailBean {
        /**
         * Field names start with a capital while accessors follow JavaBean naming, so reflection
         * on fields sees ItemCode but introspection of getItemCode sees the property itemCode.
         */
        private String ItemCode;
        /**
         * Whole units only; the int defaults to 0, so a line read before setOrderQty reports zero
         * quantity.
         */
        private int OrderQty;
        private String ItemSpec;
        private double ItemPrice;
        private String CreatedDate;
        private String ItemName;
        private int OrderID;
        private int ItemID;
        private String UMName;
        private double GrossWeight;

        @Override
        public String toString() {
            // Lists all ten fields, with Strings quoted and numbers printed bare.
            return "OrderDetailBean{" +
                    "ItemCode='" + ItemCode + '\'' +
                    ", OrderQty=" + OrderQty +
                    ", ItemSpec='" + ItemSpec + '\'' +
                    ", ItemPrice=" + ItemPrice +
                    ", CreatedDate='" + CreatedDate + '\'' +
                    ", ItemName='" + ItemName + '\'' +
                    ", OrderID=" + OrderID +
                    ", ItemID=" + ItemID +
                    ", UMName='" + UMName + '\'' +
                    ", GrossWeight=" + GrossWeight +
                    '}';
        }

        public double getGrossWeight() {
            return GrossWeight;
        }

        public void setGrossWeight(double grossWeight) {
            GrossWeight = grossWeight;
        }

        public String getItemCode() {
            return ItemCode;
        }

        public void setItemCode(String ItemCode) {
            this.ItemCode = ItemCode;
        }

        public int getOrderQty() {
            return OrderQty;
        }

        public void setOrderQty(int OrderQty) {
            this.OrderQty = OrderQty;
        }

        public String getItemSpec() {
            return ItemSpec;
        }

        public void setItemSpec(String ItemSpec) {
            this.ItemSpec = ItemSpec;
        }

        public double getItemPrice() {
            return ItemPrice;
        }

        public void setItemPrice(double ItemPrice) {
            this.ItemPrice = ItemPrice;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String ItemName) {
            this.ItemName = ItemName;
        }

        public int getOrderID() {
            return OrderID;
        }

        public void setOrderID(int OrderID) {
            this.OrderID = OrderID;
        }

        public int getItemID() {
            return ItemID;
        }

        public void setItemID(int ItemID) {
            this.ItemID = ItemID;
        }

        /**
         * JavaBean introspection keeps UMName as the property name because its first two letters
         * are capitals, unlike getItemCode, which becomes itemCode.
         */
        public String getUMName() {
            return UMName;
        }

        public void setUMName(String UMName) {
            this.UMName = UMName;
        }
    }

    /**
     * Accessors for orderID, updatedDate, buyerID and totalTaxAmount sit here, apart from their
     * fields; they are plain stores and reads like the rest.
     */
    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    public double getOtherDeductAmt() {
        return otherDeductAmt;
    }

    public double getSubTotalAmt() {
        return subTotalAmt;
    }

    public double getTotalDiscount() {
        return totalDiscount;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void setBuyerID(int buyerID) {
        this.buyerID = buyerID;
    }

    public void setTotalTaxAmount(double totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }

    public int getOrderID() {
        return orderID;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public int getBuyerID() {
        return buyerID;
    }

    public double getTotalTaxAmount() {
        return totalTaxAmount;
    }
}
