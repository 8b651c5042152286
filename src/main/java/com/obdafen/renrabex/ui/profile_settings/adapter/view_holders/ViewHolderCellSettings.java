/*
 * Fills one settings row from a CellSettingsItem and reports taps through the listener that the
 * base holder returns from getListener. setDataOnView must run before either click handler,
 * because both read the item and listener it stores; until then listener is null and taps do
 * nothing. Flags on the item decide whether the extra button and the count badge are shown.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.CellSettingsItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.listeners.SettingsItemListener;
import com.obdafen.renrabex.utils.DebugLog;

import ma.renrabex.R;

public class ViewHolderCellSettings extends GenericViewHolder {
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.keyImage)
    ImageView keyImage;
    @BindView(R.id.additionalBtn)
    Button button;
    @BindView(R.id.textBtn)
    TextView textView;
    @BindView(R.id.badgeView)
    View badgeView;
    @BindView(R.id.countBadge)
    TextView countBadgeTextView;
    private SettingsItemListener listener;
    /**
     * Kept from the last bind so the click handlers can report which row was tapped.
     */
    private CellSettingsItem item;

    public ViewHolderCellSettings(View itemView) {
        super(itemView);
    }

    @OnClick
    void additionalBtnClick(View view) {
        // The extra button reports the item's hint through onItemSelected, while a tap on the
        // whole row reports the same hint through onItemClick, so the listener can tell the two
        // actions apart.
        if (listener != null) listener.onItemSelected(item.getHint());
    }

    @OnClick
    void click(View view) {
        if (listener != null) listener.onItemClick(item.getHint());
    }

    @Override
    public void setDataOnView(Context context, Object item) {
        super.setDataOnView(context, item);
        this.item = (CellSettingsItem) item;
        listener = (SettingsItemListener) getListener();
        icon.setImageResource(this.item.getCount());
        name.setText(this.item.getSubtitle());
        description.setText(this.item.getValue());
        // isChecked decides the extra button; when it is false only the button is hidden, and
        // textView and keyImage are not reset here.
        if (this.item.isChecked()) {
            button.setVisibility(View.VISIBLE);
            button.setBackgroundResource(this.item.getTextRes());
            textView.setText(this.item.getTitle());
            keyImage.setImageResource(this.item.getIconRes());
        } else {
            button.setVisibility(View.GONE);
        }

        // Both else branches hide the badge explicitly, because a reused holder may still show the
        // badge from an earlier row.
        if (this.item.isEnabled()) {
            DebugLog.log("count badge ", this.item.getType());
            // getType 3 shows a badge reading "3"; 0 or any negative value hides it, as does a
            // false isEnabled whatever the type.
            if (this.item.getType() > 0) {
                countBadgeTextView.setText(String.valueOf(this.item.getType()));
                badgeView.setVisibility(View.VISIBLE);
            } else {
                badgeView.setVisibility(View.GONE);
            }
        } else {
            badgeView.setVisibility(View.GONE);
        }
    }
}
