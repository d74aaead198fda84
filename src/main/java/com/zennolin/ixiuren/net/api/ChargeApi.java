package com.zennolin.ixiuren.net.api;

import com.zennolin.ixiuren.model.ChargeBean;
import com.zennolin.ixiuren.model.CreditDean;
import com.zennolin.ixiuren.model.PayChannelBean;
import com.zennolin.ixiuren.net.HttpResult;
import com.zennolin.ixiuren.net.PageResult;
import com.zennolin.ixiuren.pay.alipay.AlipayKey;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface ChargeApi {

  /** The signed-in user's charge orders, newest first. */
  @FormUrlEncoded @POST("charge/list")
  Observable<HttpResult<PageResult<ChargeBean>>> list(@Field("page") int page);

  @POST("charge/channels") Observable<HttpResult<List<PayChannelBean>>> channels();

  @POST("charge/info") Observable<HttpResult<CreditDean>> info();

  /** Creates an unpaid order of money 元 through the channel, ready for the payment SDK. */
  @FormUrlEncoded @POST("charge/order")
  Observable<HttpResult<AlipayKey>> order(@Field("money") String money,
      @Field("pay_id") String payId);

  /** The order once paid; an unpaid order is an error answer. */
  @FormUrlEncoded @POST("charge/check")
  Observable<HttpResult<ChargeBean>> check(@Field("order_id") String orderId);
}
