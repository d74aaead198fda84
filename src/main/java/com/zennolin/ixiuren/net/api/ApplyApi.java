package com.zennolin.ixiuren.net.api;

import com.zennolin.ixiuren.model.ApplyInfo;
import com.zennolin.ixiuren.net.HttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface ApplyApi {

  /** The signed-in user's application with its review prompt. */
  @POST("apply/info") Observable<HttpResult<ApplyInfo>> info();

  /** Sends an application (apply_type "M" or "G") for review; photos as JSON arrays. */
  @FormUrlEncoded @POST("apply/submit")
  Observable<HttpResult<ApplyInfo>> submit(@Field("apply_type") String applyType,
      @Field("realname") String realname, @Field("mobile") String mobile,
      @Field("intro") String intro, @Field("photo_urls") String photoUrls,
      @Field("photo_ids") String photoIds);
}
