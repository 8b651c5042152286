/*
 * Edits a DescriptionItem's text in a row with a live character counter capped at
 * AppConstants.MAX_LONG_TEXT_LENGTH. setDataOnView loads the item, installs the length filter and
 * shows the count. A text watcher added in the constructor writes each change back into the item
 * and tells the listener.
 */
package com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.feed.adapter.DefaultFeedListener;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.DescriptionItem;

import ma.renrabex.R;

public class ViewHolderDescription extends GenericViewHolder {

    private DefaultFeedListener listener;
    private DescriptionItem item;

    @BindView(R.id.editText)
    EditText editText;

    @BindView(R.id.countChars)
    TextView countCharsTextView;

    public ViewHolderDescription(View itemView) {
        super(itemView);

        // Registered once and kept across rebinds. It reads the item and listener fields, so it
        // acts on whatever setDataOnView stored last.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                item.setText(s.toString());
                // Every text change is reported through onCategoryClick, with the item's hint as
                // the key.
                listener.onCategoryClick(item.getHint());
                // Shows e.g. "12/N", where N is the cap; the length filter keeps the first number
                // from going past N.
                countCharsTextView.setText(String.format("%d/%d", editText.getText().length(), AppConstants.MAX_LONG_TEXT_LENGTH));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        item = (DescriptionItem) data;
        listener = (DefaultFeedListener) getListener();
        // item and listener are assigned before this line because setText fires the watcher, which
        // writes into item and calls listener.
        editText.setText(item.getText());
        // Replaces any earlier filters on the field with only this length limit.
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(AppConstants.MAX_LONG_TEXT_LENGTH)});
        countCharsTextView.setText(String.format("%d/%d", editText.getText().length(), AppConstants.MAX_LONG_TEXT_LENGTH));
    }
}
