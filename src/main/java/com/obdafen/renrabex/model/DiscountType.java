/*
 * Two lowercase kinds, percent and price, and valueOf is case-sensitive.
 */
package com.obdafen.renrabex.model;

public enum DiscountType {
    percent,
    price
}
