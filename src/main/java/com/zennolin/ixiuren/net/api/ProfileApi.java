package com.zennolin.ixiuren.net.api;

import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.net.HttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface ProfileApi {

  /** Sets one field of the signed-in user's profile; answers the whole profile. */
  @FormUrlEncoded @POST("profile/update")
  Observable<HttpResult<User>> update(@Field("field") String field, @Field("value") String value);

  /** A new account's first details; answers the whole profile. */
  @FormUrlEncoded @POST("profile/guide")
  Observable<HttpResult<User>> guide(@Field("nickname") String nickname,
      @Field("gender") String gender, @Field("birth_year") String birthYear,
      @Field("birth_month") String birthMonth, @Field("birth_day") String birthDay);

  /** Uploads an avatar picture (Base64); answers the avatar's address. */
  @FormUrlEncoded @POST("profile/avatar")
  Observable<HttpResult<String>> avatar(@Field("uid") String uid, @Field("type") String type,
      @Field("avatar") String picture);
}
