/*
 * Holds the single Retrofit instance shared by StoreService and UserService, building it on first
 * request with the connectivity and auth interceptors, 60-second connect and read timeouts, a Gson
 * converter that writes nulls and an RxJava adapter.
 */
package com.obdafen.renrabex.rest.api.util;

import com.obdafen.renrabex.app.ApplicationController;
import com.obdafen.renrabex.rest.api.util.network.AuthInterceptor;
import com.obdafen.renrabex.rest.api.util.network.ConnectivityInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

/**
 * Class for initiating retrofit http client
 */
public class RetrofitClient {
    private static final RetrofitClient instance = new RetrofitClient();
    private Retrofit retrofit = null;

    private RetrofitClient() {
    }

    public static RetrofitClient getInstance() {
        return instance;
    }

    public Retrofit getRetrofit() {

        if (retrofit == null) {


            // Observables from the interfaces subscribe on the io scheduler by default; the
            // services still add their own subscribeOn and observeOn.
            RxJavaCallAdapterFactory rxAdapter = RxJavaCallAdapterFactory
                    .createWithScheduler(Schedulers.io());
            // logging interceptor is configured but not added to the client
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            // Interceptors run in the order added, so the connectivity check comes before the auth
            // step.
            httpClient.addInterceptor(new ConnectivityInterceptor(ApplicationController.getInstance()));
            httpClient.addInterceptor(new AuthInterceptor());
            httpClient.connectTimeout(60, TimeUnit.SECONDS);
            httpClient.readTimeout(60, TimeUnit.SECONDS);

            // serializeNulls keeps null map values as JSON null; clearAvatar, removeLogoImage and
            // updateThemeColor rely on it.
            Gson gson = new GsonBuilder().serializeNulls().create();

            // The interface paths start with "/", so Retrofit resolves them from the host root of
            // BASE_URL, dropping any path it carries.
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApplicationController.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(rxAdapter)
                    .client(httpClient.build())
                    .build();
        }
        return retrofit;
    }
}
