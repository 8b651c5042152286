/*
 * Three providers, with REGULAR at ordinal 1 between FACEBOOK and GOOGLE.
 */
package com.obdafen.renrabex.model;

public enum LoginProvider {
    FACEBOOK,
    REGULAR,
    GOOGLE;
}
