/*
 * Marker row with no data, shown by the adapter under code 9 as a profile header.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class ProfileHeaderItem extends Item {
}
