package com.zennolin.ixiuren.net.api;

import com.zennolin.ixiuren.model.IncomListBean;
import com.zennolin.ixiuren.net.HttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface IncomApi {

  /** The signed-in user's credit records whose action code is in the comma list, newest first. */
  @FormUrlEncoded @POST("income/list")
  Observable<HttpResult<IncomListBean>> list(@Field("page") int page,
      @Field("actions") String actions);
}
