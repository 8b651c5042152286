/*
 * Shows the name-change screen and acts as the view for ChangeNamePresenter. onActivityCreated()
 * creates the presenter and a RecyclerView over its item list, and onLazyInitView() then has the
 * presenter add the name field. Text changes restyle the submit button. A click validates first,
 * and only valid text is submitted. On success the fragment broadcasts the returned user, sets an
 * OK result with the name under "name" and navigates back. Presenter callbacks do nothing once
 * isAdded() is false.
 */
package com.obdafen.renrabex.ui.profile_settings.change.name;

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
import com.obdafen.renrabex.utils.DebugLog;

import ma.renrabex.R;

public class FragmentChangeName extends BaseFragment implements ChangeNamePresenter.ChangeNameView {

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

    private ChangeNamePresenter presenter;
    private LoginAdapter adapter;


    /**
     * Returns a new fragment with an empty arguments bundle that this class never reads.
     */
    public static FragmentChangeName refreshPlans() {
        Bundle bundle = new Bundle();
        FragmentChangeName f = new FragmentChangeName();
        f.setArguments(bundle);
        return f;

    }

    private void setupRecyclerView() {
        // The adapter wraps the presenter's list directly, so the later insert from initItems()
        // needs only a notify call.
        adapter = new LoginAdapter(getContext(), presenter.getItems());
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(false));
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        recyclerView.setAdapter(adapter);

        adapter.setListener(new DefaultLoginListener() {
            @Override
            public void onFieldsChanged(String firstName, String lastName) {
                // The listener's first value is the text of the single name field.
                updateButtonState(firstName);
            }
        });


    }

    /**
     * Only the look and label change here, so the button stays clickable and validateName()
     * decides on click. Making the title visible and hiding the error also clears a shown error
     * once typing resumes.
     */
    private void updateButtonState(String firstName) {
        buttonTitle.setVisibility(View.VISIBLE);
        titleError.setVisibility(View.GONE);
        if (firstName.length() == 0) {
            button.setBackgroundColor(Color.parseColor("#CCCCCC"));
            buttonTitle.setText(R.string.enter_username);
        } else {
            button.setBackgroundColor(Color.parseColor("#18B8EF"));
            buttonTitle.setText(R.string.submit);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter's pending request subscriptions together with the view.
        presenter.unsubscribeAll();
    }


    @Override
    public void onNameChanged(User user) {
        if (isAdded()) {
            broadcast(AppConstants.USER_CHANGED, user, FragmentChangeName.class.getName());
            Bundle bundle = new Bundle();
            // The name in the result comes from the server's returned user, not from the text that
            // was typed.
            bundle.putString("name", user.getUsername());
            setResult(Activity.RESULT_OK, bundle);
            goBack();
        }
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.loading_view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change;
    }

    @Override
    public void onItemsInserted(int positionStart, int positionEnd) {
        if (isAdded()) {
            // The second argument is read as an item count, so a first initItems() call inserts
            // one row at position 0.
            adapter.notifyItemRangeInserted(positionStart, positionEnd);
        }
    }

    @Override
    public void showNameError(String errMessage) {
        // The message arrives fully built from the presenter, covering either the length limit or
        // the character rule.
        if (isAdded()) {
            button.setBackgroundColor(Color.parseColor("#F63A60"));
            buttonTitle.setVisibility(View.GONE);
            titleError.setVisibility(View.VISIBLE);
            titleError.setText(errMessage);
        }
    }

    @OnClick
    void backClick() {
        hideKeyboard();
        goBack();

    }

    @OnClick
    void buttonClick() {
        // On failure validateName() has already shown the reason, so nothing else happens here.
        if (presenter.validateName()) {
            hideKeyboard();
            DebugLog.log("allowed to update", "true");
            presenter.submitName();
        }
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // Relies on onActivityCreated() having already created the presenter.
        super.onLazyInitView(savedInstanceState);
        presenter.initItems();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter must exist before setupRecyclerView() reads its list and before
        // onLazyInitView() calls initItems().
        presenter = new ChangeNamePresenter(this);
        titleTextView.setText(R.string.change_name);
        setupRecyclerView();
        updateButtonState("");


    }

}
