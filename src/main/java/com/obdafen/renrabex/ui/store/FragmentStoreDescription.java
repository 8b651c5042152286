/*
 * Edits a store description of at most 120 characters and returns it to the caller. The starting
 * text travels in the arguments; onViewCreated reads it, then attaches a watcher that keeps a
 * remaining-count label and the save button colour in step with the text. Save returns non-empty
 * text under "description"; back returns nothing.
 */
package com.obdafen.renrabex.ui.store;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.BaseFragment;
import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class FragmentStoreDescription extends BaseFragment {

    @Override
    public int getLoadingLayoutId() {
        return R.layout.loading_view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_description;
    }

    @BindView(R.id.save)
    Button saveButton;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.countText)
    TextView countText;


    private String description;
    /**
     * Used by both the length filter and the counter, so it is both the hard limit and the shown
     * total.
     */
    private int maxLength = 120;

    private void loadArguments() {
        if (getArguments() != null) {
            description = getArguments().getString("description");
        }
    }

    @OnClick
    void backClick() {
        goBack();
    }


    private void setupEditText() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // For example, 30 characters typed gives 120 - 30 = 90, shown as "90/120".
                int remaining = maxLength - s.length();
                countText.setText(remaining + "/" + maxLength);

                // Blue only when saveClick would accept the text, grey when the field is empty.
                if (s.length() > 0) {
                    saveButton.setBackgroundColor(Color.parseColor("#18B8EF"));
                } else {
                    saveButton.setBackgroundColor(Color.parseColor("#CCCCCC"));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        String beg = editText.getText().toString().length() + "/";
        countText.setText(beg + maxLength);

        // Set after the watcher and filter, so a longer argument is cut to maxLength and the
        // counter is rewritten to the remaining count.
        editText.setText(description);
    }

    @OnClick
    void saveClick() {
        // Empty text is ignored: no result is set and the screen stays open.
        if (editText.getText().length() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("description", editText.getText().toString());
            setResult(Activity.RESULT_OK, bundle);
            goBack();
        }
    }

    public static FragmentStoreDescription newInstance(String description) {

        Bundle args = new Bundle();
        args.putString("description", description);
        FragmentStoreDescription fragment = new FragmentStoreDescription();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // Must run before setupEditText, which writes description into the field.
        loadArguments();
        setupEditText();
    }
}
