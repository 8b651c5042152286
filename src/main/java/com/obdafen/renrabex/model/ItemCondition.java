/*
 * Four uppercase conditions, in ordinal order NEW, USED, BROKEN, REFURBISHED.
 */
package com.obdafen.renrabex.model;

public enum ItemCondition {
    NEW,
    USED,
    BROKEN,
    REFURBISHED;
}
