/*
 * Holds the single redirect URL of a payment confirmation, with a plain getter and setter.
 */
package com.obdafen.renrabex.models;

public class PayzoneConfirmation {

    private String customerRedirectURL;

    public String getCustomerRedirectURL() {
        return customerRedirectURL;
    }

    public void setCustomerRedirectURL(String customerRedirectURL) {
        this.customerRedirectURL = customerRedirectURL;
    }
}
