/*
 * HttpClient subclass that supplies the default interceptor and a protected constructor passing
 * null; it declares no request method of its own.
 */
package com.dorvolia.haiqixin.notice.controller;

import com.dorvolia.haiqixin.network.controller.HttpClient;

import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class DismissGroupController extends HttpClient<Object> {

  @Override
  public Interceptor getInterceptor() {
    return new DefaultInterceptor();
  }

  protected DismissGroupController() {
    super(null);
  }

}
