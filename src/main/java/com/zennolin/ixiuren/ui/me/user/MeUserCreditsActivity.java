/*
 * Points-exchange screen. initUiAndListener shows the logged-in user's vantages and credits from
 * UserStorage and makes the activity the click listener. Each image button opens a confirmation
 * for a fixed amount, and confirming asks UserCreditPresenter to exchange it. The presenter
 * answers through MeUserCreditsView: setCredit shows fresh totals, and updateVantage applies an
 * exchange locally, calls UserStorage.getMyinfo and, on success, posts an event for
 * MainMeFragment. Credits are kept as strings and parsed as doubles, so a value with a fraction
 * such as "1500.0" is accepted.
 */
package com.zennolin.ixiuren.ui.me.user;

import android.app.Dialog;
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
import com.zennolin.ixiuren.db.CallBack;
import com.zennolin.ixiuren.im.session.SessionHelper;
import com.zennolin.ixiuren.model.PageBean;
import com.zennolin.ixiuren.model.PointBean;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.model.dao.UserDao;
import com.zennolin.ixiuren.presenter.me.UserCreditPresenter;
import com.zennolin.ixiuren.ui.main.MainMeFragment;
import com.zennolin.ixiuren.utils.UserStorage;
import com.zennolin.ixiuren.widget.MeCreditsDialog;
import com.zennolin.uiwidget.AlertDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * @desc ${积分兑换}
 */

public class MeUserCreditsActivity extends BaseActivity implements MeUserCreditsView {

    @Inject
    UserCreditPresenter mUserCreditPresenter;

    @Inject
    UserStorage mUserStorage;
    @Inject
    UserDao mUserDao;

    @BindView(R.id.iv_1000)
    ImageView ivOne;
    @BindView(R.id.iv_2000)
    ImageView ivTwo;
    @BindView(R.id.iv_5000)
    ImageView ivFive;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_credits)
    TextView tvCredits;
    @BindView(R.id. lineService)
    TextView lineService;
    private String credits;

    public static final String CREDITS = "credits";
    public static final String VANTAGES = "vantages";

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MeUserCreditsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_me_user_credits;
    }

    private String vantages;

    @Override
    public void initUiAndListener() {
        User user = mUserStorage.getLoginUser();
        if (user != null) {
            tvCredits.setText(user.getVantages());
            String cred = user.getCredits();
            // Casting to long truncates any fraction, so a credits string of "1234.7" shows as
            // 1234.
            long credt = (long) Double.parseDouble(cred);
            tvMoney.setText(credt + "");
        }
        // All four views share this activity's onClick, which tells them apart by view id.
        ivOne.setOnClickListener(this);
        ivTwo.setOnClickListener(this);
        ivFive.setOnClickListener(this);
        lineService.setOnClickListener(this);
    }

    @Override
    public void initPresenter() {
        // Attaches this activity as the presenter's view, which is where setCredit and
        // updateVantage calls arrive.
        mUserCreditPresenter.attachView(this);
    }

    @Override
    public void initInjector() {
        activityComponent().inject(this);
    }

    @Override
    public void loadData(int page, boolean pullToRefresh) {
        // page and pullToRefresh are ignored; each call simply asks for the credit totals again.
        mUserCreditPresenter.getCredits();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_1000:
                showDialogOne("1000");
                break;
            case R.id.iv_2000:
                showDialogOne("2000");
                break;
            case R.id.iv_5000:
                showDialogOne("5000");
                break;
            case R.id. lineService:
                SessionHelper.startP2PSession(this, "66666668");
                break;
        }
    }

    /**
     * Compares the requested amount with the current credits. With credits "1500.0" and vantage
     * "2000", 2000 > 1500, so the recharge prompt shows and no exchange dialog opens. With credits
     * "5000.0" the confirmation opens. An amount equal to the credits counts as enough.
     */
    private void showDialogOne(final String vantage) {
        double credit = Double.parseDouble(mUserStorage.getLoginUser().getCredits());
        double vantages = Double.parseDouble(vantage);
        if (vantages > credit) {
            new AlertDialog(this).builder().setMsg("您的账户秀币余额不足")
                    .setPositiveButton("去充值", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UserChargeActivity.actionStart(MeUserCreditsActivity.this);
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).show();
            return;
        }
        //新创建dialog
        final MeCreditsDialog meCreditsDialog = new MeCreditsDialog(this, vantage, vantage);
        meCreditsDialog.setCancelable(false);//点击外部不可dismiss
        meCreditsDialog.setOnDialogButtonClickListener(new MeCreditsDialog.OnDialogButtonClickListener() {
            @Override
            public void onOkButtonClick(Dialog dialog, View view) {
                mUserCreditPresenter.vantagesExchange(vantage);
                dialog.cancel();
            }

            @Override
            public void onCancelButtonClick(Dialog dialog, View view) {
                dialog.cancel();
            }
        });
        meCreditsDialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTitle("积分提升");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_records, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the records item is handled here; super still runs for every item.
        if (item.getItemId() == R.id.records) {
            MeUserPromoteRecord.actionStart(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setCredit(String credits, String vantages, String extvantages) {
        // tvCredits shows vantages and tvMoney shows credits, the same pairing as in
        // initUiAndListener; extvantages is not displayed.
        tvCredits.setText(vantages);
        tvMoney.setText(credits);

    }


    @Override
    public void updateVantage(String vantage) {
        // Worked example: stored vantages "300", vantage "1000" and credits "2500.0" give
        // newVanage 1300 and newcredit 1500.0. Missing vantages count as 0. vantage must be an
        // integer string because Integer.parseInt reads it, while credits go through Double. The
        // stored credits become "1500.0", and tvMoney shows "1500" after the int cast.
        int oldvanate = Integer.parseInt(mUserStorage.getLoginUser().getVantages() == null ? "0" : mUserStorage.getLoginUser().getVantages());
        int newVanage = Integer.parseInt(vantage) + oldvanate;
        double oldcredit = Double.parseDouble(mUserStorage.getLoginUser().getCredits());
        double newcredit = oldcredit - Double.parseDouble(vantage);
        mUserStorage.getLoginUser().setVantages(newVanage + "");
        mUserStorage.getLoginUser().setCredits(newcredit + "");
        tvCredits.setText(newVanage + "");
        // The UpdateCreditsEvent goes onto RxBus only when the user-info fetch succeeds. Errors
        // are ignored, so listeners keep whatever they last showed.
        mUserStorage.getMyinfo(new CallBack<User>() {
            @Override
            public void onError(String s) {

            }

            @Override
            public void onSuccess(User user) {
                RxBus.getDefault().post(new MainMeFragment.UpdateCreditsEvent());
            }
        });
        tvMoney.setText((int) newcredit + "");
    }

    @Override
    public void getRecord(List<PointBean> data, PageBean pageBean) {

    }

    @Override
    public void getMoreRecord(List<PointBean> data, PageBean pageBean) {

    }

    @Override
    public void vantagesSucceed() {
    }
}
