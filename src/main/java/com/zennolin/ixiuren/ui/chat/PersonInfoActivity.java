/*
 * Shows another chat user's profile, chosen by the id passed in the start intent, along with
 * contribution figures for two users. initUiAndListener reads the id, loadData hands it to the
 * presenter's mutual call, and the presenter answers through getGongxianInfoSuccess, which fills
 * the bound views and hides sections with a zero total. The options menu opens an action sheet
 * that adds the user to or removes them from the block list, posting a BlackEvent on RxBus, or
 * opens the report screen. reportSuccess confirms a report with a dialog.
 */
package com.zennolin.ixiuren.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennolin.ixiuren.NimHelper;
import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.imageloader.ImageLoaderUtils;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.presenter.chat.PersonInfoPresenter;
import com.zennolin.ixiuren.ui.state.ReportActivity;
import com.zennolin.ixiuren.utils.StringUtils;
import com.zennolin.ixiuren.utils.UIHelper;
import com.zennolin.ixiuren.widget.CircleImageView;
import com.zennolin.ixiuren.widget.LevelView;
import com.zennolin.uiwidget.ActionSheetDialog;
import com.zennolin.uiwidget.AlertDialog;

import javax.inject.Inject;

public class PersonInfoActivity extends BaseActivity implements PersonInfoView {

    @BindView(R.id.avatar)
    CircleImageView mAvatar;
    @BindView(R.id.nickname)
    TextView mNickname;
    @BindView(R.id.iv_sex)
    ImageView mIvSex;
    @BindView(R.id.iv_rankicon)
    LevelView mIvRankicon;
    @BindView(R.id.lord)
    LinearLayout mLord;
    @BindView(R.id.gongxianLv)
    ImageView mGongxianLv;
    @BindView(R.id.selfContribution)
    TextView mSelfContribution;
    @BindView(R.id.othergongxianLv)
    ImageView mOthergongxianLv;
    @BindView(R.id.otherGongxianTv)
    TextView mOtherGongxianTv;

    @Inject
    PersonInfoPresenter mPersonInfoPresenter;

    @BindView(R.id.fuchuLayout)
    LinearLayout mfuchuLayout;
    @BindView(R.id.dedaoLayout)
    LinearLayout mdedaoLayout;
    @BindView(R.id.emptyBg)
    RelativeLayout mEmptyBg;
    @BindView(R.id.vertIv)
    ImageView vertIv;
    /**
     * Intent key under which actionStart stores the user id and initUiAndListener reads it back.
     */
    private static final String EXTRA_ID = "EXTRA_ID";
    /**
     * Action strings passed to the presenter's block call to add the user to or remove them from
     * the block list.
     */
    public static final String ADD = "add";
    public static final String DELETE = "detele";
    /**
     * Id of the user shown here. It is null if the activity was started without the extra, and
     * then the presenter calls and the block check all receive null.
     */
    protected String sessionId;

    /**
     * The id travels only as an intent extra, so the caller needs nothing beyond a Context to open
     * this screen.
     */
    public static void actionStart(Context context, String tid) {
        Intent intent = new Intent(context, PersonInfoActivity.class);
        intent.putExtra(EXTRA_ID, tid);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTitle("个人信息");
    }
    @Override
    public int initContentView() {
        return R.layout.activity_chat_person_info;
    }

    @Override
    public void initUiAndListener() {
        // Must run before loadData, which passes sessionId to the presenter.
        sessionId = getIntent().getStringExtra(EXTRA_ID);
    }

    @Override
    public void initPresenter() {
        // Needs initInjector to have run first, since the presenter field is null until then. Once
        // attached, the presenter can deliver reportSuccess and getGongxianInfoSuccess here.
        mPersonInfoPresenter.attachView(this);
    }

    @Override
    public void initInjector() {
        // Fills mPersonInfoPresenter and the base class storage through the activity component.
        activityComponent().inject(this);
    }

    @Override
    public void loadData(int page, boolean pullToRefresh) {
        // page and pullToRefresh are ignored, so every load requests the same data for sessionId.
        mPersonInfoPresenter.mutual(sessionId);
    }

