/*
 * Shows one photo set, found by the tid in the intent. The presenter loads the detail, and
 * getDetailInfo keeps it as mDetail and fills every view from it. Follow buttons call the
 * presenter, and the follow callbacks mark the person as followed in mDetail and redraw without a
 * new request. Favourite and other operations make the presenter fetch the whole detail again. A
 * ShareEvent on RxBus, posted after a forward, triggers the same reload.
 */
package com.zennolin.ixiuren.ui.choice;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.imageloader.ImageLoaderUtils;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.model.json.ChoicePhotoDetailData;
import com.zennolin.ixiuren.presenter.ChoicePhotoDetailPresenter;
import com.zennolin.ixiuren.presenter.CommentPresenter;
import com.zennolin.ixiuren.utils.StringUtils;
import com.zennolin.ixiuren.utils.UserManager;
import com.zennolin.ixiuren.utils.UserStorage;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * A photo set's detail: cover, title, description and counts; the model, photographer and
 * organization behind it, each to follow; 收藏, 转发 (ChoiceShareActivity) and the download info.
 * A ShareEvent (a forward was stored) reloads it.
 */
public class ChoicePhotoDetailActivity extends BaseActivity implements ChoicePhotoDetailView {

  /**
   * Intent extra key for the photo set id.
   */
  private static final String TID = "tid";
  /**
   * Operation name sent to conduct when favouriting.
   */
  private static final String FAVORITE = "favorite";

  @Inject ChoicePhotoDetailPresenter mChoicePhotoDetailPresenter;
  @Inject UserStorage mUserStorage;
  @Inject UserManager mUserManager;
  @Inject DBManager mDBManager;
  @Inject CommentPresenter mCommentPresenter;

  private String tid;
  /**
   * Null until the first detail arrives; onClick ignores every click until then.
   */
  private ChoicePhotoDetailData mDetail;

  public static void actionStart(Context context, String tid) {
    Intent intent = new Intent(context, ChoicePhotoDetailActivity.class);
    intent.putExtra(TID, tid);
    context.startActivity(intent);
  }

  @Override public int initContentView() {
    return R.layout.activity_choice_photo_detail;
  }

  @Override public void initUiAndListener() {
    tid = getIntent().getStringExtra(TID);
    updateTitle(getString(R.string.photo_detail));
    // The subscription is kept in compositeSubscription with the activity's others; any ShareEvent
    // reloads the detail, whatever its count.
    compositeSubscription.add(RxBus.getDefault().toObserverable(ShareEvent.class)
        .subscribe(new Action1<ShareEvent>() {
          @Override public void call(ShareEvent event) {
            mChoicePhotoDetailPresenter.getDetail(tid);
          }
        }));
  }

  @Override public void initPresenter() {
    mChoicePhotoDetailPresenter.attachView(this);
  }

  @Override public void initInjector() {
    activityComponent().inject(this);
  }

  @Override public void loadData(int page, boolean pullToRefresh) {
    mChoicePhotoDetailPresenter.getDetail(tid);
  }

  @Override public void onClick(View v) {
    if (mDetail == null) {
      return;
    }
    switch (v.getId()) {
      case R.id.detail_model_follow:
        mChoicePhotoDetailPresenter.followModel(mDetail.getModel().getZennolin_uid());
        break;
      case R.id.detail_photographer_follow:
        mChoicePhotoDetailPresenter.followPhotographer(
            mDetail.getPhotographer().getZennolin_uid());
        break;
      case R.id.detail_business_follow:
        mChoicePhotoDetailPresenter.followBusiness(mDetail.getBusiness().getZennolin_uid());
        break;
      case R.id.detail_favorite:
        // Favourites this set as the TAOTU type, with null as the last argument.
        mChoicePhotoDetailPresenter.conduct(tid, FAVORITE, ChoiceShareActivity.TAOTU, null);
        break;
      case R.id.detail_forward:
        ChoiceShareActivity.actionStart(this, tid, mDetail.getCover(), mDetail.getTitle(),
            mDetail.getModel() != null ? mDetail.getModel().getNickname() : "",
            ChoiceShareActivity.TAOTU);
        break;
      case R.id.detail_down:
        mChoicePhotoDetailPresenter.getDownInfo(tid);
        break;
    }
  }

