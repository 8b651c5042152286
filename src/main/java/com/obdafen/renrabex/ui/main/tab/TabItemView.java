package com.obdafen.renrabex.ui.main.tab;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ma.renrabex.R;

/**
 * One tab of the bottom bar: its icon, its title, and a badge with the unread count. The
 * selected tab shows at full strength, the others faded.
 */
public class TabItemView extends FrameLayout {
    private final ImageView icon;
    private final TextView title;
    private final TextView badge;

    public TabItemView(Context context, int iconRes, String titleText) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_tab_item, this, true);
        icon = findViewById(R.id.tabIcon);
        title = findViewById(R.id.tabTitle);
        badge = findViewById(R.id.tabBadge);
        icon.setImageResource(iconRes);
        title.setText(titleText);
        title.setVisibility(titleText == null || titleText.isEmpty() ? GONE : VISIBLE);
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        icon.setAlpha(selected ? 1f : 0.45f);
        title.setTextColor(selected ? Color.BLACK : Color.GRAY);
    }

    /**
     * 0 or less hides the badge.
     */
    public void setUnreadCount(int count) {
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        badge.setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
