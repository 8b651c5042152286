/*
 * Describes one action button row: its title, an optional drawable resource id where 0 means no
 * icon, and the action string the row sends to PlanListener.onActionSelected when tapped.
 */
package com.obdafen.renrabex.ui.store.plan.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class PlanButtonItem extends Item {

    private String title;
    private int icon;
    private String action;

    public String getTitle() {
        return title;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
