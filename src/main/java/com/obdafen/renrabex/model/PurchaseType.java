package com.obdafen.renrabex.model;

/**
 * Three purchase kinds, in ordinal order COIN, STORE_PLAN and VAS.
 */
public enum PurchaseType {
    COIN,
    STORE_PLAN,
    VAS;
}
