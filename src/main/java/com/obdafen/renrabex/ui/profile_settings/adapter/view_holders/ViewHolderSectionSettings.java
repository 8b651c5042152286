/*
 * Shows a section header: the title always, and a centered subtitle only when it is non-null. The
 * item is cast on each bind and not stored, so the holder keeps no row state between binds.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.SectionItem;

import ma.renrabex.R;

public class ViewHolderSectionSettings extends GenericViewHolder {
    @BindView(R.id.text)
    TextView textView;

    @BindView(R.id.textCenter)
    TextView textCenterTextView;

    public ViewHolderSectionSettings(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object item) {
        super.setDataOnView(context, item);
        SectionItem profileHeaderItem = (SectionItem) item;
        textView.setText(profileHeaderItem.getTitle());
        // An empty subtitle still counts as present and shows an empty centered text; only null
        // hides it.
        if (profileHeaderItem.getSubtitle() != null) {
            textCenterTextView.setVisibility(View.VISIBLE);
            textCenterTextView.setText(profileHeaderItem.getSubtitle());
        } else {
            textCenterTextView.setVisibility(View.GONE);
        }
    }
}
