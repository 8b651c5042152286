/*
 * Shows the change-phone form and reports the result to the screen that opened it.
 * onActivityCreated builds the presenter, the adapter and an empty-state button; onLazyInitView
 * fills the phone field; each edit recolours the button from the edited text. A click sends the
 * number only when isPhoneValid holds. On success the fragment broadcasts the new user, returns
 * the number in its result and goes back.
 */
package com.obdafen.renrabex.ui.profile_settings.change.phone;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.login.adapter.DefaultLoginListener;
import com.obdafen.renrabex.ui.login.adapter.LoginAdapter;
import com.obdafen.renrabex.ui.profile_settings.change.phone.ChangePhonePresenter.ChangePhoneView;

import ma.renrabex.R;

public class FragmentChangePhone extends BaseFragment implements ChangePhoneView {

    /**
     * Returns a new fragment with an empty argument bundle, as on the password screen.
     */
    public static FragmentChangePhone refreshPlans() {
        Bundle bundle = new Bundle();
        FragmentChangePhone fragment = new FragmentChangePhone();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.button)
    com.renrabex.baseutility.utils.Button button;
    @BindView(R.id.titleTOp)
    TextView buttonTitle, titleError, titleTextView;

    private LoginAdapter adapter;
    private ChangePhonePresenter presenter;

    private void setupRecyclerView() {
        adapter = new LoginAdapter(getContext(), presenter.getItems());
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(false));
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        recyclerView.setAdapter(adapter);
        // The button follows the s1 string passed by the listener, not the presenter's item.
        adapter.setListener(new DefaultLoginListener() {
            @Override
            public void onFieldsChanged(String s1, String s2) {
                updateButtonState(s1);
            }
        });
    }

    /**
     * Empty text gives grey and the enter-phone label; any other text gives the enabled colour and
     * the submit label. Both paths hide the error text.
     */
    private void updateButtonState(String text) {
        buttonTitle.setVisibility(View.VISIBLE);
        titleError.setVisibility(View.GONE);

        if (text.length() == 0) {
            button.setBackgroundColor(Color.parseColor("#CCCCCC"));
            buttonTitle.setText(R.string.enter_phone_number);
        } else {
            button.setBackgroundColor(Color.parseColor("#18B8EF"));
            buttonTitle.setText(R.string.submit);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unsubscribeAll();
    }


    @Override
    public void onPhoneChanged(User user, String phone) {
        if (isAdded()) {
            // Sends USER_CHANGED with this class name as sender, so other screens can refresh the
            // user.
            broadcast(AppConstants.USER_CHANGED, user, FragmentChangePhone.class.getName());
            Bundle bundle = new Bundle();
            // The caller reads the new number under the key "phone"; the result is set before
            // goBack so it is in place as the screen closes.
            bundle.putString("phone", phone);
            setResult(Activity.RESULT_OK, bundle);
            goBack();
        }
    }

    @Override
    public void notifyItemsInserted(int from, int size) {
        if (isAdded()) adapter.notifyItemRangeInserted(from, size);
    }


    @Override
    public int getLoadingLayoutId() {
        return R.layout.loading_view;
    }

    @OnClick
    void backClick() {
        hideKeyboard();
        goBack();
    }

    @OnClick
    void buttonClick() {
        // Checks the presenter's field, so a prefilled number can be submitted even while the
        // button still shows the empty state.
        if (presenter.isPhoneValid()) {
            hideKeyboard();
            presenter.submitPhone();
        }
    }

    // Fills the form once the presenter and views are set up.
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        presenter.loadItems();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change;
    }

    // Creates the presenter and prepares the screen's views.
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new ChangePhonePresenter(this);
        titleTextView.setText(R.string.change_phone);
        setupRecyclerView();
        // Starts in the empty state even when loadItems later prefills a stored number; the first
        // edit updates it.
        updateButtonState("");
    }
}
