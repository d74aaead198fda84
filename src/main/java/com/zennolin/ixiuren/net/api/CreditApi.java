package com.zennolin.ixiuren.net.api;

import com.alibaba.fastjson.JSONObject;
import com.zennolin.ixiuren.model.PointBean;
import com.zennolin.ixiuren.net.HttpResult;
import com.zennolin.ixiuren.net.PageResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface CreditApi {

  /** The signed-in user's balances: {credits, vantages, extvantages}. */
  @POST("credit/info") Observable<HttpResult<JSONObject>> info();

  /** Spends amount 秀币 for as many 积分; answers the amount. */
  @FormUrlEncoded @POST("credit/exchange")
  Observable<HttpResult<String>> exchange(@Field("amount") String amount);

  /** The signed-in user's exchanges, newest first. */
  @FormUrlEncoded @POST("credit/records")
  Observable<HttpResult<PageResult<PointBean>>> records(@Field("page") int page);
}
