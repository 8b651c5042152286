/*
 * Marker subtype of TransactionItem mapped to view type 4 and scanned by updateWafaCashCodes.
 */
package com.obdafen.renrabex.ui.transactions.adapter.items;

public class WafaCashCodeItem extends TransactionItem {
}
