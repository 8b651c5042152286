/*
 * Eight ad states, and name() returns each constant exactly as spelled.
 */
package com.obdafen.renrabex.model;

public enum AdStatus {
    NEW,
    IN_PROGRESS,
    PUBLISHED,
    SOLD,
    REFUSED,
    DEACTIVATED,
    DELETED,
    GHOST_MODE
}
