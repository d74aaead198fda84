package com.zennolin.ixiuren.net.api;

import com.zennolin.ixiuren.model.json.ContributionData;
import com.zennolin.ixiuren.model.json.RewardData;
import com.zennolin.ixiuren.net.HttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface RewardApi {

  /** The user's reward totals and one page of the rewards it got, newest first. */
  @FormUrlEncoded @POST("reward/list")
  Observable<HttpResult<RewardData>> list(@Field("uid") String uid, @Field("page") int page);

  /** Moves amount XB from the signed-in user to the user; answers the payer's balance. */
  @FormUrlEncoded @POST("reward/give")
  Observable<HttpResult<String>> give(@Field("to_uid") String toUid,
      @Field("amount") String amount);

  /** The users who rewarded uid (the signed-in user when null), most XB first. */
  @FormUrlEncoded @POST("contribution/list")
  Observable<HttpResult<ContributionData>> contributions(@Field("uid") String uid,
      @Field("page") int page);
}