    @Override
    public void onClick(View v) {

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_chat_more supplies the R.id.more item handled below.
        getMenuInflater().inflate(R.menu.menu_chat_more, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.more) {
            showPlusDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    public void showPlusDialog() {
        // Cancelling or touching outside closes the sheet without running any item action.
        ActionSheetDialog mActionSheetDialog = new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true);
        // Read once when the sheet is built, so the first item's label and its click action agree
        // even if the block list changes while the sheet is open.
        final boolean black = NimHelper.getInstance().isBlackUser(sessionId);
        mActionSheetDialog.addSheetItem(getString(black ? R.string.cancelblack : R.string.black), null,
                which -> {
                    // The BlackEvent is posted here whatever the presenter call later reports.
                    // Removal sends 0 after the block call, and adding sends 1 before it.
                    if (black) {
                        mPersonInfoPresenter.block(sessionId, null, DELETE);
                        RxBus.getDefault().post(new ChatActivity.BlackEvent(0));
                    } else {
                        RxBus.getDefault().post(new ChatActivity.BlackEvent(1));
                        mPersonInfoPresenter.block(sessionId, null, ADD);
                    }
                }
        );
        mActionSheetDialog.addSheetItem(getString(R.string.jubao), null,
                which -> {
                    ReportActivity.actionStart(this, "uid", sessionId);
                }
        );

        mActionSheetDialog.show();

    }


    @Override
    public void reportSuccess() {
        // The button's listener is empty, so the dialog only confirms and starts no further
        // action.
        new AlertDialog(this).builder().setMsg(getString(R.string.reportsuccess))
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }

    /**
     * bean fills the mGongxianLv, mSelfContribution and mfuchuLayout block, while other fills the
     * profile header and the mOthergongxianLv, mOtherGongxianTv and mdedaoLayout block. Either
     * argument may be null, which leaves its views untouched.
     */
    @Override
    public void getGongxianInfoSuccess(User bean, User other) {
        if (bean != null) {
            UIHelper.setGongxian(mGongxianLv, bean.getContribution_level());
            // Totals arrive as strings, and only exactly "0" hides the section. For example "120"
            // is formatted into self_contribution, while "0" hides mfuchuLayout instead.
            if (!"0".equals(bean.getContributions_total())) {
                mSelfContribution.setText(String.format(getString(R.string.self_contribution), bean.getContributions_total()));
            } else {
                mfuchuLayout.setVisibility(View.GONE);
            }
        }
        if (other != null) {
            ImageLoaderUtils.getInstance().loadPic(other.getAvatar(), mAvatar);
            // vertIv is made visible here but never hidden, so with a blank text it keeps the
            // visibility the layout gives it.
            if (!StringUtils.isBlank(other.getValidate_txt())) {
                vertIv.setVisibility(View.VISIBLE);
            }
            mNickname.setText(other.getNickname());
            // A gender other than "m" or "f" leaves mIvSex with its layout image.
            if ("m".equals(other.getGender())) {
                mIvSex.setImageResource(R.drawable.icon_man1);
            } else if ("f".equals(other.getGender())) {
                mIvSex.setImageResource(R.drawable.icon_woman1);
            }
            UIHelper.setLevel(other, mIvRankicon);
            UIHelper.setGongxian(mOthergongxianLv, other.getContribution_level());
            if (!"0".equals(other.getContributions_total())) {
                mOtherGongxianTv.setText(String.format(getString(R.string.self_contribution), other.getContributions_total()));
            } else {
                mdedaoLayout.setVisibility(View.GONE);
            }
        }
        // Checked last so it sees the result of both branches above. With both totals "0" both
        // sections are gone and mEmptyBg is shown; one non-zero total leaves it as the layout sets
        // it.
        if (mfuchuLayout.getVisibility() == View.GONE && mdedaoLayout.getVisibility() == View.GONE) {
            mEmptyBg.setVisibility(View.VISIBLE);
        }
    }
}
