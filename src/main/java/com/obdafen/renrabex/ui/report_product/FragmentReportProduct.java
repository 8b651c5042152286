/*
 * Shows a three-column grid of report reasons for one product, lets the user pick one and sends
 * the report through the presenter. onViewCreated builds the presenter, reads the product id,
 * builds the adapter on the presenter's reasons list and starts watching the keyboard. The reasons
 * are filled later in onLazyInitView and announced through onReasonsLoaded. Picking a reason
 * stores it in the presenter and turns the submit button blue; a successful report shows a dialog
 * and then leaves the screen. onDestroyView releases the keyboard listener and the presenter's
 * subscriptions.
 */
package com.obdafen.renrabex.ui.report_product;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.ui.common.dialogs.DialogInfo;
import com.obdafen.renrabex.ui.common.dialogs.callback.DialogCallback;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.report_product.adapter.ReportProductAdapter;
import com.obdafen.renrabex.ui.report_product.adapter.ReportProductListener;

import ma.renrabex.R;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class FragmentReportProduct extends BaseFragment implements ReportProductPresenter.ReportProductView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view)
    Button button;

    private ReportProductAdapter adapter;
    private Unregistrar keyboardListener;
    private ReportProductPresenter presenter;

    // Keeps the last item (the free-text field) in view while the keyboard is shown.
    private void setActionsVisible(boolean visible) {
        if (visible) {
            // With six reasons plus the text field the size is 7, so position 6 is scrolled to.
            recyclerView.scrollToPosition(presenter.getReasons().size() - 1);
        }
    }

    private void loadProductId() {
        if (getArguments() != null) {
            // Without arguments the product id stays null.
            presenter.setProductId(getArguments().getString("productId"));
        }
    }

    private void observeKeyboard() {
        // The returned listener is kept so onDestroyView can release it.
        keyboardListener = KeyboardVisibilityEvent.registerEventListener(
                activity, visible -> setActionsVisible(visible));
    }

    private void setupAdapter() {
        GridLayoutManager manager = RecyclerViewUtils.createGridLayoutManager(getContext(), 3);
        // The adapter receives the presenter's reasons list while it is still empty;
        // onReasonsLoaded later reports the inserted range.
        adapter = new ReportProductAdapter(getContext(), presenter.getReasons());
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(false));
        adapter.setupSpanSize(manager);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new ReportProductListener() {
            @Override
            public void onSubmit() {
            }

            @Override
            public void onReportSelected(String reason) {
                // The reason string is stored in the presenter, and updateButtonColor reads it
                // back from there.
                presenter.setReason(reason);
                updateButtonColor();
            }
        });
    }

    private void updateButtonColor() {
        // Blue once any reason is set, grey while it is null; the color does not block the click,
        // since submitReport ignores a null reason.
        button.setBackgroundColor(Color.parseColor(presenter.getReason() != null ? "#18B8EF" : "#CCCCCC"));
    }

    /**
     * Stores the id under the key productId, the same key loadProductId reads back.
     */
    public static FragmentReportProduct newInstance(String productId) {
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        FragmentReportProduct fragment = new FragmentReportProduct();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick
    void ButtonClick() {
        presenter.submitReport();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (keyboardListener != null) {
            keyboardListener.unregister();
        }
        presenter.unsubscribeAll();
    }

    @Override
    public void refreshPlans() {
        // isAdded skips the dialog if the reply arrives after the fragment has left its activity,
        // where getString would throw.
        if (isAdded()) {
            new DialogInfo(activity, getString(R.string.product_reported), new DialogCallback() {
                @Override
                public void onDismiss() {
                    super.onDismiss();
                    // The screen is left only once the dialog is dismissed.
                    goBack();
                }
            }).show();
        }
    }

    @Override
    public void onReasonsLoaded() {
        if (isAdded()) {
            // All items are reported as inserted from position 0, which matches the list being
            // empty when the adapter got it; with six reasons and the text field that is 7 items.
            adapter.notifyItemRangeInserted(0, presenter.getReasons().size());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_ad;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Reasons load here, after onViewCreated has already built the presenter and the adapter
        // that shows them.
        presenter.loadReasons();
    }

    @OnClick
    void click(){
        // The keyboard is hidden before leaving so it does not stay open over the previous screen.
        hideKeyboard();
        goBack();
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        setLoadingView(loadingView);
        // The presenter must exist before loadProductId and setupAdapter, which both use it.
        presenter = new ReportProductPresenter(this);
        loadProductId();
        setupAdapter();
        observeKeyboard();
        // Starts grey, since no reason is chosen yet.
        updateButtonColor();
    }
}
