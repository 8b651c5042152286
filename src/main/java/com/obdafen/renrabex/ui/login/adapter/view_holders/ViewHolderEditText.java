/*
 * Row holder for a titled text field backed by an EditTextItem. The constructor installs one text
 * watcher and one focus listener that last for the holder's lifetime; they read the item and
 * listener fields, which each setDataOnView call replaces. Edits go into the item and, with the
 * item's key, to the DefaultLoginListener. Focus changes are reported with the key as well, and
 * the show/hide button flips the item's password flag and reapplies the input type.
 */
package com.obdafen.renrabex.ui.login.adapter.view_holders;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.text_views.EditTextStyled;
import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.login.adapter.DefaultLoginListener;
import com.obdafen.renrabex.ui.login.adapter.model.EditTextItem;

import ma.renrabex.R;

public class ViewHolderEditText extends GenericViewHolder {

    @BindView(R.id.titleText)
    TextView textView;

    @BindView(R.id.editText)
    EditTextStyled editText;

    @BindView(R.id.showHideButton)
    Button showHideButton;

    @BindView(R.id.showIcon)
    ImageView showIcon;

    @BindView(R.id.viewLine)
    View viewLine;

    private EditTextItem item;

    @BindView(R.id.infoText)
    TextView infoText;

    private Context context;

    private DefaultLoginListener listener;

    public ViewHolderEditText(View itemView) {
        super(itemView);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Writing into the item keeps the model current, so rebinding a recycled row
                // restores what the user typed.
                item.setText(s.toString());

                if (listener != null) {
                    listener.onFieldsChanged(s.toString(), item.getKey());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editText.setOnFocusChangeListener(this::onFocusChange);
    }

    /**
     * With the toggle enabled, updatePasswordIcon sets the input type from passwordVisible,
     * replacing the value that setDataOnView applied from inputType; otherwise inputType is
     * reapplied. The font is set afterwards because a password input type can change the field's
     * typeface.
     */
    private void applyInputState() {
        if (item.isShowHideEnabled()) {
            showHideButton.setVisibility(View.VISIBLE);
            updatePasswordIcon();
        } else {
            showHideButton.setVisibility(View.GONE);
            editText.setInputType(item.getInputType());
        }

        editText.setCustomFont(context.getString(R.string.font_medium), context);
    }

    private void onFocusChange(View v, boolean hasFocus) {
        if (listener != null) {
            listener.onStateChanged(hasFocus, item.getKey());
        }
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        item = (EditTextItem) data;
        // The cast throws unless the adapter's listener is a DefaultLoginListener.
        listener = (DefaultLoginListener) getListener();
        this.context = context;

        textView.setText(item.getTitle());
        editText.setHint(item.getHint());
        editText.setImeOptions(item.getImeOptions());
        // Fires the constructor's watcher, which stores this text back into the item. Because the
        // listener is already assigned, the watcher also reports the text through onFieldsChanged.
        editText.setText(item.getText());
        editText.setInputType(item.getInputType());
        editText.setTextColor(item.getTextColor());
        viewLine.setBackgroundColor(item.getViewLineColor());
        editText.setHintTextColor(item.getHintTextColor());

        if (item.getInfoText() != null) {
            infoText.setVisibility(View.VISIBLE);
            infoText.setText(item.getInfoText());
        } else {
            infoText.setVisibility(View.GONE);
        }

        // For example, a maxLength of 20 installs a filter that rejects input beyond 20
        // characters. A value of 0 or less installs an empty filter array, which removes any limit
        // left by the previous item bound to this recycled view.
        if (item.getMaxLength() > 0) {
            editText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(item.getMaxLength())
            });
        } else {
            editText.setFilters(new InputFilter[0]);
        }

        // Focus and the keyboard are requested on every bind of an auto-focus item, not just the
        // first.
        if (item.isAutoFocus()) {
            editText.requestFocus();
            // Bring up the soft keyboard for the focused field
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

            if (imm != null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
            }
        }

        // Runs last so that the toggle's input type overrides the one set above.
        applyInputState();
    }

    @OnClick(R.id.showHideButton)
    void showHideClick() {
        item.setPasswordVisible(!item.isPasswordVisible());
        applyInputState();
    }

    private void updatePasswordIcon() {
        if (item.isPasswordVisible()) {
            showIcon.setImageResource(R.drawable.show_pass);
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            showIcon.setImageResource(R.drawable.show_pass);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Keeps the cursor at the end of the text after the input type change; the item's text is
        // the watcher's copy of what is in the field.
        editText.setSelection(item.getText().length());
    }
}
