/*
 * Three statuses declared SENT, READ, NEW, so NEW has the highest ordinal.
 */
package com.obdafen.renrabex.model;

public enum MessageStatus {
    SENT, READ, NEW
}
