package com.zennolin.ixiuren.net.api;

import com.zennolin.ixiuren.model.TaotuBean;
import com.zennolin.ixiuren.net.HttpResult;
import com.zennolin.ixiuren.net.PageResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface TaotuApi {

  /** The photo sets of uid (the signed-in user when uid is null), newest first. */
  @FormUrlEncoded @POST("me/taotu")
  Observable<HttpResult<PageResult<TaotuBean>>> list(@Field("page") int page,
      @Field("uid") String uid);

  /** Changes one setting of one of the user's own sets; answers the set as stored. */
  @FormUrlEncoded @POST("me/taotu_edit")
  Observable<HttpResult<TaotuBean>> edit(@Field("tid") String tid, @Field("price") String price,
      @Field("point") String point, @Field("bei") String bei, @Field("income") String income);
}
