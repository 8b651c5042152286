package com.obdafen.renrabex.model;

/**
 * Three lowercase store actions whose name() keeps the underscores, as in get_coins.
 */
public enum StoreAction {
    boost_ad,
    get_coins,
    become_shop;
}
