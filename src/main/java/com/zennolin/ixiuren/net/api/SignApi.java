package com.zennolin.ixiuren.net.api;

import com.zennolin.ixiuren.model.dao.SignIn;
import com.zennolin.ixiuren.net.HttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface SignApi {

  /** The signed-in user's sign-ins of one month, month as "yyyy-M". */
  @FormUrlEncoded @POST("sign/list")
  Observable<HttpResult<List<SignIn>>> list(@Field("month") String month);

  /** Signs today in, once a day; answers today's record with its prize. */
  @POST("sign/add") Observable<HttpResult<SignIn>> add();
}
