/*
 * Retrofit calls for the feedback screen: list pages through the signed-in user's feedback, and
 * add sends new feedback text as a form field.
 */
package com.zennolin.ixiuren.net.api;

import com.zennolin.ixiuren.model.FeedBean;
import com.zennolin.ixiuren.net.HttpResult;
import com.zennolin.ixiuren.net.PageResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface FeedApi {

  /** The signed-in user's feedback, newest first. */
  @FormUrlEncoded @POST("feedback/list")
  Observable<HttpResult<PageResult<FeedBean>>> list(@Field("page") int page);

  /**
   * Answers the stored feedback entry.
   */
  @FormUrlEncoded @POST("feedback/add")
  Observable<HttpResult<FeedBean>> add(@Field("content") String content);
}
