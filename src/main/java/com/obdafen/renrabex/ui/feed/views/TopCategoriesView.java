/*
 * Shows an expandable strip of top categories in a RecyclerView. Callers first show ten
 * placeholder rows, then pass real categories to setCategoryItems, which builds the items on an IO
 * thread and swaps them into the items list on the main thread. The adapter is built on that same
 * list, and the view changes it in place before each refreshItems call. Expansion and collapse
 * reach listeners through the ExpandableLayout's state callback, and categoriesLoaded stops
 * placeholders from replacing data once loading has begun.
 */
package com.obdafen.renrabex.ui.feed.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.models.Category;
import com.obdafen.renrabex.ui.categories.category.adapter.CategoryAdapter;
import com.obdafen.renrabex.ui.categories.category.adapter.CategoryListener;
import com.obdafen.renrabex.ui.categories.category.adapter.items.TopCategoryItem;
import com.obdafen.renrabex.ui.categories.category.adapter.items.TopCategoryPlaceHolderItem;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

import net.cachapa.expandablelayout.ExpandableLayout;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopCategoriesView extends RelativeLayout {
    @BindView(R.id.recyclerViewCategories)
    RecyclerView recyclerViewCat;

    @BindView(R.id.categoriesExpandable)
    ExpandableLayout categoriesExpandable;

    private CategoryAdapter categoriesAdapter;

    private OnCategorySelectedListener categorySelectedListener;
    private OnExpandedListener expandedListener;
    private OnCollapsedListener collapsedListener;

    /**
     * Only ever mutated in place and never reassigned, because it is the list handed to the
     * adapter in setupViews.
     */
    private List<Item> items = new ArrayList<>();

    /**
     * Set true as soon as item building starts, even if building then fails, and set false only by
     * clear(); while it is true, showLoadingPlaceholders does nothing.
     */
    private boolean categoriesLoaded;


    public TopCategoriesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Runs on an IO thread for setCategoryItems. Each Category becomes one TopCategoryItem, in the
     * same order. If the loop fails, the error is printed and the items built so far are still
     * emitted: a failure on the second of three categories yields a one-item list. A null list
     * fails at size() and emits an empty list.
     */
    private void loadCategoryItems(List<Category> categories, Subscriber subscriber) {
        TopCategoryItem item;
        try {
            categoriesLoaded = true;
            List<Item> loadedItems = new ArrayList<>();
            try {
                for (int i = 0; i < categories.size(); i++) {
                    Category category = categories.get(i);
                    item = new TopCategoryItem();
                    item.setCategory(category);
                    loadedItems.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            subscriber.onNext(loadedItems);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    /**
     * Inflates with attachToRoot set to true, so the layout's views become children of this
     * RelativeLayout and can be bound before setupViews uses them.
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.top_categories_view, this, true);
        ButterKnife.bind(this, view);
        setupViews();
    }

    private void setupViews() {
        categoriesAdapter = new CategoryAdapter(getContext(), items);
        // finição du layout manager du liste
        recyclerViewCat.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), true));
        recyclerViewCat.setItemAnimator(RecyclerViewUtils.createItemAnimator(false));
        recyclerViewCat.setAdapter(categoriesAdapter);

        categoriesAdapter.setListener(new CategoryListener() {
            @Override
            public void onCancelClicked() {

            }

            @Override
            public void onCategorySelected(Category category) {
                if (categorySelectedListener != null) categorySelectedListener.onCategorySelected(category);
            }
        });

        categoriesExpandable.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                // This callback also fires during the animation; only the two end states below
                // reach a listener, and every other state is ignored.
                DebugLog.log("state ", state);
                // state 3 - expanded, state 0 - collapsed
                if (state == 3) {
                    if (TopCategoriesView.this.expandedListener != null)
                        TopCategoriesView.this.expandedListener.onExpanded();
                } else if (state == 0) {
                    if (TopCategoriesView.this.collapsedListener != null)
                        TopCategoriesView.this.collapsedListener.onCollapsed();
                }
            }
        });
    }

    /**
     * Fills placeholders only before real items have begun loading. Freezing the layout stops
     * scrolling until onItemsLoaded unfreezes it.
     */
    public void showLoadingPlaceholders() {
        DebugLog.log("top categor", categoriesLoaded);
        if (!categoriesLoaded) {
            items.clear();

            // Ten placeholder items stand in for the strip while it loads.
            for (int i = 0; i < 10; i++) {
                TopCategoryPlaceHolderItem item = new TopCategoryPlaceHolderItem();
                items.add(item);
            }
            categoriesAdapter.refreshItems();
            recyclerViewCat.setLayoutFrozen(true);
        }
    }

    /**
     * Storing the listener also drives the layout. If the layout is expanded, this starts a
     * collapse whose end state 0 reaches the listener through the expansion callback. If it is
     * already collapsed, the listener is called here at once, so it must not be null in that case.
     */
    public void setOnCollapsedListener(final OnCollapsedListener collapsedListener) {
        this.collapsedListener = collapsedListener;
        if (categoriesExpandable.isExpanded()) {
            try {
                categoriesExpandable.collapse();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            collapsedListener.onCollapsed();
        }
    }

    /**
     * Mirrors setOnCollapsedListener: a collapsed layout starts expanding and reports state 3
     * through the callback, while an already expanded one calls the listener directly, which must
     * then be non-null.
     */
    public void setOnExpandedListener(final OnExpandedListener expandedListener) {
        this.expandedListener = expandedListener;
        if (!categoriesExpandable.isExpanded()) {
            try {
                categoriesExpandable.expand();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            expandedListener.onExpanded();
        }
    }

    public void resetExpansion() {
        // Passing false collapses the layout without animating it.
        categoriesExpandable.collapse(false);
        categoriesAdapter.resetItems();
    }

    /**
     * Empties the strip; the categories load again on the next feed refresh.
     */
    public void clear() {
        // Resetting the flag first lets showLoadingPlaceholders fill the strip again.
        categoriesLoaded = false;
        items.clear();
        categoriesAdapter.refreshItems();
    }

    public boolean isCategoriesLoaded() {
        return categoriesLoaded;
    }

    /**
     * Items are built on Schedulers.io() and applied on the Android main thread, so the list,
     * adapter and RecyclerView are only changed from the main thread. Each call subscribes anew,
     * and results are applied in the order they arrive.
     */
    public void setCategoryItems(final List<Category> categories) {
        Observable.create(subscriber -> loadCategoryItems(categories, subscriber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        //noinspection unchecked
                        onItemsLoaded((List<Item>) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    // The emitted list is copied into the shared items field before the refresh.
                    private void onItemsLoaded(List<Item> items) {
                        // The parameter shadows the field, so the view's list is reached through
                        // TopCategoriesView.this. Clearing it first leaves exactly the emitted
                        // items.
                        TopCategoriesView.this.items.clear();
                        TopCategoriesView.this.items.addAll(items);
                        categoriesAdapter.refreshItems();
                        // Undoes the freeze set by showLoadingPlaceholders so the strip scrolls
                        // again.
                        recyclerViewCat.setLayoutFrozen(false);
                    }
                });
    }

    /**
     * Selections from the adapter are forwarded here and dropped while this listener is null;
     * unlike the expansion setters, storing it has no side effect.
     */
    public void setInterfaceListener(OnCategorySelectedListener categorySelectedListener) {
        this.categorySelectedListener = categorySelectedListener;
    }

    public interface OnCategorySelectedListener {
        void onCategorySelected(Category category);
    }

    public interface OnExpandedListener {
        void onExpanded();
    }

    public interface OnCollapsedListener {
        void onCollapsed();
    }
}
