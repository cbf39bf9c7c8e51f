/*
 * Carries two contact phone numbers, one for customer service and one for logistics, as strings
 * with plain accessors and no format checks.
 */
package com.beldelin.ebiz.entity;

public class TelPhone {
    private String customerPhone;
    private String logisticsPhone;

    /**
     * Fields set to "a" and "b" print as TelPhone{customerPhone='a', logisticsPhone='b'}.
     */
    @Override
    public String toString() {
        return "TelPhone{" +
                "customerPhone='" + customerPhone + '\'' +
                ", logisticsPhone='" + logisticsPhone + '\'' +
                '}';
    }

    public String getLogisticsPhone() {
        return logisticsPhone;
    }

    public void setLogisticsPhone(String logisticsPhone) {
        this.logisticsPhone = logisticsPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }
}
