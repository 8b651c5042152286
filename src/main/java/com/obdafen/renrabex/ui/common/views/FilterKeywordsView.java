/*
 * Shows the current search filter as a list of chips inside an expandable panel, and tells a
 * KeywordsListener whether any chips are shown. setItemsSearchKeywords turns a Filter into
 * TypedTextItem chips, plus CategoryItem entries for the subcategories of a top-level category in
 * simple mode. It then expands or collapses the panel and fires onResultsShown or onResultsEmpty
 * only once the animation reaches its end state. Tapping a chip clears the matching filter fields
 * and rebuilds from the same Filter, and tapping a subcategory entry makes it the current
 * category. setInterfaceListener must be called before the first setItemsSearchKeywords, because
 * the listener is used without a null check.
 */
package com.obdafen.renrabex.ui.common.views;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.model.SearchFilterKey;
import com.obdafen.renrabex.models.Category;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.KeywordAdapter;
import com.obdafen.renrabex.ui.common.adapter.items.CategoryItem;
import com.obdafen.renrabex.ui.common.adapter.items.TypedTextItem;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.listeners.CategoryListener;
import com.obdafen.renrabex.ui.common.adapter.decoration.LinearSpacingWithEdges;
import com.obdafen.renrabex.utils.DebugLog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class FilterKeywordsView extends RelativeLayout{
    /**
     * Receives the outcome of each setItemsSearchKeywords call, either right away or after the
     * panel animation ends.
     */
    private KeywordsListener keywordsListener;

    public interface KeywordsListener {
        void onResultsShown();

        void onResultsEmpty();
    }


    private KeywordAdapter adapter;
    /**
     * The same list instance is passed to KeywordAdapter, and onPositionSelected indexes into it
     * by adapter position, so setItemsSearchKeywords appends to it instead of reassigning it.
     */
    private List<Item> items = new ArrayList<>();
    /**
     * One-shot callbacks stored just before an expand or collapse, so that the result is reported
     * when onExpansionStateChanged sees the matching end state.
     */
    private ExpandListener expandListener;
    private CollapseListener collapseListener;

    public void setInterfaceListener(KeywordsListener listener) {
        keywordsListener = listener;
    }

    @BindView(R.id.recyclerViewSearchKeywords)
    RecyclerView recyclerViewSearchKeywords;
    @BindView(R.id.searchKeywordsExpandable)
    ExpandableLayout searchKeywordsExpandable;
    /**
     * The filter currently on screen; each setItemsSearchKeywords call replaces it, and chip taps
     * change it in place.
     */
    private Filter filter;

    public FilterKeywordsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inflates and binds before setupRecyclerView, which uses both bound views; starts from an
     * empty Filter.
     */
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.filter_keywords_view, this, true);

        ButterKnife.bind(this, view);

        filter = new Filter();
        setupRecyclerView();
    }

    /**
     * Runs on every animation step, but only the EXPANDED and COLLAPSED end states reach a
     * listener; intermediate states are ignored.
     */
    private void onExpansionStateChanged(float fraction, int state) {
        DebugLog.log("state ", state);
        if (state == ExpandableLayout.State.EXPANDED)
            if (expandListener != null)
                expandListener.onExpanded();
        if (state == ExpandableLayout.State.COLLAPSED)
            if (collapseListener != null)
                collapseListener.onCollapsed();
    }
    public interface ExpandListener {
        void onExpanded();
    }

    public interface CollapseListener {
        void onCollapsed();
    }


    /**
     * The callback is stored before the collapse starts, so it is already in place when the
     * COLLAPSED state arrives.
     */
    private void setCollapseListener(CollapseListener collapseListener) {
        this.collapseListener = collapseListener;
        // collapse; the listener fires once the layout is fully collapsed
        searchKeywordsExpandable.collapse();
    }


    private void setupRecyclerView() {
        // 11 is a dp value, converted with the system display density; for example, density 2.0
        // gives (int)(11 * 2.0) = 22 px of spacing.
        int spacingPre = 11;
        float density = Resources.getSystem().getDisplayMetrics().density;
        int spacingInPixels = (int) (spacingPre * density);
        adapter = new KeywordAdapter(getContext(), items);
        recyclerViewSearchKeywords.addItemDecoration(new LinearSpacingWithEdges(spacingInPixels));
        recyclerViewSearchKeywords.setItemAnimator(RecyclerViewUtils.createItemAnimator(false));
        recyclerViewSearchKeywords.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), true));
        recyclerViewSearchKeywords.setAdapter(adapter);
        // onPositionSelected removes the filter value behind the tapped chip, and
        // onCategorySelected narrows the filter to a subcategory; both then rebuild the chips.
        adapter.setListener(new CategoryListener() {
            @Override
            public void onPositionSelected(int position) {
                // Items that are not TypedTextItem leave the filter unchanged, but the list is
                // still rebuilt below.
                if (items.get(position) instanceof TypedTextItem) {
                    TypedTextItem typedItem = ((TypedTextItem) items.get(position));
                    if (typedItem.getType() == SearchFilterKey.location) {
                        filter.setLocation(null);
                        filter.setLocationChanged(false);

                    }
                    // Removing a subcategory steps back to its parent category and also clears the
                    // brand, model, size and condition.
                    if (typedItem.getType() == SearchFilterKey.subcategory) {
                        filter.setCategory(filter.getCategory().getParentCategory());
                        filter.setBrand(null);
                        filter.setModel(null);
                        filter.setSize(null);
                        filter.setCondition(null);

                    }
                    // Removing the top-level category clears the category together with the same
                    // four fields.
                    if (typedItem.getType() == SearchFilterKey.parentcategory) {
                        filter.setCategory(null);
                        filter.setBrand(null);
                        filter.setModel(null);
                        filter.setSize(null);
                        filter.setCondition(null);
                    }
                    if (typedItem.getType() == SearchFilterKey.priceMin) {
                        filter.setPriceFrom(null);
                    }
                    if (typedItem.getType() == SearchFilterKey.priceMax) {
                        filter.setPriceTo(null);
                    }
                    // Removing a brand also clears the model, but removing only the model keeps
                    // the brand.
                    if (typedItem.getType() == SearchFilterKey.brand) {
                        filter.setBrand(null);
                        filter.setModel(null);

                    }
                    if (typedItem.getType() == SearchFilterKey.model) {
                        filter.setModel(null);
                    }
                    if (typedItem.getType() == SearchFilterKey.size) {
                        filter.setSize(null);
                    }
                    if (typedItem.getType() == SearchFilterKey.condition) {
                        filter.setCondition(null);
                    }
                    if (typedItem.getType() == SearchFilterKey.yearFrom) {
                        filter.setYearFrom(null);
                    }
                    if (typedItem.getType() == SearchFilterKey.yearTo) {
                        filter.setYearTo(null);
                    }
                    if (typedItem.getType() == SearchFilterKey.text) {
                        filter.setKeyword(null);
                    }
                }
                // Rebuilding runs the expand/collapse logic again, so removing the last chip ends
                // in onResultsEmpty.
                setItemsSearchKeywords(filter);
            }

            @Override
            public void onCategorySelected(Category category) {
                // Wraps the tapped subcategory in a new Category whose parent is the current
                // category; the rebuild then shows a parentcategory chip and a subcategory chip,
                // and it drops the subcategory entries because the category now has a parent.
                Category newCategory = new Category();
                newCategory.setParentCategory(filter.getCategory());
                newCategory.setName(category.getName());
                newCategory.setId(category.getId());
                filter.setCategory(newCategory);
                setItemsSearchKeywords(filter);

            }
        });
        // Forwards every expansion update to onExpansionStateChanged.
        searchKeywordsExpandable.setOnExpansionUpdateListener((fraction, state) -> onExpansionStateChanged(fraction, state));

    }

    private void expand() {
        searchKeywordsExpandable.expand();
    }

    /**
     * Used as the deferred callback when the panel has to collapse before reporting that no chips
     * remain.
     */
    private void notifyNoResults() {
        keywordsListener.onResultsEmpty();
    }

    /**
     * Chips are added in a fixed order: keyword, category (parent first, then sub), brand, model,
     * location, condition, size, price from, price to, year from, year to, and finally subcategory
     * entries. The passed Filter becomes the current one, so later taps change that same object.
     */
    public void setItemsSearchKeywords(Filter filter) {
        List<Item> items = new ArrayList<>();
        this.filter = filter;
        DebugLog.log("filter setItemsSearchKeywords", new Gson().toJson(filter));


        // A null or empty keyword produces no chip.
        if (filter.getKeyword() != null && !filter.getKeyword().equals("")) {
            TypedTextItem typedTextItem = new TypedTextItem();
            typedTextItem.setText(filter.getKeyword());
            typedTextItem.setType(SearchFilterKey.text);
            items.add(typedTextItem);
        }
        if (filter.getCategory() != null) {
            TypedTextItem typedTextItem;
            // A top-level category yields one parentcategory chip; a category with a parent yields
            // the parent's name as parentcategory, then its own name as subcategory. Only one
            // parent level is shown.
            if (filter.getCategory().getParentCategory() == null) {
                typedTextItem = new TypedTextItem();
                typedTextItem.setText(filter.getCategory().getName());
                typedTextItem.setType(SearchFilterKey.parentcategory);
            } else {
                TypedTextItem typedTextItem1 = new TypedTextItem();
                typedTextItem1.setText(filter.getCategory().getParentCategory().getName());
                typedTextItem1.setType(SearchFilterKey.parentcategory);
                items.add(typedTextItem1);
                typedTextItem = new TypedTextItem();
                typedTextItem.setText(filter.getCategory().getName());
                typedTextItem.setType(SearchFilterKey.subcategory);
            }
            items.add(typedTextItem);

        }


        // The brand chip is shown from getBrandObject, while a tap clears it through setBrand.
        if (filter.getBrandObject() != null) {
            TypedTextItem typedTextItem = new TypedTextItem();
            typedTextItem.setText(filter.getBrandObject().getName());
            typedTextItem.setType(SearchFilterKey.brand);
            items.add(typedTextItem);
        }


        if (filter.getModel() != null) {
            TypedTextItem typedTextItem = new TypedTextItem();
            typedTextItem.setText(filter.getModel());
            typedTextItem.setType(SearchFilterKey.model);
            items.add(typedTextItem);
        }

        // Location appears only when it is set and marked changed; removing the chip resets both
        // values.
        if (filter.getLocation() != null && filter.isLocationChanged()) {
            TypedTextItem typedTextItem = new TypedTextItem();
            typedTextItem.setText(filter.getLocation().getCity());
            typedTextItem.setType(SearchFilterKey.location);
            items.add(typedTextItem);
        }

        if (filter.getCondition() != null) {
            TypedTextItem typedTextItem = new TypedTextItem();
            typedTextItem.setText(filter.getCondition());
            typedTextItem.setType(SearchFilterKey.condition);
            items.add(typedTextItem);
        }


        if (filter.getSize() != null) {
            TypedTextItem typedTextItem = new TypedTextItem();
            typedTextItem.setText(filter.getSize());
            typedTextItem.setType(SearchFilterKey.size);
            items.add(typedTextItem);
        }


        if (filter.getPriceFrom() != null) {
            TypedTextItem typedTextItem = new TypedTextItem();
            // The label is the "from" string, a space, the amount, and then the session user's
            // currency with no space in between. This requires a current user in SessionManager.
            typedTextItem.setText(getContext().getString(R.string.from) + " " + filter.getPriceFrom() + SessionManager.getInstance().getUser().getCurrency());
            typedTextItem.setType(SearchFilterKey.priceMin);
            items.add(typedTextItem);
        }


        if (filter.getPriceTo() != null) {
            TypedTextItem typedTextItem = new TypedTextItem();
            typedTextItem.setText(getContext().getString(R.string.to) + " " + filter.getPriceTo() + SessionManager.getInstance().getUser().getCurrency());
            typedTextItem.setType(SearchFilterKey.priceMax);
            items.add(typedTextItem);
        }


        if (filter.getYearFrom() != null) {
            TypedTextItem typedTextItem = new TypedTextItem();
            typedTextItem.setText(getContext().getString(R.string.year_from) + " " + filter.getYearFrom());
            typedTextItem.setType(SearchFilterKey.yearFrom);
            items.add(typedTextItem);
        }

        if (filter.getYearTo() != null) {
            TypedTextItem typedTextItem = new TypedTextItem();
            typedTextItem.setText(getContext().getString(R.string.year_to) + " " + filter.getYearTo());
            typedTextItem.setType(SearchFilterKey.yearTo);
            items.add(typedTextItem);
        }


        // Subcategory entries are offered only in simple mode and only while the category has no
        // parent; getSubCategories is iterated without a null check.
        if (filter.isFilterSimple() && filter.getCategory() != null && filter.getCategory().getParentCategory() == null) {
            for (int i = 0; i < filter.getCategory().getSubCategories().size(); i++) {
                CategoryItem categoryItem = new CategoryItem();
                categoryItem.setCategory(filter.getCategory().getSubCategories().get(i));
                items.add(categoryItem);
            }
        }


        // With no chips, the previous list contents stay as they are. If the panel is open,
        // onResultsEmpty waits until it has fully collapsed; if it is already closed, the listener
        // fires at once.
        if (items.size() == 0) {
            // isExpanded
            if (searchKeywordsExpandable.isExpanded()) {
                collapseListener = () -> notifyNoResults();
                setCollapseListener(collapseListener);
            } else {
                keywordsListener.onResultsEmpty();
            }
        } else {
            // The adapter contents are replaced first, so the range notification below covers
            // exactly the new items.
            adapter.clearItems();
            this.items.addAll(items);
            adapter.notifyItemRangeInserted(0, this.items.size());

            // If the panel is closed, onResultsShown is deferred until the expand animation
            // finishes; otherwise it fires immediately.
            if (!searchKeywordsExpandable.isExpanded()) {
                expandListener = new ExpandListener() {
                    @Override
                    public void onExpanded() {
                        keywordsListener.onResultsShown();
                    }
                };
                expand();
            } else keywordsListener.onResultsShown();


        }

    }

}
