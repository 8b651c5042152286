/*
 * Marks a refused product row; the adapter maps it to type 3 or 4.
 */
package com.obdafen.renrabex.ui.selling.adapter.item;

public class RefusedSellingItem extends ProductItem {
}
