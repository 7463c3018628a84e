/*
 * Provides base upload tasks that turn files into a multipart form request and route results to
 * file-aware callbacks. FileUploadTask builds a form around the input file it inherits from
 * ApiCall, then calls the addFileParts hook. MultiFileUploadTask uses that hook to append its
 * extra files. Both are inner classes, so each task needs an enclosing controller instance.
 */
package com.dorvolia.haiqixin.base;

import android.content.Context;

import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;

import java.io.File;

import rx.Observable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AppUploadController<L> extends HttpClient<L> {

    public AppUploadController(Context mContext, L mListener) {
        super(mContext, mListener);
    }

    /**
     * A base http call task for uploading single file.
     */
    public abstract class FileUploadTask<T> extends ApiCall<File, T> {
        public MultipartBody.Builder requestBuilder;

        @Override
        public Observable<BaseResponse<T>> createObservable() {
            prepareRequest();
            return null;
        }

        /**
         * prepareRequest calls this only after the input file part is added and requestBuilder is
         * set; calling it earlier would meet a null builder.
         */
        public abstract void addFileParts();

        @Override
        public void onRequestError(Throwable t) {
            onFileFailure(input, t);
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onResponse(BaseResponse<T> response) {
            onFileSuccess(input, response);
        }

        public abstract void onFileFailure(File file, Throwable t);

        public abstract void onFileSuccess(File file, BaseResponse<T> data);

        /**
         * A new builder is made on each call, so parts from an earlier call are not carried over.
         */
        public void prepareRequest() {
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                    input);

            requestBuilder = new MultipartBody.Builder();
            requestBuilder.setType(MultipartBody.FORM);
            requestBuilder.addFormDataPart("file", input.getName(), fileBody);
            addFileParts();
        }


    }

    /**
     * A base http call task for uploading multiple file.
     */
    public abstract class MultiFileUploadTask<T> extends FileUploadTask<T> {
        public File[] files;

        /**
         * Called with no arguments, varargs gives an empty array and no extra parts are added.
         */
        public MultiFileUploadTask(File... files) {
            this.files = files;
        }

        @Override
        public void addFileParts() {
            for (File file : files) {
                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                        file);
                // Each extra file reuses the field name file, so the form carries the input file
                // plus every entry of files under that one name.
                requestBuilder.addFormDataPart("file", file.getName(), fileBody);
            }
        }
    }
}
