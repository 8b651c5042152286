package com.obdafen.renrabex.rest.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdafen.renrabex.rest.api.back_office_service.BackOfficeService;
import com.obdafen.renrabex.rest.api.category_service.CategoryService;
import com.obdafen.renrabex.rest.api.chat_service.ChatService;
import com.obdafen.renrabex.rest.api.file_service.FileService;
import com.obdafen.renrabex.rest.api.notification_service.NotificationService;
import com.obdafen.renrabex.rest.api.payment_service.PaymentService;
import com.obdafen.renrabex.rest.api.product_service.ProductService;
import com.obdafen.renrabex.rest.api.search_alert_service.SearchAlertService;
import com.obdafen.renrabex.rest.api.search_service.SearchService;
import com.obdafen.renrabex.rest.api.store_service.StoreService;
import com.obdafen.renrabex.rest.api.user_service.UserService;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.rest.api.util.model.Error;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * The one way the screens reach the backend: hands out the services, and runs a request,
 * passing its body to the callback's onSuccess, or the server's errors (a JSON list of
 * {field, message}) to onError. A request that never reached the server gives one error with no
 * field and the failure's message. A host that is an ApiManager.Host is told when the request
 * starts and ends, so it can show it.
 */
public class ApiManager {

    /**
     * Who asked for a request (a presenter, or its view) and shows that it runs.
     */
    public interface Host {
        void onRequestStarted(RequestFlags flags);

        void onRequestFinished(RequestFlags flags);
    }

    private static final ApiManager instance = new ApiManager();

    private ApiManager() {
    }

    public static ApiManager getInstance() {
        return instance;
    }

    /**
     * host is the presenter or view that asked; the answer reaches callback on the main thread,
     * as the services deliver it.
     */
    public Subscription execute(Observable observable, Object host, ApiCallback callback) {
        return execute(observable, host, callback, RequestFlags.loadingState());
    }

    @SuppressWarnings("unchecked")
    public Subscription execute(Observable observable, Object host, final ApiCallback callback, final RequestFlags flags) {
        final Host watcher = host instanceof Host ? (Host) host : null;
        if (watcher != null) {
            watcher.onRequestStarted(flags);
        }
        return observable.subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                if (watcher != null) {
                    watcher.onRequestFinished(flags);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (watcher != null) {
                    watcher.onRequestFinished(flags);
                }
                if (callback != null) {
                    callback.onError(errorsOf(e));
                }
            }

            @Override
            public void onNext(Object body) {
                if (callback != null) {
                    callback.onSuccess(body);
                }
            }
        });
    }

    /**
     * One observable that emits, once all have answered, their answers in list order.
     */
    public Observable<Object[]> zip(List<Observable<Object>> observables) {
        return Observable.zip(observables, args -> args);
    }

    public void unsubscribe(Subscription subscription) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    static List<Error> errorsOf(Throwable e) {
        if (e instanceof HttpException && ((HttpException) e).response().errorBody() != null) {
            try {
                String body = ((HttpException) e).response().errorBody().string();
                List<Error> errors = new Gson().fromJson(body, new TypeToken<List<Error>>() {
                }.getType());
                if (errors != null) {
                    return errors;
                }
            } catch (Exception ignored) {
                // not a list of errors: reported below as one error
            }
        }
        return new ArrayList<>(Collections.singletonList(new Error(null, e.getMessage())));
    }

    public BackOfficeService getBackOfficeService() {
        return BackOfficeService.getInstance();
    }

    public CategoryService getCategoryService() {
        return CategoryService.getInstance();
    }

    public ChatService getChatService() {
        return ChatService.getInstance();
    }

    public FileService getFileService() {
        return FileService.getInstance();
    }

    public NotificationService getNotificationService() {
        return NotificationService.getInstance();
    }

    public PaymentService getPaymentService() {
        return PaymentService.getInstance();
    }

    public ProductService getProductService() {
        return ProductService.getInstance();
    }

    public SearchAlertService getSearchAlertService() {
        return SearchAlertService.getInstance();
    }

    public SearchService getSearchService() {
        return SearchService.getInstance();
    }

    public StoreService getStoreService() {
        return StoreService.getInstance();
    }

    public UserService getUserService() {
        return UserService.getInstance();
    }
}
