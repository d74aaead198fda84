package com.zennolin.ixiuren.net.api;

import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.net.HttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/** The signed-in account's security: password, email and linked sign-ins. Each answers the account. */
public interface AccountApi {

  @FormUrlEncoded @POST("account/password")
  Observable<HttpResult<User>> changePassword(@Field("old_password") String oldPassword,
      @Field("new_password") String newPassword);

  /** type "send_email" mails a code to the email; "bind_email" binds it when the code matches. */
  @FormUrlEncoded @POST("account/email")
  Observable<HttpResult<User>> email(@Field("type") String type, @Field("email") String email,
      @Field("code") String code);

  /** type "qq", "wechat" or "sina". */
  @FormUrlEncoded @POST("account/unbind")
  Observable<HttpResult<User>> unbind(@Field("type") String type);
}
