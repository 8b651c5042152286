/*
 * Holds the Store being built by the create-store screens and sends it to the store service. On
 * success the response replaces the session's user and the view is told which of the two calls
 * finished. Each request is added to the inherited subscriptions list.
 */
package com.obdafen.renrabex.ui.become_store;

import com.obdafen.renrabex.models.Store;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;

public class CreateStorePresenter extends BasePresenter {
    private Store store;
    private CreateStoreView view;

    CreateStorePresenter(CreateStoreView view) {
        super(view);
        this.view = view;
        store = new Store();
        // The new store starts at the session user's location, so a user must be in the session
        // when the presenter is built, since getUser() is dereferenced.
        store.setLocation(SessionManager.getInstance().getUser().getLocation());
    }

    Store getStore() {
        return store;
    }

    void createStore() {
        subscriptions.add(apiClient.execute(apiClient.getStoreService().updateStore(getStore()), this, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // The response body is cast to User, so the endpoint's result must be a User or
                // this throws a ClassCastException.
                SessionManager.getInstance().setUser((User) data);
                view.onStoreCreated();
            }
        }));
    }

    void updateStore() {
        subscriptions.add(apiClient.execute(apiClient.getStoreService().startTrial(store), this, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                SessionManager.getInstance().setUser((User) data);
                view.onStoreUpdated();
            }
        }));
    }

    public interface CreateStoreView extends ViewContract {
        void onStoreUpdated();

        void onStoreCreated();
    }
}