  @Override public void getDetailInfo(ChoicePhotoDetailData data) {
    mDetail = data;
    ImageLoaderUtils.getInstance().loadPic(data.getCover(),
        (ImageView) findViewById(R.id.detail_cover));
    ((TextView) findViewById(R.id.detail_title)).setText(data.getTitle());
    ((TextView) findViewById(R.id.detail_desc))
        .setText(StringUtils.formatEmptyNull(data.getDescription()));
    ((TextView) findViewById(R.id.detail_counts)).setText(getString(R.string.detail_counts,
        StringUtils.formatEmptyNull(data.getForward_count()),
        StringUtils.formatEmptyNull(data.getFavorite_count())));
    ((Button) findViewById(R.id.detail_favorite)).setText(
        "1".equals(data.getIs_favorite()) ? R.string.favorited : R.string.favorite);
    // Once favourited the button is disabled, so it cannot be sent twice from here.
    findViewById(R.id.detail_favorite).setEnabled(!"1".equals(data.getIs_favorite()));
    // The same helper fills the model, photographer and organization rows.
    showPerson(data.getModel(), R.id.detail_model_row, R.id.detail_model_name,
        R.id.detail_model_follow);
    showPerson(data.getPhotographer(), R.id.detail_photographer_row,
        R.id.detail_photographer_name, R.id.detail_photographer_follow);
    showPerson(data.getBusiness(), R.id.detail_business_row, R.id.detail_business_name,
        R.id.detail_business_follow);
  }

  /** A row for one person: hidden without one, no follow button for the signed-in user. */
  private void showPerson(User user, int rowId, int nameId, int followId) {
    // The row disappears when that person is absent, and nothing else in it is set.
    findViewById(rowId).setVisibility(user == null ? View.GONE : View.VISIBLE);
    if (user == null) {
      return;
    }
    ((TextView) findViewById(nameId)).setText(user.getNickname());
    Button follow = (Button) findViewById(followId);
    // The signed-in user cannot follow themselves, so their own row has no button.
    boolean me = user.getZennolin_uid().equals(mUserStorage.getLoginUser().getZennolin_uid());
    follow.setVisibility(me ? View.GONE : View.VISIBLE);
    // is_follow "1" shows the followed text and disables the button; anything else shows the
    // follow text.
    boolean followed = "1".equals(user.getIs_follow());
    follow.setText(followed ? R.string.followed : R.string.add_follow);
    follow.setEnabled(!followed);
  }

  @Override public void updatePhotoGrapherFollow() {
    // Only the local copy is changed and the views are redrawn, so after following the
    // photographer the button shows followed and is disabled without a new request.
    mDetail.getPhotographer().setIs_follow("1");
    getDetailInfo(mDetail);
  }

  @Override public void updateBusinessFollow() {
    mDetail.getBusiness().setIs_follow("1");
    getDetailInfo(mDetail);
  }

  @Override public void updateModelFollow() {
    mDetail.getModel().setIs_follow("1");
    getDetailInfo(mDetail);
  }

  /** An operation was stored; the counts are loaded again. */
  @Override public void updateOperate(String operate) {
    // The operate value is not read; the whole detail is fetched again to pick up the new counts.
    mChoicePhotoDetailPresenter.getDetail(tid);
  }

  @Override public void updateDownInfo(String downNum, String points) {
    ((TextView) findViewById(R.id.detail_down_info))
        .setText(getString(R.string.down_info, downNum, points));
  }

  /** Posted after a forward; count is how many were made. */
  public static class ShareEvent {
    /**
     * Carried with the event; this screen reloads without reading it.
     */
    public final int count;

    public ShareEvent(int count) {
      this.count = count;
    }
  }
}
