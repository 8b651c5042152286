/*
 * Marker subtype of TransactionItem that the adapter maps to view type 7.
 */
package com.obdafen.renrabex.ui.transactions.adapter.items;

public class CompletedSmsItem extends TransactionItem {
}
