/*
 * Presenter for the search screen. It keeps the view given to its constructor, and its
 * unsubscribeAll has an empty body.
 */
package com.obdafen.renrabex.ui.selling.search;

import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;

public class SearchPresenter extends BasePresenter {
    private SearchView view;

    SearchPresenter(SearchView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void unsubscribeAll() {

    }

    public interface SearchView extends ViewContract {

    }

}
