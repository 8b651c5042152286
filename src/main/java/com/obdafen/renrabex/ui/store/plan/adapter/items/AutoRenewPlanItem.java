/*
 * Carries no data; its class alone makes the adapter use the auto-renew row.
 */
package com.obdafen.renrabex.ui.store.plan.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class AutoRenewPlanItem extends Item {
}
