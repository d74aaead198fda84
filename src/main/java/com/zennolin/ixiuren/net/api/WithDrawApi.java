package com.zennolin.ixiuren.net.api;

import com.zennolin.ixiuren.model.WithDrawBean;
import com.zennolin.ixiuren.net.HttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface WithDrawApi {

  /** The signed-in user's withdrawable amount, withdrawals left this month and accounts. */
  @POST("withdraw/info") Observable<HttpResult<WithDrawBean>> info();

  /** Withdraws the amount (yuan) to the user's account; answers with a message. */
  @FormUrlEncoded @POST("withdraw/apply")
  Observable<HttpResult<String>> apply(@Field("amount") String amount);
}
