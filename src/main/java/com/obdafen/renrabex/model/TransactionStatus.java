package com.obdafen.renrabex.model;

/**
 * Six statuses, and valueOf needs each name exactly as spelled here.
 */
public enum TransactionStatus {
    NEW,
    PENDING,
    COMLETED,
    REJECTED,
    CANCELED,
    ERROR
}
