/*
 * Backs the photo-set detail screen: it fetches the set's detail and download info, follows the
 * photographer, business or model shown there, and forwards or favorites items. Each of these
 * makes one ChoiceApi call and passes the result to a matching view method. The three follow
 * methods post the same request and differ only in the view callback, which tells the screen which
 * follow button to update.
 */
package com.zennolin.ixiuren.presenter;

import com.alibaba.fastjson.JSONObject;
import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.model.json.ChoicePhotoDetailData;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.api.ChoiceApi;
import com.zennolin.ixiuren.ui.choice.ChoicePhotoDetailView;

import javax.inject.Inject;

import rx.functions.Action1;

public class ChoicePhotoDetailPresenter extends BasePresenter<ChoicePhotoDetailView> {

  /**
   * These are the operation and type values the two-argument conduct sends to taotu/operate.
   */
  public static final String FORWARD = "forward";
  public static final String MBLOG = "mblog";

  @Inject public ChoicePhotoDetailPresenter() {
  }

  /**
   * Builds the Retrofit service on each call rather than keeping one.
   */
  private ChoiceApi api() {
    return ApiClient.create(ChoiceApi.class);
  }

  public void getDetail(String tid) {
    request(ApiClient.data(api().detail(tid)), new Action1<ChoicePhotoDetailData>() {
      @Override public void call(ChoicePhotoDetailData data) {
        mView.getDetailInfo(data);
      }
    });
  }

  public void followPhotographer(String uid) {
    request(ApiClient.data(api().follow(uid)), new Action1<JSONObject>() {
      @Override public void call(JSONObject result) {
        mView.updatePhotoGrapherFollow();
      }
    });
  }

  public void followBusiness(String uid) {
    request(ApiClient.data(api().follow(uid)), new Action1<JSONObject>() {
      @Override public void call(JSONObject result) {
        mView.updateBusinessFollow();
      }
    });
  }

  public void followModel(String uid) {
    request(ApiClient.data(api().follow(uid)), new Action1<JSONObject>() {
      @Override public void call(JSONObject result) {
        mView.updateModelFollow();
      }
    });
  }

  /** Forwards a microblog post with the text. */
  public void conduct(String uid, String content) {
    conduct(uid, FORWARD, MBLOG, content);
  }

  /** An operation (forward, favorite) on the item uid of the type; content goes with a forward. */
  public void conduct(String uid, String operate, String type, String content) {
    request(ApiClient.data(api().operate(uid, operate, type, content)), new Action1<String>() {
      // The view gets the server's answer string, not the operation that was requested.
      @Override public void call(String operate) {
        mView.updateOperate(operate);
      }
    });
  }

  public void getDownInfo(String tid) {
    request(ApiClient.data(api().downInfo(tid)), new Action1<JSONObject>() {
      @Override public void call(JSONObject info) {
        // Both values are read as strings from the JSON answer: down_num is how often the set was
        // downloaded, and points is what a download costs.
        mView.updateDownInfo(info.getString("down_num"), info.getString("points"));
      }
    });
  }
}
