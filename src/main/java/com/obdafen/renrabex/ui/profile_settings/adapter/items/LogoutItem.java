/*
 * Marker row with no data; the adapter maps it to code 5 and the logout holder.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class LogoutItem extends Item {
}
