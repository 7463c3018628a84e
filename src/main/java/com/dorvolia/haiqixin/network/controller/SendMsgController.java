/*
 * Sends a chat message built from a SendMsgRequest and reports the outcome as a string flag plus
 * the ResultBody. It installs SendMsgInterceptor for the whole client at construction, so every
 * request from this controller passes through that interceptor. Each sendMessage call runs a new
 * SendMsgTask through the base ApiCall flow.
 */
package com.dorvolia.haiqixin.network.controller;

import android.content.Context;

import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.network.retrofit.SendMsgInterceptor;
import com.dorvolia.haiqixin.sdk.android.model.ResultBody;
import com.dorvolia.haiqixin.sdk.android.model.SendMsgRequest;

import rx.Observable;

import okhttp3.Interceptor;

/**
 * 发送消息 业务请求类
 */
public class SendMsgController extends HttpClient<SendMsgController.SendMsgListener> {

    public interface SendMsgListener {
        void onStart();

        void onResult(String flag, ResultBody result);

        void onError(Throwable e);
    }

    public SendMsgController(Context context, SendMsgListener listener) {
        super(context, listener);
    }

    @Override
    public Interceptor getInterceptor() {
        return new SendMsgInterceptor();
    }

    public void sendMessage(SendMsgRequest request) {
        new SendMsgTask().execute(request);
    }

    /**
     * 发送消息
     */
    public class SendMsgTask extends ApiCall<SendMsgRequest, ResultBody> {
        @Override
        public Observable<BaseResponse<ResultBody>> createObservable() {
            // The six request fields are passed in this order. Because execute calls this
            // synchronously, a null request throws here, before any subscription.
            Observable<BaseResponse<ResultBody>> observable = service.sendMessage(input.getSender(),
                    input.getReceiver(), input.getAction(), input.getContent(), input.getChatType(),
                    input.getGroupId());
            return observable;
        }

        @Override
        public void onComplete() {
            listener.onStart();
        }

        @Override
        public void onRequestError(Throwable e) {
            listener.onError(e);
        }

        @Override
        public void onResponse(BaseResponse<ResultBody> response) {

            // There are three outcomes. A present result with isSuccess() gives "MSG_SUCCESS". A
            // present but unsuccessful result gives "MSG_FAIL" with that result. A missing
            // response or result gives "MSG_FAIL" with null, so listeners must accept a null
            // ResultBody. The envelope's code is not checked here.
            if (response != null && response.result != null) {
                if (response.result.isSuccess()) {
                    listener.onResult("MSG_SUCCESS", response.result);
                } else {
                    listener.onResult("MSG_FAIL", response.result);
                }
            } else {
                listener.onResult("MSG_FAIL", null);
            }
        }
    }
}
