/*
 * Marks a sold product row; the adapter maps it to type 5 or 6.
 */
package com.obdafen.renrabex.ui.selling.adapter.item;

public class SoldSellingItem extends ProductItem {
}
