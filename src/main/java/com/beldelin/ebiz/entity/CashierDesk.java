/*
 * Holds a checkout summary: a wallet amount, a wallet lock flag, a total amount and a list of pay
 * types, each of which carries its own list of methods. Every field is reached only through its
 * plain setter and getter. Until a caller fills the object, amounts read 0.0, the lock reads false
 * and the list reads null. The outer toString prints the list, which calls the nested toString
 * methods in turn, so the whole tree comes out as one line.
 */
package com.beldelin.ebiz.entity;

import java.util.List;

public class CashierDesk {

    /**
     * Amounts are doubles, so sums built from them can carry binary rounding; for example 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    private double WalletAmount;
    private boolean WalletLock;
    private double TotalAmount;
    /**
     * Null until setPayType is called. getPayType returns the same list reference that was set, so
     * later changes to that list show through this object.
     */
    private List<PayTypeBean> PayType;

    public void setWalletAmount(double WalletAmount) {
        this.WalletAmount = WalletAmount;
    }

    public void setWalletLock(boolean WalletLock) {
        this.WalletLock = WalletLock;
    }

    public void setTotalAmount(double TotalAmount) {
        this.TotalAmount = TotalAmount;
    }

    public void setPayType(List<PayTypeBean> PayType) {
        this.PayType = PayType;
    }

    public double getWalletAmount() {
        return WalletAmount;
    }

    /**
     * Named with a get prefix rather than is, so the accessor name lines up with the capitalised
     * field WalletLock.
     */
    public boolean getWalletLock() {
        return WalletLock;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public List<PayTypeBean> getPayType() {
        return PayType;
    }

    /**
     * Static nested, so instances can be built without an enclosing CashierDesk. Its typeMethod
     * list is the second level of the tree.
     */
    public static class PayTypeBean {

        private String typeName;
        private String typeCode;
        private List<TypeMethodBean> typeMethod;

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public void setTypeMethod(List<TypeMethodBean> typeMethod) {
            this.typeMethod = typeMethod;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public List<TypeMethodBean> getTypeMethod() {
            return typeMethod;
        }

        @Override
        public String toString() {
            return "PayTypeBean{" +
                    "typeName='" + typeName + '\'' +
                    ", typeCode='" + typeCode + '\'' +
                    ", typeMethod=" + typeMethod +
                    '}';
        }

        /**
         * Has the same two string fields as its parent type but no child list, so the nesting
         * stops at two levels.
         */
        public static class TypeMethodBean {

            private String typeName;
            private String typeCode;

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public void setTypeCode(String typeCode) {
                this.typeCode = typeCode;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getTypeCode() {
                return typeCode;
            }

            @Override
            public String toString() {
                return "TypeMethodBean{" +
                        "typeName='" + typeName + '\'' +
                        ", typeCode='" + typeCode + '\'' +
                        '}';
            }
        }
    }

    @Override
    public String toString() {
        // A null PayType prints as "null". A filled list prints each PayTypeBean through its own
        // toString.
        return "CashierDesk{" +
                "WalletAmount=" + WalletAmount +
                ", WalletLock=" + WalletLock +
                ", TotalAmount=" + TotalAmount +
                ", PayType=" + PayType +
                '}';
    }
}
