/*
 * Marker subtype of TransactionItem that the adapter maps to view type 6.
 */
package com.obdafen.renrabex.ui.transactions.adapter.items;

public class PendingSmsItem extends TransactionItem {
}
