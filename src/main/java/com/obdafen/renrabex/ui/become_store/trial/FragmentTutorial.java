/*
 * Displays one tutorial page. newInstance stores an image resource id, a title and a description
 * in the arguments bundle. onActivityCreated reads them back and fills the bound views, under a
 * fixed heading that joins two strings and highlights the second.
 */
package com.obdafen.renrabex.ui.become_store.trial;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.utils.FormatUtils;

import ma.renrabex.R;

public class FragmentTutorial extends BaseFragment {

    @BindView(R.id.toptitle)
    TextView toptitleTextView;

    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.title)
    TextView titleTextView;

    @BindView(R.id.description)
    TextView descriptionTextView;

    private int imageResId;
    private String titleText, descriptionText;

    public static FragmentTutorial newInstance(int imageResId, String titleText, String descriptionText) {
        Bundle args = new Bundle();

        // These keys must match the ones refreshPlans reads back.
        args.putInt("resImage", imageResId);
        args.putString("title", titleText);
        args.putString("description", descriptionText);

        FragmentTutorial fragment = new FragmentTutorial();
        fragment.setArguments(args);

        return fragment;
    }

    private void refreshPlans() {
        // Without arguments the fields keep their defaults, 0 and null.
        if (getArguments() != null) {
            imageResId = getArguments().getInt("resImage");
            titleText = getArguments().getString("title");
            descriptionText = getArguments().getString("description");
        }
    }

    private void bindContent() {
        // The heading is the two strings joined by a space, with the second one also passed to
        // highlightMatch as the part to highlight.
        toptitleTextView.setText(FormatUtils.highlightMatch(getString(R.string.ne_ratez_pas_tous_les) + " "
                + getString(R.string.avantages_nd_une_boutique_sur_renrabex), getString(R.string.avantages_nd_une_boutique_sur_renrabex)));
        titleTextView.setText(titleText);
        descriptionTextView.setText(descriptionText);
        img.setImageResource(imageResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tutorial_trial_store;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The arguments must be read before binding, because bindContent uses the fields they
        // fill.
        refreshPlans();
        bindContent();
    }
}
