package com.zennolin.ixiuren.net.api;

import com.zennolin.ixiuren.model.CommentBean;
import com.zennolin.ixiuren.model.Contribution;
import com.zennolin.ixiuren.model.dao.Kuailiao;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.model.json.MutualData;
import com.zennolin.ixiuren.model.json.RewardFormData;
import com.zennolin.ixiuren.net.HttpResult;
import com.zennolin.ixiuren.net.PageResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface ChatApi {

  /** Comments on the signed-in user's items, newest first. */
  @FormUrlEncoded @POST("chat/comments")
  Observable<HttpResult<PageResult<CommentBean>>> comments(@Field("page") int page);

  /** The users who contributed to the signed-in user, most first. */
  @FormUrlEncoded @POST("chat/contributions")
  Observable<HttpResult<PageResult<Contribution>>> contributions(@Field("page") int page);

  /** The signed-in user's quick chats (action "list"). */
  @FormUrlEncoded @POST("chat/fasttalk")
  Observable<HttpResult<List<Kuailiao>>> fastTalk(@Field("id") String id,
      @Field("title") String title, @Field("content") String content,
      @Field("action") String action);

  /** Adds ("add") or edits ("edit") a quick chat; answers the stored quick chat. */
  @FormUrlEncoded @POST("chat/fasttalk")
  Observable<HttpResult<Kuailiao>> fastTalkSave(@Field("id") String id,
      @Field("title") String title, @Field("content") String content,
      @Field("action") String action);

  /** Deletes a quick chat (action "delete"); answers its id. */
  @FormUrlEncoded @POST("chat/fasttalk")
  Observable<HttpResult<String>> fastTalkDelete(@Field("id") String id,
      @Field("action") String action);

  /** The signed-in user and the other user, each with what it gave the other. */
  @FormUrlEncoded @POST("chat/mutual")
  Observable<HttpResult<MutualData>> mutual(@Field("uid") String uid);

  /** Puts the user on the signed-in user's black list ("add") or takes it off ("detele"). */
  @FormUrlEncoded @POST("chat/black")
  Observable<HttpResult<String>> block(@Field("uid") String uid, @Field("action") String action);

  /** The users on the signed-in user's black list. */
  @FormUrlEncoded @POST("chat/blacklist")
  Observable<HttpResult<PageResult<User>>> blacklist(@Field("page") int page);

  /** Sends a report on an item (type "uid": a user). */
  @FormUrlEncoded @POST("chat/report")
  Observable<HttpResult<String>> report(@Field("type") String type, @Field("id") String id,
      @Field("content") String content);

  /** Keeps who may message the signed-in user: a contribution grade or a user level. */
  @FormUrlEncoded @POST("chat/setting")
  Observable<HttpResult<String>> setting(@Field("contribution_grade") String contributionGrade,
      @Field("user_level") String userLevel);

  /** The preset reward amounts and the signed-in user. */
  @POST("chat/rewardform") Observable<HttpResult<RewardFormData>> rewardForm();
}
