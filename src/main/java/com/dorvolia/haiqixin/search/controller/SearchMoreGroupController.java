/*
 * Fetches one page of the "more groups" search results and reports the outcome through
 * MoreGroupCallback. Each call to loadGroups builds and executes a new MoreGroupTask for the given
 * request. The task unpacks the request into the service call and forwards errors and non-null
 * responses to the listener.
 */
package com.dorvolia.haiqixin.search.controller;

import android.content.Context;

import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.search.request.SearchMoreRequest;
import com.dorvolia.haiqixin.search.response.SearchMoreGroupResponse;

import rx.Observable;

import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

/**
 * 对应接口：搜索框搜索，更多群
 */
public class SearchMoreGroupController extends HttpClient<SearchMoreGroupController.MoreGroupCallback> {
	public SearchMoreGroupController(Context context, MoreGroupCallback listener) {
		super(context, listener);
	}

	public void loadGroups(SearchMoreRequest request) {
		new MoreGroupTask().execute(request);
	}

	@Override
	public Interceptor getInterceptor() {
		return new DefaultInterceptor();
	}

	public interface MoreGroupCallback {
		void onStart();

		/**
		 * 搜索成功回调
		 *
		 * @param response 搜索返回结果
		 */
		void onSuccess(BaseResponse<SearchMoreGroupResponse> response);

		/**
		 * 搜索失败回调
		 *
		 * @param t 搜索过程中发生的异常
		 */
		void onError(Throwable t);
	}

	public class MoreGroupTask extends ApiCall<SearchMoreRequest, SearchMoreGroupResponse> {

		@Override
		public Observable<BaseResponse<SearchMoreGroupResponse>> createObservable() {
			// Same argument order as the contact search: keyword, then page number, then page
			// size, taken from one SearchMoreRequest.
			return service.searchMoreGroups(input.getKeyWord(), input.getPageNumber(), input.getPageSize());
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
		public void onResponse(BaseResponse<SearchMoreGroupResponse> response) {
			// A null response reaches neither onSuccess nor onError.
			if (null != response) {
				listener.onSuccess(response);
			}
		}
	}
}
