package com.zennolin.ixiuren.net.api;

import com.zennolin.ixiuren.model.ActionBean;
import com.zennolin.ixiuren.model.BolgBean;
import com.zennolin.ixiuren.model.TaotuBean;
import com.zennolin.ixiuren.net.HttpResult;
import com.zennolin.ixiuren.net.PageResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface CollectApi {

  /** The photo sets the signed-in user collected, last collected first. */
  @FormUrlEncoded @POST("collect/list")
  Observable<HttpResult<PageResult<TaotuBean>>> taotus(@Field("type") String type,
      @Field("page") int page);

  /** The activities the signed-in user collected. */
  @FormUrlEncoded @POST("collect/list")
  Observable<HttpResult<PageResult<ActionBean>>> actions(@Field("type") String type,
      @Field("page") int page);

  /** Posts of a kind: "collectionstate" are the ones the signed-in user collected. */
  @FormUrlEncoded @POST("state/list")
  Observable<HttpResult<PageResult<BolgBean>>> states(@Field("type") String type,
      @Field("page") int page);
}
