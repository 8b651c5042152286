package com.obdafen.renrabex.model;

/**
 * Four uppercase promotion levels, with NONE first at ordinal 0.
 */
public enum PromotionType {
    NONE,
    BOOSTED,
    FEATURED,
    TURBO;
}
