package com.zennolin.ixiuren.net.api;

import com.zennolin.ixiuren.model.dao.Group;
import com.zennolin.ixiuren.model.dao.GroupMember;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.net.HttpResult;
import com.zennolin.ixiuren.net.PageResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/** Fan clubs (后援会): each is an IM team. */
public interface TeamApi {

  @FormUrlEncoded @POST("team/create")
  Observable<HttpResult<Group>> create(@Field("name") String name);

  /** The clubs the user is in. */
  @FormUrlEncoded @POST("team/list")
  Observable<HttpResult<List<Group>>> list(@Field("uid") String uid);

  @FormUrlEncoded @POST("team/info")
  Observable<HttpResult<List<Group>>> info(@Field("tid") String tid);

  /** Owner first, then managers; only names holding the keyword when one is given. */
  @FormUrlEncoded @POST("team/members")
  Observable<HttpResult<List<GroupMember>>> members(@Field("tid") String tid,
      @Field("keyword") String keyword);

  @FormUrlEncoded @POST("team/join")
  Observable<HttpResult<Group>> join(@Field("tid") String tid);

  @FormUrlEncoded @POST("team/quit")
  Observable<HttpResult<Group>> quit(@Field("tid") String tid);

  /** The owner's fans who are not in the club yet. */
  @FormUrlEncoded @POST("team/candidates")
  Observable<HttpResult<PageResult<User>>> candidates(@Field("tid") String tid,
      @Field("page") int page);

  /** Adds the users (uids joined by ","); answers the members. */
  @FormUrlEncoded @POST("team/invite")
  Observable<HttpResult<List<GroupMember>>> invite(@Field("tid") String tid,
      @Field("uids") String uids);

  /** action "set" or "remove"; answers the members. */
  @FormUrlEncoded @POST("team/manager")
  Observable<HttpResult<List<GroupMember>>> manager(@Field("tid") String tid,
      @Field("uid") String uid, @Field("action") String action);

  @FormUrlEncoded @POST("team/kick")
  Observable<HttpResult<List<GroupMember>>> kick(@Field("tid") String tid,
      @Field("uid") String uid);

  /**
   * Changes the fields that are given (null leaves one as it is). A picture (Base64) is stored
   * and its address becomes the icon.
   */
  @FormUrlEncoded @POST("team/update")
  Observable<HttpResult<Group>> update(@Field("tid") String tid, @Field("name") String name,
      @Field("icon") String icon, @Field("announcement") String announcement,
      @Field("picture") String picture);

  /** The signed-in user's nickname in the club. */
  @FormUrlEncoded @POST("team/nick")
  Observable<HttpResult<List<GroupMember>>> nick(@Field("tid") String tid,
      @Field("nick") String nick);
}
