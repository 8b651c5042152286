package com.obdafen.renrabex.model;

/**
 * Twelve keys whose name() gives mixed-case strings such as priceMin and yearTo.
 */
public enum SearchFilterKey {
    text,
    location,
    parentcategory,
    subcategory,
    priceMin,
    priceMax,
    brand,
    model,
    size,
    condition,
    yearFrom,
    yearTo
}
