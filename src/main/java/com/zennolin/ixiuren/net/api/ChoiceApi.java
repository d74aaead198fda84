package com.zennolin.ixiuren.net.api;

import com.alibaba.fastjson.JSONObject;
import com.zennolin.ixiuren.model.ModelItemData;
import com.zennolin.ixiuren.model.ModelList;
import com.zennolin.ixiuren.model.Organization;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.model.json.ChoiceIndexData;
import com.zennolin.ixiuren.model.json.ChoiceListData;
import com.zennolin.ixiuren.model.json.ChoicePhotoDetailData;
import com.zennolin.ixiuren.model.json.PhotoGrapherData;
import com.zennolin.ixiuren.model.json.SearchData;
import com.zennolin.ixiuren.net.HttpResult;
import com.zennolin.ixiuren.net.PageResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/** The 精选 tab: the photo index, photo sets, models, photographers, organizations, users. */
public interface ChoiceApi {

  @FormUrlEncoded @POST("choice/index")
  Observable<HttpResult<ChoiceIndexData>> index(@Field("page") int page);

  /** category is "taotu"; type one of new, recommend, lvpai, hot, free. */
  @FormUrlEncoded @POST("taotu/list")
  Observable<HttpResult<ChoiceListData>> taotuList(@Field("page") int page,
      @Field("category") String category, @Field("type") String type);

  /** type one of regdate, recommend, follower, near. */
  @FormUrlEncoded @POST("model/list")
  Observable<HttpResult<ModelItemData>> modelList(@Field("page") int page,
      @Field("type") String type);

  @FormUrlEncoded @POST("model/list")
  Observable<HttpResult<ModelList>> nearModels(@Field("page") int page,
      @Field("type") String type);

  @FormUrlEncoded @POST("photographer/list")
  Observable<HttpResult<PhotoGrapherData>> photographers(@Field("page") int page,
      @Field("order") String order);

  @FormUrlEncoded @POST("organization/list")
  Observable<HttpResult<PageResult<Organization>>> organizations(@Field("page") int page,
      @Field("order") String order);

  /** The signed-in user follows the user. */
  @FormUrlEncoded @POST("choice/follow")
  Observable<HttpResult<JSONObject>> follow(@Field("follow_uid") String followUid);

  /** A user's page: the user, and whether the signed-in user follows them. */
  @FormUrlEncoded @POST("choice/user")
  Observable<HttpResult<User>> user(@Field("uid") String uid);

  @FormUrlEncoded @POST("choice/search")
  Observable<HttpResult<SearchData>> search(@Field("keyword") String keyword);

  @FormUrlEncoded @POST("taotu/detail")
  Observable<HttpResult<ChoicePhotoDetailData>> detail(@Field("tid") String tid);

  /** operate is forward or favorite; type what branch_uid names (taotu, crowdfunding, mblog, ...). */
  @FormUrlEncoded @POST("taotu/operate")
  Observable<HttpResult<String>> operate(@Field("branch_uid") String branchUid,
      @Field("operate") String operate, @Field("type") String type,
      @Field("content") String content);

  /** How often the set was downloaded and the points a download needs. */
  @FormUrlEncoded @POST("taotu/down")
  Observable<HttpResult<JSONObject>> downInfo(@Field("tid") String tid);
}
