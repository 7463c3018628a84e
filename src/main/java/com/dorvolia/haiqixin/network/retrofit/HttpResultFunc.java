/*
 * Rx mapping function that passes each BaseResponse through unchanged and returns the same object
 * it received.
 */
package com.dorvolia.haiqixin.network.retrofit;

import com.dorvolia.haiqixin.network.model.BaseResponse;

import rx.functions.Func1;

public class HttpResultFunc<T>
    implements Func1<BaseResponse<T>, BaseResponse<T>> {

  @Override
  public BaseResponse<T> call(BaseResponse<T> tBaseResponse) {
    return tBaseResponse;
  }
}
