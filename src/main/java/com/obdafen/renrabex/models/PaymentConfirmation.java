package com.obdafen.renrabex.models;

/**
 * What a started payment hands back: the page to send the customer to and the payment number.
 */
public class PaymentConfirmation {
    private String customerRedirectURL;
    private String number;

    public String getCustomerRedirectURL() {
        return customerRedirectURL;
    }

    public String getNumber() {
        return number;
    }
}
