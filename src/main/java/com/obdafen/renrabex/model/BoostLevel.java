/*
 * Four lowercase levels whose ordinals run none, boost, featured, turbo.
 */
package com.obdafen.renrabex.model;

public enum BoostLevel {
    none,
    boost,
    featured,
    turbo;
}
