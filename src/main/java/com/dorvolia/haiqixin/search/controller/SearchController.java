/*
 * Sends the search-box keyword to the server and reports the outcome through SearchCallback. Each
 * call to search builds and executes a new SearchTask, which turns the keyword into the request
 * observable. The task then forwards errors and non-null responses to the listener given to the
 * constructor.
 */
package com.dorvolia.haiqixin.search.controller;

import android.content.Context;

import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.search.response.SearchResponse;

import rx.Observable;

import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

/**
 * 对应接口：搜索框搜索
 */
public class SearchController extends HttpClient<SearchController.SearchCallback> {
	public SearchController(Context context, SearchCallback listener) {
		super(context, listener);
	}

	public void search(String keyword) {
		new SearchTask().execute(keyword);
	}

	@Override
	public Interceptor getInterceptor() {
		return new DefaultInterceptor();
	}

	public interface SearchCallback {
		void onStart();

		/**
		 * 搜索成功回调
		 *
		 * @param response 搜索返回结果
		 */
		void onSuccess(BaseResponse<SearchResponse> response);

		/**
		 * 搜索失败回调
		 *
		 * @param t 搜索过程中发生的异常
		 */
		void onError(Throwable t);
	}

	public class SearchTask extends ApiCall<String, SearchResponse> {

		@Override
		public Observable<BaseResponse<SearchResponse>> createObservable() {
			return service.search(input);
		}

		@Override
		public void onComplete() {
			listener.onStart();
		}

		@Override
		public void onRequestError(Throwable t) {
			listener.onError(t);
		}

		@Override
		public void onResponse(BaseResponse<SearchResponse> response) {
			// A null response reaches neither onSuccess nor onError, so the caller gets no result
			// for that request.
			if (null != response) {
				listener.onSuccess(response);
			}
		}
	}
}
