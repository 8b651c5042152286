/*
 * Screen for picking one category from a server list and returning it as JSON to the caller.
 * newInstance packs the optional current category as JSON and the showAll flag into arguments;
 * onActivityCreated builds the presenter, copies those arguments into it, hides the search bar and
 * wires the recycler to the presenter's item list, and onLazyInitView starts the load. When the
 * load finishes, refreshPlans tells the adapter about the new rows, and tapping a category sets an
 * OK result holding its JSON and goes back.
 */
package com.obdafen.renrabex.ui.categories.category;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.models.Category;
import com.obdafen.renrabex.ui.categories.category.adapter.CategoryAdapter;
import com.obdafen.renrabex.ui.categories.category.adapter.CategoryListener;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.google.gson.Gson;

import ma.renrabex.R;

public class FragmentSelectCategory extends BaseFragment implements CategoryPresenter.CategoryView {

    @BindView(R.id.animatedView)
    RelativeLayout animatedView;

    @BindView(R.id.editSearch)
    EditText editSearch;

    @BindView(R.id.searchButton)
    Button searchButton;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CategoryPresenter presenter;
    private CategoryAdapter adapter;

    public static FragmentSelectCategory newInstance(boolean showAll, Category selectedCategory) {
        Bundle b = new Bundle();

        if (selectedCategory != null) {
            // The key currentCategory must match the one readArguments reads; with no category the
            // key is left out entirely.
            b.putString("currentCategory", new Gson().toJson(selectedCategory));
        }

        b.putBoolean("showAll", showAll);

        FragmentSelectCategory fragment = new FragmentSelectCategory();
        fragment.setArguments(b);
        return fragment;
    }

    private void readArguments() {
        if (getArguments() != null) {
            // A missing key means no selection; showAll defaults to false when absent.
            if (getArguments().get("currentCategory") != null) {
                presenter.setSelectedCategory(new Gson().fromJson(getArguments().getString("currentCategory"), Category.class));
            }
            presenter.setShowAll(getArguments().getBoolean("showAll", false));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter must exist before readArguments and setupRecycler, since both call into
        // it.
        presenter = new CategoryPresenter(this);

        readArguments();
        // Starts with the search bar hidden; if animatedView has not been measured yet its width
        // is 0, so the slide covers no distance and the view just becomes GONE when the animation
        // ends.
        setActionsVisible(false);
        setupRecycler();
        setLoadingView(loadingView);
    }

    private void setupRecycler() {
        // The adapter receives the presenter's own list, so entries the presenter appends are what
        // the adapter shows.
        adapter = new CategoryAdapter(getContext(), presenter.getItems());
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        recyclerView.setAdapter(adapter);
        adapter.setListener(new CategoryListener() {
            @Override
            public void onCategorySelected(Category category) {
                Bundle b = new Bundle();
                // The caller reads the chosen category as JSON under the key category and must
                // parse it with that key.
                b.putString("category", new Gson().toJson(category));

                setResult(Activity.RESULT_OK, b);
                FragmentSelectCategory.this.goBack();
            }

            @Override
            public void onCancelClicked() {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_category;
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.loading_view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loading starts here rather than in onActivityCreated and relies on the presenter already
        // being built.
        presenter.loadCategories();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes the presenter's pending requests when the view goes away.
        presenter.unsubscribeAll();
    }

    @OnClick(R.id.back_button)
    void backClick() {
        goBack();
    }

    @OnClick(R.id.searchButton)
    void searchClick() {
        // The search button stays hidden while the bar is open; cancelClick shows it again.
        searchButton.setVisibility(View.GONE);
        setActionsVisible(true);
    }

    @OnClick(R.id.cancelButton)
    void cancelClick() {
        setActionsVisible(false);
        searchButton.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.clearButton)
    void clearClick() {
        editSearch.setText("");
    }

    public void setActionsVisible(boolean visible) {
        TranslateAnimation labelAnim;

        // Example with a width of 300 px: opening slides the bar from x 300 to 0 after making it
        // visible; closing slides it from 0 to 300.
        if (visible) {
            animatedView.setAlpha(1);
            labelAnim = new TranslateAnimation(animatedView.getWidth(), 0, 0, 0);
            animatedView.setVisibility(View.VISIBLE);
        } else {
            labelAnim = new TranslateAnimation(0, animatedView.getWidth(), 0, 0);
            // GONE is set only when the slide ends, so the bar stays visible while it moves out.
            labelAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animatedView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // The keyboard is hidden on close only, since opening leaves focus to the user.
            hideKeyboard();
        }

        // Both directions take 200 ms and accelerate gently.
        labelAnim.setDuration(200);
        labelAnim.setInterpolator(new AccelerateInterpolator(.5f));
        animatedView.startAnimation(labelAnim);
    }

    @Override
    public void refreshPlans() {
        // Reports every entry as inserted from position 0, which matches the list only if it was
        // empty before the load; e.g. 5 entries give an insert of positions 0 to 4.
        adapter.notifyItemRangeInserted(0, presenter.getItems().size());
    }
}
