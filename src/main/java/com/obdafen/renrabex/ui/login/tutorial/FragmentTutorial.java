/*
 * Shows one tutorial image whose drawable id comes from the fragment arguments. Arguments are read
 * in onCreate, before the view exists, and the image is set once the view is created.
 */
package com.obdafen.renrabex.ui.login.tutorial;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.renrabex.baseutility.CoreFragment;

import ma.renrabex.R;

public class FragmentTutorial extends CoreFragment {

    @BindView(R.id.image) ImageView imageView;

    private String title;
    private int imageResId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onViewCreated, so imageResId is ready when the image is set.
        readArguments();
    }

    @Override
    public int getLayoutId() {
        return R.layout.big_item_tutorial;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        imageView.setImageResource(imageResId);
    }

    private void readArguments() {
        if (getArguments() != null) {
            // Without arguments, imageResId stays 0.
            imageResId = getArguments().getInt("imageres");
            title = getArguments().getString("title");
        }
    }
}
