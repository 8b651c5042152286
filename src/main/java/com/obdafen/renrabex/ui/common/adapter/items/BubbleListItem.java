/*
 * List row that groups several BubbleAttribute entries under a title, subtitle and description.
 * The text fields start null and the list starts empty.
 */
package com.obdafen.renrabex.ui.common.adapter.items;

import com.obdafen.renrabex.models.BubbleAttribute;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

import java.util.ArrayList;
import java.util.List;

public class BubbleListItem extends Item {

    /**
     * getBubbles returns this same list, so callers can add to it directly. setBubbles replaces
     * the reference rather than copying the list.
     */
    private List<BubbleAttribute> bubbles = new ArrayList<>();

    private String title;
    private String description;
    private String subtitle;

    public List<BubbleAttribute> getBubbles() {
        return bubbles;
    }

    public void setBubbles(List<BubbleAttribute> bubbles) {
        this.bubbles = bubbles;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
