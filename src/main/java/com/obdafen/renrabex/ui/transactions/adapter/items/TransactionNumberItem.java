/*
 * Marker subtype of TransactionItem that the adapter maps to view type 5.
 */
package com.obdafen.renrabex.ui.transactions.adapter.items;

public class TransactionNumberItem extends TransactionItem {
}
