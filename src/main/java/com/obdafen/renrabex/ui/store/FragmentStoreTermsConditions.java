/*
 * Edits store terms and conditions of at most 1000 characters and returns them to the caller. It
 * follows the description screen's flow. The arguments supply the starting text, and a watcher
 * keeps the remaining-count label and save colour current. Save returns non-empty text under
 * "terms"; back returns nothing.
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

public class FragmentStoreTermsConditions extends BaseFragment {

    @Override
    public int getLoadingLayoutId() {
        return R.layout.loading_view;
    }

    @Override
    public int getLayoutId() {
        // Same layout as the description screen, which supplies the editText, countText, save and
        // back views bound here.
        return R.layout.fragment_store_description;
    }

    @BindView(R.id.save)
    Button saveButton;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.countText)
    TextView countText;


    private String terms;
    /**
     * Drives both the input filter and the counter total.
     */
    private int maxLength = 1000;

    private void loadArguments() {
        if (getArguments() != null) {
            terms = getArguments().getString("terms");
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
                // For example, 250 characters gives 1000 - 250 = 750, shown as "750/1000".
                int remaining = maxLength - s.length();
                countText.setText(remaining + "/" + maxLength);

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

        // Shows the length before the starting text is set; setting terms below fires the watcher,
        // which replaces this with the remaining count.
        String beg = editText.getText().toString().length() + "/";
        countText.setText(beg + maxLength);

        editText.setText(terms);
    }

    @OnClick
    void saveClick() {
        // Empty text is ignored and no result is set.
        if (editText.getText().length() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("terms", editText.getText().toString());
            setResult(Activity.RESULT_OK, bundle);
            goBack();
        }
    }

    public static FragmentStoreTermsConditions newInstance(String terms) {

        Bundle args = new Bundle();
        args.putString("terms", terms);
        FragmentStoreTermsConditions fragment = new FragmentStoreTermsConditions();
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
        // Terms must be loaded before setupEditText writes them into the field.
        loadArguments();
        setupEditText();
    }
}
