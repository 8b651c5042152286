package com.obdafen.renrabex.ui.product_profile.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

/**
 * A section header. subtitle is the key its "see all" link reports; expanded shows that link.
 */
public class SectionItem extends Item {
    private String title;
    private String subtitle;
    private boolean expanded;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
