/*
 * Nine uppercase payment methods, and valueOf rejects any other spelling with an exception.
 */
package com.obdafen.renrabex.model;

public enum PaymentMethod {
    WAFACASH,
    PAYZONE,
    AMANPAY,
    CASHPLUS,
    SMS,
    VOUCHER,
    COMPLETE_PROFILE,
    STORE_PLAN,
    VAS;
}
