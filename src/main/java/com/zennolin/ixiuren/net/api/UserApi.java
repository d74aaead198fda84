package com.zennolin.ixiuren.net.api;

import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.net.HttpResult;

import retrofit2.http.POST;
import rx.Observable;

public interface UserApi {

  /** The signed-in user's own profile. */
  @POST("user/myinfo") Observable<HttpResult<User>> myinfo();
}
