/*
 * Binds a TitleItem to a single text field. setDataOnView stores the item and listener and fills
 * the field. The watcher registered in the constructor then copies every edit into the item's
 * title and notifies the listener with the item's subtitle.
 */
package com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.feed.adapter.DefaultFeedListener;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.TitleItem;

import ma.renrabex.R;

public class ViewHolderProductTitle extends GenericViewHolder {

    /**
     * Null until the first setDataOnView. The watcher reads it and feedListener, so the field must
     * not change before binding.
     */
    private TitleItem titleItem;
    private DefaultFeedListener feedListener;

    @BindView(R.id.editText)
    EditText editText;

    public ViewHolderProductTitle(View itemView) {
        super(itemView);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on each edit, including the setText in setDataOnView, which writes the same
                // title back.
                titleItem.setTitle(s.toString());
                feedListener.onCategoryClick(titleItem.getSubtitle());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void setDataOnView(Context context, Object _item) {
        super.setDataOnView(context, _item);
        this.titleItem = (TitleItem) _item;
        // The listener is taken before the setText below, since that call fires the watcher.
        feedListener = (DefaultFeedListener) getListener();
        editText.setText(this.titleItem.getTitle());
        // Caps title input at AppConstants.MAX_SHORT_TEXT_LENGTH characters.
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(AppConstants.MAX_SHORT_TEXT_LENGTH) });
    }
}
