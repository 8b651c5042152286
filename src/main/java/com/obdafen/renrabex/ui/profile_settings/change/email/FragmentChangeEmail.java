/*
 * Shows the email-change screen and acts as the view for ChangeEmailPresenter. onActivityCreated()
 * creates the presenter and a RecyclerView over the presenter's item list, and onDataReload() asks
 * the presenter to add the email field. Each text change in that field restyles the submit button.
 * A click validates through the presenter and then submits, and on success the fragment broadcasts
 * the new user, sets an OK result holding the email under "email" and navigates back. Presenter
 * callbacks do nothing once isAdded() is false.
 */
package com.obdafen.renrabex.ui.profile_settings.change.email;

import android.app.Activity;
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
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.login.adapter.DefaultLoginListener;
import com.obdafen.renrabex.ui.login.adapter.LoginAdapter;

import ma.renrabex.R;

public class FragmentChangeEmail extends BaseFragment implements ChangeEmailPresenter.ChangeEmailView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.title)
    TextView buttonTitle;
    @BindView(R.id.titleError)
    TextView titleError;
    @BindView(R.id.titleTOp)
    TextView titleTextView;

    private ChangeEmailPresenter presenter;
    private LoginAdapter adapter;


    /**
     * Builds the fragment with an empty arguments bundle; nothing in this class reads it.
     */
    public static FragmentChangeEmail refreshPlans() {
        Bundle bundle = new Bundle();
        FragmentChangeEmail f = new FragmentChangeEmail();
        f.setArguments(bundle);
        return f;

    }

    private void setupRecyclerView() {
        // The adapter holds the presenter's own list, so an item that initItems() adds shows up
        // once onItemsInserted() notifies the adapter.
        adapter = new LoginAdapter(getContext(), presenter.getItems());
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        recyclerView.setAdapter(adapter);

        adapter.setListener(new DefaultLoginListener() {
            @Override
            public void onFieldsChanged(String firstName, String lastName) {
                // The listener's first value is the text of the single field, which on this screen
                // is the email.
                updateButtonState(firstName);
            }
        });


    }

    /**
     * Only the button's look and label change here, so the button stays clickable and an empty or
     * malformed email is caught by validateEmail() on click. Showing the title and hiding the
     * error also clears an earlier error as soon as the user types.
     */
    private void updateButtonState(String firstName) {
        buttonTitle.setVisibility(View.VISIBLE);
        titleError.setVisibility(View.GONE);
        if (firstName.length() == 0) {
            button.setBackgroundColor(Color.parseColor("#CCCCCC"));
            buttonTitle.setText(R.string.enter_email);
        } else {
            button.setBackgroundColor(Color.parseColor("#18B8EF"));
            buttonTitle.setText(R.string.submit);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter's pending request subscriptions once the view is gone.
        presenter.unsubscribeAll();
    }

    @Override
    public void onEmailChanged(User user, String s) {
        // The broadcast and result are sent only while isAdded() returns true. The presenter has already
        // replaced the session user before this runs.
        if (isAdded()) {

            broadcast(AppConstants.USER_CHANGED, user, FragmentChangeEmail.class.getName());
            Bundle bundle = new Bundle();
            bundle.putString("email", s);

            setResult(Activity.RESULT_OK, bundle);
            goBack();
        }
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.loading_view;
    }

    @Override
    public void showEmailError() {
        if (isAdded()) {
            button.setBackgroundColor(Color.parseColor("#F63A60"));
            titleError.setText(R.string.enter_valid_email);
            titleError.setVisibility(View.VISIBLE);
            buttonTitle.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change;
    }

    @Override
    public void onItemsInserted(int positionStart, int positionEnd) {
        if (isAdded()) {
            // The second argument is read as an item count, so a first initItems() call inserts
            // one row starting at position 0.
            adapter.notifyItemRangeInserted(positionStart, positionEnd);
        }
    }

    @OnClick
    void backClick() {
        hideKeyboard();
        goBack();

    }

    @OnClick
    void buttonClick() {
        // validateEmail() already shows the error when it fails, so this method only handles the
        // success path.
        if (presenter.validateEmail()) {
            hideKeyboard();
            presenter.submitEmail();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setLoadingView(loadingView);
        // The presenter has to exist before setupRecyclerView(), because that method reads the
        // presenter's item list.
        presenter = new ChangeEmailPresenter(this);
        titleTextView.setText(R.string.change_email);
        setupRecyclerView();
        // Empty text puts the button in its prompt state until the field reports a value.
        updateButtonState("");


    }


    @Override
    public void onDataReload() {
        super.onDataReload();
        presenter.initItems();
    }

}
