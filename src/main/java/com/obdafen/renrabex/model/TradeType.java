package com.obdafen.renrabex.model;

/**
 * Two trade directions, with SELLING at ordinal 0 and BUYING at 1.
 */
public enum TradeType {
    SELLING,
    BUYING;
}
