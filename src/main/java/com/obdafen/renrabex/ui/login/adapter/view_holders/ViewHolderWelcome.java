/*
 * Row holder for a WelcomeItem: it sets the title text and color, and shows the subtitle only when
 * there is one.
 */
package com.obdafen.renrabex.ui.login.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.login.adapter.model.WelcomeItem;

import ma.renrabex.R;

public class ViewHolderWelcome extends GenericViewHolder {

    @BindView(R.id.textHead)
    TextView titleTextView;

    @BindView(R.id.subTitle)
    TextView subTitleTextView;

    public ViewHolderWelcome(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);

        // The cast throws if the data is not a WelcomeItem; the item is not kept after binding.
        WelcomeItem item = (WelcomeItem) data;
        titleTextView.setText(item.getTitle());
        titleTextView.setTextColor(item.getTitleColor());

        // Null and empty subtitles both set the view to GONE, so it takes no space. For example, a
        // subtitle of "" hides the view, while " " shows it with a single space.
        if (item.getSubtitle() != null && !item.getSubtitle().equals("")) {
            subTitleTextView.setVisibility(View.VISIBLE);
            subTitleTextView.setText(item.getSubtitle());
        } else {
            subTitleTextView.setVisibility(View.GONE);
        }
    }
}
