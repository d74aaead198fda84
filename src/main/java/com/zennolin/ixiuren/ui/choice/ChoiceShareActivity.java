/*
 * Lets the user forward a shared item with a comment. actionStart packs the cover, title,
 * nickname, uid and item type as intent extras. initContentView picks the layout from the type,
 * and initUiAndListener fills the cover, nickname and description from the other extras. The share
 * menu item sends the typed text through the detail presenter and closes the screen. When the
 * presenter reports through updateOperate, two RxBus events are posted for other screens to react
 * to.
 */
package com.zennolin.ixiuren.ui.choice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.imageloader.ImageLoaderUtils;
import com.zennolin.ixiuren.model.json.ChoicePhotoDetailData;
import com.zennolin.ixiuren.presenter.ChoicePhotoDetailPresenter;
import com.zennolin.ixiuren.ui.journery.JourneyTakeContentActivity;

import javax.inject.Inject;

public class ChoiceShareActivity extends BaseActivity implements ChoicePhotoDetailView {

    @BindView(R.id.coverfile)
    ImageView coverfile;
    @BindView(R.id.nickname)
    TextView nickName;
    @BindView(R.id.des_tv)
    TextView des;

    @BindView(R.id.count_et)
    EditText count_et;

    @Inject
    ChoicePhotoDetailPresenter mChoicePhotoDetailPresenter;

    /**
     * Item type values carried in the type extra. Of these, only MBLOG changes the share request
     * and only VIDEO changes the layout.
     */
    public static String MBLOG = "mblog";
    public static final String TAOTU = "taotu";
    public static final String VIDEO = "video";
    public static final String ALBUM = "album";
    public static final String BRANCH_UID = "branch_uid";
    public static final String TYPE = "type";
    public static final String CROWDFUNDING = "crowdfunding";


    private String type = null;
    private String nickname = "";
    private String coverfile_name = "";
    private String title = "";
    private String uid = null;
    /**
     * Intent extra keys shared by actionStart and initUiAndListener.
     */
    private static final String COVERFILE_NAME = "coverfile_name";
    private static final String NICKNAME = "nickname";
    private static final String FAVORITE = "favorite";
    private static final String TITLE = "titleTv";
    private String content = "";

    public static void actionStart(Context context, String uid,
                                   String coverfile, String titleTv, String nickname, String type) {
        Intent intent = new Intent(context, ChoiceShareActivity.class);
        intent.putExtra(COVERFILE_NAME, coverfile);
        intent.putExtra(TITLE, titleTv);
        intent.putExtra(NICKNAME, nickname);
        intent.putExtra(BRANCH_UID, uid);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);

    }

    /**
     * Reads the type extra: VIDEO uses the video share layout, while TAOTU and every other type
     * use the standard one.
     */
    @Override
    public int initContentView() {
        type = getIntent().getStringExtra(TYPE);
        if (type.equals(TAOTU)) {
            return R.layout.activity_choice_share;
        } else if (type.equals(VIDEO)) {
            return R.layout.activity_choice_vidio_share;
        } else {
            return R.layout.activity_choice_share;
        }
    }

    @Override
    public void initUiAndListener() {

        nickname = getIntent().getStringExtra(NICKNAME);
        coverfile_name = getIntent().getStringExtra(COVERFILE_NAME);
        title = getIntent().getStringExtra(TITLE);
        nickName.setText(nickname);
        des.setText(title);
        uid = getIntent().getStringExtra(BRANCH_UID);
        ImageLoaderUtils.getInstance().loadPic(coverfile_name, coverfile);
    }

    @Override
    public void initPresenter() {

        mChoicePhotoDetailPresenter.attachView(this);
    }

    @Override
    public void initInjector() {
        activityComponent().inject(this);
    }

    @Override
    public void loadData(int page, boolean pullToRefresh) {
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share item is handled here; every item still goes to the base class as well.
        int id = item.getItemId();
        if (id == R.id.share) {
            share();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * An empty comment shows a toast and sends nothing. MBLOG items use the two-argument conduct
     * with uid and text, and every other type sends uid, "forward", type and text. The activity
     * finishes right after the call, without waiting for the presenter's reply.
     */
    private void share() {
        content=count_et.getText().toString();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (MBLOG.equals(type)) {
                mChoicePhotoDetailPresenter.conduct(uid,content);
            } else {
                mChoicePhotoDetailPresenter.conduct(uid,"forward",type,content);
            }
            finish();
        }



    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        updateTitle("转发");
    }

    @Override
    public void getDetailInfo(ChoicePhotoDetailData choicePhotoDetailData) {

    }

    /**
     * Posts a share event and a journey event, each carrying 1, so screens subscribed on RxBus can
     * update; msg is not used.
     */
    @Override
    public void updateOperate(String msg) {
        RxBus.getDefault().post(new ChoicePhotoDetailActivity.ShareEvent(1));
        RxBus.getDefault().post(new JourneyTakeContentActivity.Event(1));

    }

    @Override
    public void updateModelFollow() {

    }

    @Override
    public void updatePhotoGrapherFollow() {

    }

    @Override
    public void updateDownInfo(String downNum, String points) {

    }

    /**
     * A business-follow result closes this screen.
     */
    @Override
    public void updateBusinessFollow() {
        finish();
    }
}
