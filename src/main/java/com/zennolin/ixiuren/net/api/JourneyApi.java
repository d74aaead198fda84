package com.zennolin.ixiuren.net.api;

import com.zennolin.ixiuren.model.JourneyProject;
import com.zennolin.ixiuren.model.SupportBean;
import com.zennolin.ixiuren.model.json.JourneyTakeDetailData;
import com.zennolin.ixiuren.model.json.JourneyTakeDetailDescData;
import com.zennolin.ixiuren.net.HttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/** Journey (旅拍) groups, their projects and supporters. */
public interface JourneyApi {

  @FormUrlEncoded @POST("journey/detail")
  Observable<HttpResult<JourneyTakeDetailData>> detail(@Field("group_id") String groupId);

  @FormUrlEncoded @POST("journey/desc")
  Observable<HttpResult<JourneyTakeDetailDescData>> desc(@Field("group_id") String groupId);

  @FormUrlEncoded @POST("journey/project")
  Observable<HttpResult<JourneyProject>> project(@Field("id") String projectId);

  /** The ten who gave most to the group, or to one of its projects when projectId is given. */
  @FormUrlEncoded @POST("journey/top10")
  Observable<HttpResult<List<SupportBean>>> top10(@Field("group_id") String groupId,
      @Field("project_id") String projectId);
}
