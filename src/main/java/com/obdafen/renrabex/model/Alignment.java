/*
 * Four lowercase constants, and name() yields top, center, bottom or single.
 */
package com.obdafen.renrabex.model;

public enum Alignment {
    top,
    center,
    bottom, single
}
