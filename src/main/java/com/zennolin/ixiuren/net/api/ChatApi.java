package com.zennolin.ixiuren.net.api;

import com.zennolin.ixiuren.model.CommentBean;
import com.zennolin.ixiuren.model.Contribution;
import com.zennolin.ixiuren.model.dao.Kuailiao;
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
}
