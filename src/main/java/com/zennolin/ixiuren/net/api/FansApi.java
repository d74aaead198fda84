package com.zennolin.ixiuren.net.api;

import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.net.HttpResult;
import com.zennolin.ixiuren.net.PageResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface FansApi {

  /** The fans of uid (the signed-in user when uid is null), each with is_follow. */
  @FormUrlEncoded @POST("fans/list")
  Observable<HttpResult<PageResult<User>>> list(@Field("page") int page, @Field("uid") String uid,
      @Field("keyword") String keyword);

  @FormUrlEncoded @POST("fans/follow")
  Observable<HttpResult<User>> follow(@Field("uid") String uid);

  /** The users the signed-in user has blocked from interacting. */
  @FormUrlEncoded @POST("fans/blacklist")
  Observable<HttpResult<PageResult<User>>> blacklist(@Field("page") int page);

  /** action "del" takes uid off the blacklist, "delAll" empties it; answers how many are left. */
  @FormUrlEncoded @POST("fans/can_not_interact")
  Observable<HttpResult<Integer>> canNotInteract(@Field("action") String action,
      @Field("uid") String uid);
}
