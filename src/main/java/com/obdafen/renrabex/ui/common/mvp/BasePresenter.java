package com.obdafen.renrabex.ui.common.mvp;

import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.rest.api.RequestFlags;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters: holds the screen, the API and the requests under way, which
 * unsubscribeAll drops when the screen goes away. As the host of its requests it tells the
 * screen when they run.
 */
public class BasePresenter implements ApiManager.Host {

    protected ViewContract view;
    protected ApiManager apiClient = ApiManager.getInstance();
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    public BasePresenter(ViewContract view) {
        this.view = view;
    }

    /**
     * Unsubscribes the requests under way, so none answers the screen any more. Later requests
     * can still be added.
     */
    public void unsubscribeAll() {
        subscriptions.clear();
    }

    @Override
    public void onRequestStarted(RequestFlags flags) {
        if (view instanceof ApiManager.Host) {
            ((ApiManager.Host) view).onRequestStarted(flags);
        }
    }

    @Override
    public void onRequestFinished(RequestFlags flags) {
        if (view instanceof ApiManager.Host) {
            ((ApiManager.Host) view).onRequestFinished(flags);
        }
    }

    protected int indexOf(List<Item> items, Item item) {
        return items.indexOf(item);
    }
}
