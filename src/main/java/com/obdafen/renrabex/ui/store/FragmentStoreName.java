/*
 * Edits a store name and returns it to the caller. The starting name comes from the arguments and
 * is placed in the field once a watcher is attached. The watcher colours the save button blue for
 * non-empty text and grey for empty. Save returns non-empty text under "name"; back returns
 * nothing.
 */
package com.obdafen.renrabex.ui.store;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.BaseFragment;
import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class FragmentStoreName extends BaseFragment {

    @Override
    public int getLoadingLayoutId() {
        return R.layout.loading_view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_name;
    }

    @BindView(R.id.save)
    Button saveButton;
    @BindView(R.id.editText)
    EditText editText;


    /**
     * Starting name from the arguments; stays null if there are none.
     */
    private String name;

    private void loadArguments() {
        if (getArguments() != null) {
            name = getArguments().getString("name");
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

                // The colour tracks whether saveClick would accept the text.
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

        // Called after the watcher is added, so the button colour already reflects the starting
        // name.
        editText.setText(name);
    }

    @OnClick
    void saveClick() {
        // Empty text is ignored, leaving the screen open with no result.
        if (editText.getText().length() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("name", editText.getText().toString());
            setResult(Activity.RESULT_OK, bundle);
            goBack();
        }
    }


    /**
     * The "name" key here must match the one loadArguments reads.
     */
    public static FragmentStoreName newInstance(String name) {

        Bundle args = new Bundle();
        args.putString("name", name);
        FragmentStoreName fragment = new FragmentStoreName();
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
        // Reads the name before setupEditText puts it into the field.
        loadArguments();
        setupEditText();
    }
}
