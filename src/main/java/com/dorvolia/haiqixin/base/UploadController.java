/*
 * Uploads one file as a multipart request through an UploadTask. The task puts the request's appId
 * and appKey into the form and calls the service's upload with the built body. The outcome goes to
 * the superclass's listener, which the generic argument types as UploadCallback. onResult receives
 * the server's response and onError receives the failure.
 */
package com.dorvolia.haiqixin.base;

import android.content.Context;

import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.bean.UploadResponse;

import java.io.File;

import okhttp3.Interceptor;
import rx.Observable;

import unnamed.DefaultInterceptor;

/**
 * Uploads one file as a multipart form and reports the stored file's url to an UploadCallback.
 */
public class UploadController extends AppUploadController<UploadController.UploadCallback> {

    public interface UploadCallback {
        void onResult(BaseResponse<UploadResponse> result);

        void onError(Throwable throwable);
    }

    public UploadController(Context context, UploadCallback callback) {
        super(context, callback);
    }

    @Override
    public Interceptor getInterceptor() {
        // Each call returns a new DefaultInterceptor for the upload's HTTP client.
        return new DefaultInterceptor();
    }

    /**
     * The request's app fields go with the file as form parts.
     */
    public void upload(BaseRequest request, File file) {
        // A new task is created for each call, so separate uploads do not share a request or
        // builder.
        new UploadTask(request).execute(file);
    }

    public class UploadTask extends FileUploadTask<UploadResponse> {
        public BaseRequest request;

        public UploadTask(BaseRequest request) {
            this.request = request;
        }

        @Override
        public Observable<BaseResponse<UploadResponse>> createObservable() {
            prepareRequest();
            // prepareRequest must run before requestBuilder.build, because the body is built from
            // requestBuilder.
            return service.upload(requestBuilder.build());
        }

        @Override
        public void addFileParts() {
            // String.valueOf turns appId into the text that a form part needs.
            requestBuilder.addFormDataPart("appId", String.valueOf(request.appId));
            requestBuilder.addFormDataPart("appKey", request.appKey);
        }

        @Override
        public void onFileFailure(File file, Throwable t) {
            // Failures and successes go straight to the callback. The file argument is not passed
            // along.
            listener.onError(t);
        }

        @Override
        public void onFileSuccess(File file, BaseResponse<UploadResponse> data) {
            listener.onResult(data);
        }
    }
}
