/*
 * Adds nothing to TopBarItem; its class alone gives the adapter code 12 and the shop layout.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.items;

public class ShopTopBarItem extends TopBarItem {

}
