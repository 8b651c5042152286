/*
 * Marker subtype of TransactionItem that the adapter maps to view type 3.
 */
package com.obdafen.renrabex.ui.transactions.adapter.items;

public class TransactionDetailItem extends TransactionItem {
}
