/*
 * Collects the shop name as one step of store creation. The presenter fills a list with a heading
 * item and a text-field item, and this fragment shows them through a LoginAdapter. The button is
 * enabled only while the field has text. On press the presenter validates the name; on success the
 * name is set on the parent host's store and the host is told to update. Failures come back
 * through showLengthError or showInvalidCharsError, which recolor the button and swap the title
 * for an error message.
 */
package com.obdafen.renrabex.ui.become_store.steps_create_store.name;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.ui.become_store.FragmentCreateStoreTabHost;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.common.views.navigation_bar.DefaultNavigationBar;
import com.obdafen.renrabex.ui.login.adapter.DefaultLoginListener;
import com.obdafen.renrabex.ui.login.adapter.LoginAdapter;

import ma.renrabex.R;

public class FragmentShopName extends BaseFragment implements ShopNamePresenter.ShopNameView {

    @BindView(R.id.navigation)
    DefaultNavigationBar navigation;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.button)
    Button button;

    /**
     * titleError and titleButton share one place on screen. The error text replaces the button
     * title when validation fails, and typing again brings the title back.
     */
    @BindView(R.id.titleError)
    TextView titleError;
    @BindView(R.id.title)
    TextView titleButton;

    private ShopNamePresenter presenter;
    private LoginAdapter adapter;

    public static FragmentShopName newInstance() {
        Bundle args = new Bundle();
        FragmentShopName fragment = new FragmentShopName();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupNavigation() {
        navigation.setTitle(getString(R.string.vous_y_tes_presque));
        navigation.setLeftBtnClickListener(this::onBackClick);
    }

    private void setupRecyclerView() {
        // The adapter is given the presenter's list while it is still empty. loadItems fills that
        // list later, and refreshItems then notifies the adapter.
        adapter = new LoginAdapter(getContext(), presenter.getItems());

        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        recyclerView.setAdapter(adapter);

        adapter.setListener(new DefaultLoginListener() {
            @Override
            public void onFieldsChanged(String firstField, String secondField) {
                // Only emptiness is checked while typing; the length and character rules wait for
                // the button press. secondField is not used on this screen.
                if (firstField.length() == 0) {
                    button.disable();
                    button.setBackgroundColor(Color.parseColor("#CCCCCC"));

                } else {
                    button.enable();
                    button.setBackgroundColor(Color.parseColor("#834bc4"));
                    // Any keystroke that leaves text in the field clears a previous error and
                    // restores the button title.
                    titleError.setVisibility(View.GONE);
                    titleButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void onBackClick(View view) {
        getHostFragment().pop();
    }

    @Override
    public void refreshItems() {
        if (isAdded()) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLengthError() {
        if (isAdded()) {
            button.setBackgroundColor(Color.parseColor("#F63A60"));
            // The resource is a format string, and the minimum and maximum are substituted into it
            // in that order.
            titleError.setText(String.format(getString(R.string.store_name_limit), AppConstants.MIN_SHORT_TEXT_LENGTH, AppConstants.MAX_SHORT_TEXT_LENGTH));
            titleButton.setVisibility(View.GONE);
            titleError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showInvalidCharsError() {
        if (isAdded()) {
            button.setBackgroundColor(Color.parseColor("#F63A60"));
            titleButton.setVisibility(View.GONE);
            titleError.setVisibility(View.VISIBLE);
            titleError.setText(R.string.arabic_emoji_not_allowed_username);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_name_trial;
    }

    @OnClick
    void buttonClick() {
        // validateName already shows its own error and returns false on failure, so nothing else
        // happens here in that case.
        if (presenter.validateName()) {
            hideSoftInput();
            // Without a parent fragment, a valid name is not stored anywhere.
            if (getParentFragment() != null) {
                ((FragmentCreateStoreTabHost) getParentFragment()).getStore().setName(presenter.getName());
                ((FragmentCreateStoreTabHost) getParentFragment()).updateStore();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The order matters. The presenter must exist before setupRecyclerView, which reads its
        // list. The adapter must exist before loadItems, whose refreshItems call notifies it.
        presenter = new ShopNamePresenter(this);

        setupRecyclerView();
        setupNavigation();
        // The button starts disabled because the field starts empty; onFieldsChanged enables it
        // once text is entered.
        button.disable();
        presenter.loadItems();
    }
}
