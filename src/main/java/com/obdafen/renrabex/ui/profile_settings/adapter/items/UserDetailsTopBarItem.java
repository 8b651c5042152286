/*
 * Adds nothing to TopBarItem; its class alone gives the adapter code 11 and the user details
 * layout.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.items;

public class UserDetailsTopBarItem extends TopBarItem {

}
