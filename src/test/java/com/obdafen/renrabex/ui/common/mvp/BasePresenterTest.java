/*
 * Checks that unsubscribeAll cancels the requests already under way, so their answers never reach
 * the callback, while requests made afterwards still deliver. PublishSubjects stand in for the API
 * calls and emit only when the test calls onNext.
 */
package com.obdafen.renrabex.ui.common.mvp;

import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    @Test
    public void unsubscribeAllDropsTheAnswersUnderWayButNotLaterRequests() {
        BasePresenter presenter = new BasePresenter(() -> null);
        List<Object> answers = new ArrayList<>();
        ApiCallback<Object> callback = new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                answers.add(data);
            }
        };
        PublishSubject<Object> early = PublishSubject.create();
        // execute subscribes the callback to the subject, and the returned subscription goes into
        // the presenter's subscriptions.
        presenter.subscriptions.add(presenter.apiClient.execute(early, presenter, callback));

        presenter.unsubscribeAll();
        early.onNext("late answer");

        PublishSubject<Object> later = PublishSubject.create();
        // The subscriptions still take new entries after unsubscribeAll, so this request stays
        // live and its answer arrives.
        presenter.subscriptions.add(presenter.apiClient.execute(later, presenter, callback));
        later.onNext("fresh answer");
        assertEquals("[fresh answer]", answers.toString());
    }
}
