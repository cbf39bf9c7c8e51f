/*
 * Holds an address line, phone and recipient name as plain Strings; with no toString override,
 * printing an instance shows only Object's class-and-hash form.
 */
package com.beldelin.ebiz.entity;

public class Invoice {

    private String AddressLine1;
    private String recipentPhone;
    private String Recipient;

    public void setAddressLine1(String addressLine1) {
        AddressLine1 = addressLine1;
    }

    public void setRecipentPhone(String recipentPhone) {
        this.recipentPhone = recipentPhone;
    }

    public void setRecipient(String recipient) {
        Recipient = recipient;
    }

    public String getAddressLine1() {
        return AddressLine1;
    }

    public String getRecipentPhone() {
        return recipentPhone;
    }

    public String getRecipient() {
        return Recipient;
    }
}
