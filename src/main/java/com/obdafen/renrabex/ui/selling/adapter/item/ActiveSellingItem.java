/*
 * Marks a product row as active; the adapter maps it to type 1 or 2.
 */
package com.obdafen.renrabex.ui.selling.adapter.item;

public class ActiveSellingItem extends ProductItem {

}
