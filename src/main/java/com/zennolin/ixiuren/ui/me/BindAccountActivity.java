/*
 * Shows one linked social account, chosen by the type extra, and lets the user unlink it.
 * actionStart packs the type and the viewed User into the intent. initUiAndListener reads them
 * back, counts how many of the QQ, WeChat and Weibo accounts are linked, and fills in the title,
 * logo and tips. The options menu offers an unbind sheet that checks that count and the user's
 * phone and email flags before asking AccountManagerPresenter to unbind. unbindSuccess posts two
 * RxBus events and closes the screen.
 */
package com.zennolin.ixiuren.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.presenter.me.AccountManagerPresenter;
import com.zennolin.ixiuren.utils.MappingConvertUtil;
import com.zennolin.ixiuren.utils.UIHelper;
import com.zennolin.uiwidget.ActionSheetDialog;

import javax.inject.Inject;

public class BindAccountActivity extends BaseActivity implements AccountManagerView {

    /**
     * Extra keys and type codes; QQ, WECHAT and WEIBO select the switch case and are carried in
     * the RxBus events.
     */
    public static final String TYPE = "type";
    public static final String PERSONVIEW = "personView";
    public static final int QQ = 0;
    public static final int WECHAT = 1;
    public static final int WEIBO = 2;

    @BindView(R.id.socialLogo)
    ImageView mSocialLogo;

    @BindView(R.id.bindTips)
    TextView mBindTips;

    @Inject
    AccountManagerPresenter mManagerPresenter;

    /**
     * Stays -1 when the TYPE extra is missing. In that case no switch case matches, so title stays
     * empty and the layout's default logo and tips remain.
     */
    private int type = -1;
    private String title = "";
    /**
     * Number of the three social accounts linked on personview, from 0 to 3, counted once in
     * initUiAndListener.
     */
    private int bindCount = 0;
    private User user;
    private User personview;

    /**
     * The User travels in the extras as a Serializable and is read back in initUiAndListener for
     * the binding count and the unbind check.
     */
    public static void actionStart(Context context, int type, User
            personView) {
        Intent intent = new Intent(context, BindAccountActivity.class);
        intent.putExtra(TYPE, type);
        Bundle bundle = new Bundle();
        bundle.putSerializable(PERSONVIEW, personView);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_me_bind_account;
    }

    @Override
    public void initUiAndListener() {
        personview = (User) getIntent().getSerializableExtra
                (PERSONVIEW);
        type = getIntent().getIntExtra(TYPE, -1);
        if (MappingConvertUtil.isBindQQ(personview)) {
            bindCount++;
        }
        if (MappingConvertUtil.isBindWechat(personview)) {
            bindCount++;
        }
        if (MappingConvertUtil.isBindWeibo(personview)) {
            bindCount++;
        }
        switch (type) {
            case QQ:
                title = "绑定QQ";
                updateTitle("绑定QQ");
                mSocialLogo.setImageDrawable(getResources().getDrawable(R
                        .drawable.icon_bind_qq));
                mBindTips.setText(getResources().getString(R.string.bindqq));
                break;
            case WECHAT:
                title = "绑定微信";
                updateTitle("绑定微信");
                mSocialLogo.setImageDrawable(getResources().getDrawable(R
                        .drawable.icon_bind_wechat));
                mBindTips.setText(getResources().getString(R.string.bindwechat));
                break;
            case WEIBO:
                updateTitle("绑定微博");
                title = "绑定微博";
                mSocialLogo.setImageDrawable(getResources().getDrawable(R
                        .drawable.icon_bind_weibo));
                mBindTips.setText(getResources().getString(R.string
                        .bindweibo));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the title remembered in initUiAndListener each time the screen comes back to
        // the front.
        updateTitle(title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_state_more, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The sheet has a single unbind entry and closes on cancel or on a touch outside it.
        if (item.getItemId() == R.id.select) {
            new ActionSheetDialog(BindAccountActivity.this).builder()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true).addSheetItem("解绑", null,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // Unbinding is refused, with a prompt to verify the phone number, when
                            // fewer than two social accounts are linked and neither mobile_check
                            // nor is_bind_email is "1". Example: with only QQ linked, bindCount is
                            // 1, so with both flags "0" the alert appears. With WeChat also
                            // linked, bindCount is 2 and the unbind proceeds. Both flags must be
                            // non-null.
                            if (bindCount < 2 && !personview
                                    .getMobile_check().equals("1") &&
                                    !personview
                                    .getIs_bind_email().equals("1")) {
                                UIHelper.AlertBind(BindAccountActivity.this,
                                        "请先验证手机号码");
                            } else if (type == QQ) {
                                mManagerPresenter.unbind("qq");
                            } else if (type == WECHAT) {
                                mManagerPresenter.unbind("wechat");
                            } else if (type == WEIBO) {
                                mManagerPresenter.unbind("sina");
                            }
                        }
                    }).show();
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void initPresenter() {
        mManagerPresenter.attachView(this);
    }

    @Override
    public void initInjector() {
        activityComponent().inject(this);
    }

    @Override
    public void loadData(int page, boolean pullToRefresh) {

    }

    @Override
    public void bindSuccess() {

    }

    @Override
    public void unbindSuccess() {
        // Both events carry type so listeners can tell which account was unlinked; the screen
        // closes only after posting them.
        RxBus.getDefault().post(new AccountManagerActivity.RefreshEvent(type));
        RxBus.getDefault().post(new AccountManagerActivity.UnBindEvent(type));
        finish();
    }

    @Override
    public void checkEmailSuccess(String email) {

    }

    @Override
    public void getMyInfo(User user) {

    }

    @Override
    public void onClick(View v) {

    }
}
