package com.zennolin.ixiuren.net.api;

import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.net.HttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface UserApi {

  /** The signed-in user's own profile. */
  @POST("user/myinfo") Observable<HttpResult<User>> myinfo();

  /** The public profiles of the users (uids joined by ","). */
  @FormUrlEncoded @POST("user/profiles")
  Observable<HttpResult<List<User>>> profiles(@Field("uids") String uids);
}
