/*
 * Row holder for an untitled text field backed by an EditTextChangeItem. A text watcher installed
 * once in the constructor copies each edit into whichever item is currently bound, and reports it
 * with the item's key to the DefaultLoginListener. Binding applies hint, IME action, text, length
 * limit, focus, an optional leading icon and the input type, then colors the text by the item's
 * invalid flag and sets the font.
 */
package com.obdafen.renrabex.ui.login.adapter.view_holders;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.renrabex.baseutility.text_views.EditTextStyled;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.login.adapter.DefaultLoginListener;
import com.obdafen.renrabex.ui.login.adapter.model.EditTextChangeItem;

import ma.renrabex.R;

public class ViewHolderEditTextChange extends GenericViewHolder {

    @BindView(R.id.editText)
    EditTextStyled editText;

    @BindView(R.id.icon)
    ImageView icon;

    private EditTextChangeItem item;
    private DefaultLoginListener listener;

    public ViewHolderEditTextChange(View itemView) {
        super(itemView);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                item.setText(s.toString());

                if (listener != null) {
                    listener.onFieldsChanged(s.toString(), item.getKey());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Invalid items get one fixed text color and valid items another; the color is recomputed only
     * on bind.
     */
    private void applyTextColor() {
        if (item.isInvalid()) {
            editText.setTextColor(Color.parseColor("#F63A60"));
        } else {
            editText.setTextColor(Color.parseColor("#18B8EF"));
        }
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        item = (EditTextChangeItem) data;
        // Set before setText below, so setting the text already reaches this listener through the
        // watcher.
        listener = (DefaultLoginListener) getListener();

        editText.setHint(item.getHint());
        editText.setImeOptions(item.getImeOptions());
        editText.setText(item.getText());

        // A positive maxLength becomes a length filter; for example, 6 stops input at six
        // characters. Otherwise the filters are cleared, so a recycled view drops the previous
        // item's limit.
        if (item.getMaxLength() > 0) {
            editText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(item.getMaxLength())
            });
        } else {
            editText.setFilters(new InputFilter[0]);
        }

        if (item.isFocusRequested()) {
            editText.requestFocus();
            // Bring up the soft keyboard for the focused field
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

            if (imm != null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
            }
        }

        // Null hides the icon instead of leaving the previous row's image in place.
        if (item.getIconRes() != null) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(item.getIconRes());
        } else {
            icon.setVisibility(View.GONE);
        }

        // The password toggle overrides inputType: the visible state shows the password as plain
        // text and the hidden state masks it. The cursor then moves to the end of the text.
        if (item.isPasswordToggle()) {
            editText.setInputType(item.isPasswordVisible() ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setSelection(editText.length());
        } else {
            editText.setInputType(item.getInputType());
        }

        applyTextColor();
        // The font is applied after the input type, since a password input type can reset the
        // typeface.
        editText.setCustomFont(context.getString(R.string.font_medium), context);
    }
}
