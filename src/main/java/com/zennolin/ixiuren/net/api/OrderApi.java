package com.zennolin.ixiuren.net.api;

import com.zennolin.ixiuren.model.dao.Order;
import com.zennolin.ixiuren.net.HttpResult;
import com.zennolin.ixiuren.net.PageResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface OrderApi {

  /**
   * The signed-in user's orders, bought or sold, newest first. text (may be null) searches the
   * order number, the goods and the people; shipping_status (null or "" for all) filters.
   */
  @FormUrlEncoded @POST("order/list")
  Observable<HttpResult<PageResult<Order>>> list(@Field("text") String text,
      @Field("shipping_status") String shippingStatus, @Field("page") int page);
}
