/*
 * Row holding an EditText whose contents are copied into the bound EditInfoItem on every change.
 * The watcher is attached once in the constructor, while setDataOnView only swaps the target item,
 * so a recycled holder writes to whichever item it was bound to most recently.
 */
package com.obdafen.renrabex.ui.report_product.adapter.view_holders;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.report_product.adapter.items.EditInfoItem;

import ma.renrabex.R;

public class EditInfoViewHolder extends GenericViewHolder {
    private EditInfoItem item;

    public EditInfoViewHolder(View v1) {
        super(v1);
        // The typed text goes to the item bound last: the report sends it as its info.
        ((EditText) v1.findViewById(R.id.editText)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the whole current text, not just the changed span, so after each change
                // the item holds exactly what the field shows.
                item.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        // Changing this reference is what redirects the watcher set up in the constructor.
        item = (EditInfoItem) data;
    }
}
