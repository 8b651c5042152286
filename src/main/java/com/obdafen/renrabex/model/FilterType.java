/*
 * Five lowercase filter kinds whose name() gives category, brand, model, size or condition.
 */
package com.obdafen.renrabex.model;

public enum FilterType {
    category,
    brand,
    model,
    size,
    condition;
}
