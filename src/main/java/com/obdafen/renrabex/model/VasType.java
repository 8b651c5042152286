package com.obdafen.renrabex.model;

/**
 * Three uppercase service types, in ordinal order BOOST, FEATURE and TURBO.
 */
public enum VasType {
    BOOST, FEATURE, TURBO;
}
