/*
 * Shows the user's credits, their cash value, the payout account, an accounts list and the
 * remaining monthly withdrawal count, and lets the user submit an amount. initUiAndListener reads
 * the logged-in user, fills in the balance, calls the presenter's withdrawConduct and sets up the
 * list. The WithDrawView callback withdraw_count then fills the account fields, feeds the adapter
 * and installs a watcher that caps the amount. onClick checks that data before calling the
 * presenter's withdraw, and withDrawSuccess opens the success screen and closes this one.
 */
package com.zennolin.ixiuren.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.im.session.SessionHelper;
import com.zennolin.ixiuren.model.WithDraw;
import com.zennolin.ixiuren.model.WithDrawBean;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.presenter.me.WithDrawPresenter;
import com.zennolin.ixiuren.utils.JSONHelper;
import com.zennolin.ixiuren.utils.MappingConvertUtil;
import com.zennolin.ixiuren.utils.StringUtils;
import com.zennolin.ixiuren.utils.UserStorage;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;

import java.util.List;

import javax.inject.Inject;

public class WithDrawActivity extends BaseActivity implements WithDrawView {

    @BindView(R.id.bt_deposit)
    Button btDeposit;
    @BindView(R.id.credit)
    TextView mCredit;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.iv_account)
    TextView accountNo;
    @BindView(R.id.branchName)
    TextView branchName;
    @BindView(R.id.iv_clean)
    RelativeLayout ivClean;
    @BindView(R.id.allwithdraw)
    TextView allwithdraw;
    @BindView(R.id.iv_accountName)
    TextView accountName;
    @BindView(R.id.lineService)
    TextView lineService;
    @BindView(R.id.have_count)
    TextView haveCount;
    @BindView(R.id.recycleView)
    AutoLoadRecylerView mRecycleView;

    @Inject
    UserStorage mUserStorage;
    @Inject
    WithDrawPresenter mWithDrawPresenter;


    WithDrawBean withDrawCount;
    User loginUser = null;
    /**
     * Cash value of the credits, which is credits divided by 10. It stays 0 when credits is null,
     * and at 0 the button is greyed and gets no listener.
     */
    double money = 0;
    String withdrawMoney = "";
    private WithDraw withDraw;

    /**
     * Starts the screen with no extras, so the caller passes no state.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context,WithDrawActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTitle(getString(R.string.withdraw));
    }

    @Override
    public int initContentView() {
        return R.layout.activity_me_deposit;
    }

    @Override
    public void initUiAndListener() {
        lineService.setOnClickListener(this);
        lineService.setText("@秀人客服");
        loginUser = mUserStorage.getLoginUser();
        mCredit.setText(loginUser.getCredits()+"XB");
        if (loginUser.getCredits() != null) {
            // Credits is parsed as a double and divided by 10: for example, "250" gives 25.0,
            // shown as ￥25.0. A non-numeric value throws NumberFormatException.
            money = Double.parseDouble(loginUser.getCredits()) / 10;
            mMoney.setText("￥" + money);
        }

        ivClean.setOnClickListener(this);
        // The request goes out before the button is set up; withdraw_count can later overwrite
        // mMoney and grey the button again.
        mWithDrawPresenter.withdrawConduct();

        // With no positive balance the button is greyed and gets no listener, so taps on it do
        // nothing.
        if (money <= 0) {
            btDeposit.setBackgroundColor(getResources().getColor(R.color.gray));
        } else {
            btDeposit.setOnClickListener(this);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(linearLayoutManager);
        // account_list is assigned only in withdraw_count; rows reach this adapter through addAll
        // there.
        mAdatper = new WithDrawAdatper(this, account_list, R.layout.withdraw_item);
        mRecycleView.setAdapter(mAdatper);

    }

    @Override
    public void initPresenter() {
        mWithDrawPresenter.attachView(this);
    }

    @Override
    public void initInjector() {
        activityComponent().inject(this);

    }

    /**
     * Left empty because this screen loads once through withdrawConduct and has no paging.
     */
    @Override
    public void loadData(int page, boolean pullToRefresh) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_deposit:
                if (money <= 0) {
                    return;
                } else {
                    // A submission needs a positive remaining count, an account number and a
                    // non-blank amount. withDrawCount and withDraw are assigned only in
                    // withdraw_count, so a tap before that answer does nothing.
                    if (withDrawCount != null && withDrawCount.getHave_count() > 0) {
                        // withDraw comes from the same answer as withDrawCount. An empty account
                        // number stops here with a prompt to contact customer service.
                        if (TextUtils.isEmpty(withDraw.getAccountno())) {
                            showToast("请联系秀人客服完善您的银行账号");
                            return;
                        }
                        if (StringUtils.isBlank(mEtMoney.getText().toString())) {
                            showToast("请输入金额");
                            return;
                        }
                        if (withDrawCount.getHave_count() <= 0) {
                            return;
                        }
                        // The amount is sent as entered; its range is limited only by the watcher
                        // added in withdraw_count.
                        withdrawMoney = mEtMoney.getText().toString();

                        mWithDrawPresenter.withdraw("" + withdrawMoney);
                    }
                }
                break;
            case R.id.lineService:
                // Opens a one-to-one chat session with a fixed service account id.
                SessionHelper.startP2PSession(WithDrawActivity.this, "66666668");

                break;
            case R.id.iv_clean:
                mEtMoney.setText("");
                break;
            case R.id.allwithdraw:
                // Fills the field with the full withdrawable amount, once withdraw_count has run.
                if (withDrawCount != null) {
                    mEtMoney.setText(withDrawCount.getWithdraw_count().trim());
                }
                break;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_deposit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only R.id.record is handled here, and every item is still passed on to the base class.
        switch (item.getItemId()) {
            case R.id.record:
                startActivityRightLeft(WithDrawRecordActivity.class);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void withDrawSuccess(String data) {
        // Passes the amount saved at submit time plus the returned data, then finishes so that
        // Back does not return to this form.
        WithDrawSuccessActivity.actionStart(this, "" + withdrawMoney,data);
        finish();
    }

    private WithDrawAdatper mAdatper;
    private List<WithDraw> account_list;

    /**
     * Left empty; this screen fills itself from withdraw_count instead.
     */
    @Override
    public void withdrawConduct(WithDraw data) {

    }


    @Override
    public void withdraw_count(String data) {
        // Parses the JSON string into a WithDrawBean, then passes the result through
        // JSONHelper.parseObject as a WithDrawBean again; the account it holds must be non-null
        // for the lines below.
        withDrawCount = JSONHelper.parseObject(JSON.parseObject(data, WithDrawBean.class), WithDrawBean.class);
        withDraw = withDrawCount.getAccount();
        accountNo.setText(withDraw.getAccountno());
        accountName.setText(withDraw.getAccountname());
        branchName.setText(withDraw.getBankname());
        // mMoney now shows the withdrawable amount as received, replacing the ￥ value computed
        // from credits.
        mMoney.setText(withDrawCount.getWithdraw_count());
        haveCount.setText("本月剩余提现次数:" + withDrawCount.getHave_count());
        // Greys the button when no withdrawals remain but keeps its listener; the have_count check
        // in onClick then blocks submission.
        if (withDrawCount.getHave_count() <= 0) {
            btDeposit.setBackgroundColor(getResources().getColor(R.color.gray));
        }
        account_list = withDrawCount.getAccount_list();
        if (account_list != null && account_list.size() > 0) {
            mAdatper.addAll(account_list);
        }
        // Each call to withdraw_count adds another watcher to the same field.
        mEtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String money = mEtMoney.getText().toString().trim();
                String text = s.toString();
                // A lone leading 0 is cleared, so the amount cannot start with zero.
                if (s.toString().length() == 1 && text.equals("0")) {
                    s.clear();
                }
                // Cap the entered amount at the withdrawable amount
                if (!TextUtils.isEmpty(money) &&( Integer.parseInt(money) > MappingConvertUtil.toInt(withDrawCount.getWithdraw_count())|| s.length() >withDrawCount.getWithdraw_count().length())) {
                    // Example with withdraw_count "500": typing 600, or any text longer than 3
                    // characters, resets the field to 500. That setText runs this watcher again,
                    // which finds 500 within range and stops. Integer.parseInt throws on text that
                    // is not an integer, such as a decimal.
                    mEtMoney.setText(withDrawCount.getWithdraw_count());
                }
            }
        });

    }
}
