/*
 * Two modes, GUEST and LOGIN, with GUEST at ordinal 0.
 */
package com.obdafen.renrabex.model;

public enum  AuthMode {
    GUEST, LOGIN
}
