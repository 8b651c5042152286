/*
 * Pairs a payment confirmation with a payment URL.
 */
package com.obdafen.renrabex.models;

public class PayzoneResponse {

    private PayzoneConfirmation paymentConfirmation;
    private String payment_url;

    public PayzoneConfirmation getPaymentConfirmation() {
        return paymentConfirmation;
    }

    /**
     * getUrl and setUrl read and write the payment_url field, even though their names differ from
     * the field name.
     */
    public String getUrl() {
        return payment_url;
    }

    public void setPaymentConfirmation(PayzoneConfirmation paymentConfirmation) {
        this.paymentConfirmation = paymentConfirmation;
    }

    public void setUrl(String url) {
        this.payment_url = url;
    }

}
