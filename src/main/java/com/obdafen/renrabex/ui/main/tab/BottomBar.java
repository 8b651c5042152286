/*
 * Keeps the tabs in a list whose index is each tab's position and lays them out with equal weight
 * across the width. Each tab's click handler captures the position the tab had when it was added
 * and goes through setCurrentItem, which either reports a reselect or moves the selection and
 * notifies the listener. currentPosition starts at 0, so the first tab added shows as selected.
 */
package com.obdafen.renrabex.ui.main.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's tab bar: tabs side by side in the order added, one of them selected. A tap
 * selects a tab (telling the listener which tab it leaves), or reselects the current one.
 */
public class BottomBar extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    private final List<TabItemView> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int currentPosition;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(TabItemView tab) {
        // The list size before adding is this tab's index, e.g. 2 for the third tab.
        final int position = tabs.size();
        tabs.add(tab);
        // Zero width with weight 1 gives every tab an equal share of the width.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tab.setOnClickListener(v -> setCurrentItem(position));
        tab.setSelected(position == currentPosition);
        return this;
    }

    public TabItemView getItem(int position) {
        return tabs.get(position);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * position and currentPosition must both index added tabs, or tabs.get throws
     * IndexOutOfBoundsException.
     */
    public void setCurrentItem(int position) {
        if (position == currentPosition) {
            if (listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        // E.g. from tab 0, a tap on tab 2 deselects 0, selects 2, then calls onTabSelected(2, 0)
        // followed by onTabUnselected(0).
        int previous = currentPosition;
        currentPosition = position;
        tabs.get(previous).setSelected(false);
        tabs.get(position).setSelected(true);
        if (listener != null) {
            listener.onTabSelected(position, previous);
            listener.onTabUnselected(previous);
        }
    }
}
