/*
 * Base for request controllers. The constructor builds an OkHttp client with a five-second connect
 * timeout and an interceptor, then a Retrofit instance on getBase() with Gson conversion and
 * RxJava call adaptation, and creates the ApiService proxy. Subclasses override getBase,
 * getInterceptor, getFactory and isShowToast to change this setup, and define ApiCall subclasses
 * that supply the request and the callbacks. A "401" code marks the login as expired instead of
 * reaching onResponse; other codes and stream errors go to the subclass callbacks, with optional
 * toasts.
 */
package com.dorvolia.haiqixin.network.controller;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.network.model.NetConfig;
import com.dorvolia.haiqixin.network.retrofit.BaseInterceptor;
import com.dorvolia.haiqixin.network.retrofit.HttpResultFunc;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.AccountManager;
import unnamed.ApiService;
import unnamed.AppNavigator;
import unnamed.Logger;

/**
 * 业务请求基类
 */
public class HttpClient<L> {

    public static final String BASE_URL = "http://192.168.3.222:8000/";

    public static final String CLOUD_IP_ADDRESS = "service.example";
    public static final String IP_ADDRESS = "192.168.100.100";

    public static final String CLOUD_BASE_URL
            = "https://service.example/";

    public Context context;

    /**
     * Receives task callbacks. It stays null until set by the two-argument constructor or
     * setListener, and the controllers' tasks call it without a null check, so set it before
     * execute.
     */
    public L listener;

    public void setListener(L l) {
        this.listener = l;
    }

    public Retrofit retrofit;
    public ApiService service;

    /**
     * A hook read once in the constructor. Because it runs during super construction, overrides
     * must not depend on subclass instance fields. The default reads NetConfig.BASE_URL at that
     * moment, so a later NetConfig.init() does not change existing clients.
     */
    public String getBase() {
        return NetConfig.BASE_URL;
    }

    /**
     * A static alternative that picks the base per call: the ship host on port 8100 in a test
     * environment, otherwise the cloud URL with a trailing slash added.
     */
    public static String getBaseUrl() {
        String baseUrl;
        if (AppNavigator.getInstance().isTestEnv()) {
            baseUrl = "http://" + NetConfig.SHIP_HOST + ":8100/";
        } else {
            baseUrl = NetConfig.CLOUD_URL + "/";
        }

        return baseUrl;
    }

    public HttpClient(Context context) {
        this.context = context;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(5, TimeUnit.SECONDS);
        // getInterceptor is a hook; SendMsgController installs its own interceptor here in place
        // of BaseInterceptor.
        builder.addInterceptor(getInterceptor());
        OkHttpClient httpEngine = builder.build();
        Retrofit.Builder restBuilder = new Retrofit.Builder();
        restBuilder.baseUrl(getBase());
        restBuilder.client(httpEngine);
        restBuilder.addConverterFactory(getFactory());
        restBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        retrofit = restBuilder.build();
        // The proxy is bound to the base URL and interceptor chosen above, so everything it issues
        // uses this configuration.
        service = retrofit.create(ApiService.class);
    }

    public HttpClient(Context context, L l) {
        this(context);
        setListener(l);
    }

    public Converter.Factory getFactory() {
        return GsonConverterFactory.create();
    }

    public Interceptor getInterceptor() {
        return new BaseInterceptor();
    }

    public boolean isShowToast() {
        return true;
    }

    public abstract class ApiCall<Input, T> {

        public Observable<BaseResponse<T>> observable;
        public Input input;

        @SuppressWarnings("unchecked")
        public void execute(Input data) {
            this.input = data;
            observable = createObservable();
            // Every response passes through HttpResultFunc before the subscriber sees it.
            // subscribeOn and observeOn run the network call on the io pool and deliver all
            // callbacks on the Android main thread, so listeners may update UI.
            observable.map(new HttpResultFunc<T>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseResponse<T>>() {
                        @Override
                        public void onCompleted() {
                            onComplete();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The subclass hears the error before any toast. The toast shows a
                            // fixed string resource, not the exception's message, and appears only
                            // when isShowToast() is true.
                            onRequestError(e);
                            if (isShowToast()) {
                                ToastUtils.showShort(R.string.server_exception);
                            }

                            if (e != null && e.getMessage() != null) {
                                Logger.log("httpclient", e.getMessage());
                            }
                        }

                        @Override
                        public void onNext(BaseResponse<T> t) {
                            Logger.log("httpclient", t.getCode());
                            // Example: code "401" sets the login-expired flag and returns without
                            // calling onResponse, so the listener gets no result. A null code or
                            // any other value falls through to the else branch.
                            if (TextUtils.equals("401", t.getCode())) {
                                AccountManager manager = AccountManager.getInstance();
                                manager.setLoginExpired(true);
                            } else {
                                // show error message
                                if (!TextUtils.equals("200", t.getCode()) && isShowToast()) {
                                    ToastUtils.showShort(t.message);
                                }

                                onResponse(t);
                            }
                        }
                    });
        }

        public abstract Observable<BaseResponse<T>> createObservable();

        public abstract void onComplete();

        public abstract void onRequestError(Throwable e);

        public abstract void onResponse(BaseResponse<T> response);
    }
}
