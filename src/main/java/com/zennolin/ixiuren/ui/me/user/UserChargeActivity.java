/*
 * Lets the user pick a pay channel and a charge amount, then pays through Alipay. loadData
 * requests the balance with its amounts and the channel list, and each list becomes radio buttons
 * whose id is the index plus one. onClick turns those ids back into list positions for
 * createOrder. The presenter answers with getPayKey, which runs the Alipay PayTask off the main
 * thread and then asks the presenter to check the order. A paid order comes back as updateCredits,
 * which reloads the user and posts UpdateCreditsEvent.
 */
package com.zennolin.ixiuren.ui.me.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.db.CallBack;
import com.zennolin.ixiuren.model.CreditDean;
import com.zennolin.ixiuren.model.PayChannelBean;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.pay.alipay.AlipayKey;
import com.zennolin.ixiuren.presenter.me.UserChargePresenter;
import com.zennolin.ixiuren.ui.main.MainMeFragment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Charging 秀币: pick a pay channel and an amount (元), the server makes the order and the payment
 * SDK pays it; the server then says whether it was paid, and a paid order shows the new balance.
 */
public class UserChargeActivity extends BaseActivity implements UserChargeView {

  @Inject UserChargePresenter mUserChargePresenter;
  private TextView mBalance;
  private RadioGroup mChannels;
  private RadioGroup mAmounts;
  /**
   * Filled by getPayChannelList and read by onClick at position radio id minus one.
   */
  private List<PayChannelBean> mChannelList;
  /**
   * Amount strings from CreditDean.getMoney, indexed the same way as the channels.
   */
  private List<String> mMoneyList;

  public static void actionStart(Context context) {
    context.startActivity(new Intent(context, UserChargeActivity.class));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    updateTitle("充值");
  }

  @Override public int initContentView() {
    return R.layout.activity_me_charge;
  }

  @Override public void initUiAndListener() {
    mBalance = (TextView) findViewById(R.id.charge_balance);
    mChannels = (RadioGroup) findViewById(R.id.pay_channels);
    mAmounts = (RadioGroup) findViewById(R.id.charge_amounts);
    findViewById(R.id.charge_btn).setOnClickListener(this);
  }

  @Override public void initPresenter() {
    mUserChargePresenter.attachView(this);
  }

  @Override public void initInjector() {
    activityComponent().inject(this);
  }

  @Override public void loadData(int page, boolean pullToRefresh) {
    // The two requests are independent, and each answer fills only its own radio group, so they
    // may arrive in either order.
    mUserChargePresenter.getDetailInfo(this);
    mUserChargePresenter.getPayChannelList(this);
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.charge_btn) {
      // getCheckedRadioButtonId gives View.NO_ID when nothing in the group is checked.
      int channel = mChannels.getCheckedRadioButtonId();
      int amount = mAmounts.getCheckedRadioButtonId();
      if (channel == View.NO_ID || amount == View.NO_ID) {
        showToast("请选择支付方式和充值金额");
        return;
      }
      // The ids go back to positions: the second amount button has id 2, so mMoneyList.get(1) is
      // used.
      mUserChargePresenter.createOrder(mMoneyList.get(amount - 1),
          mChannelList.get(channel - 1).getPay_id(), this);
    }
  }

  @Override public void getDetailInfo(CreditDean creditDean) {
    mBalance.setText(creditDean.getCredits() + "秀币");
    mMoneyList = creditDean.getMoney();
    // Clearing first keeps a repeated load from doubling the buttons.
    mAmounts.removeAllViews();
    for (int i = 0; i < mMoneyList.size(); i++) {
      addChoice(mAmounts, i, mMoneyList.get(i) + "元");
    }
  }

  @Override public void getPayChannelList(List<PayChannelBean> list) {
    mChannelList = list;
    mChannels.removeAllViews();
    for (int i = 0; i < list.size(); i++) {
      addChoice(mChannels, i, list.get(i).getName());
    }
    if (!list.isEmpty()) {
      // The first channel has index 0 and therefore id 1, so it is preselected; with an empty list
      // nothing is checked and onClick asks for a choice.
      mChannels.check(1);
    }
  }

  /** A choice whose id is its index in the list it stands for, plus one. */
  private void addChoice(RadioGroup group, int index, String text) {
    RadioButton button = new RadioButton(this);
    // Ids start at 1 in each group, so the two groups use the same ids; each lookup goes through
    // its own group.
    button.setId(index + 1);
    button.setText(text);
    group.addView(button);
  }

  /** Hands the order to the Alipay SDK off the main thread, then asks the server about it. */
  @Override public void getPayKey(final AlipayKey alipayKey) {
    // Adding the subscription to compositeSubscription keeps it in the base activity's set of
    // subscriptions.
    compositeSubscription.add(Observable.fromCallable(new Callable<Map<String, String>>() {
      @Override public Map<String, String> call() {
        // The SDK gets the order info followed by "&sign=" and the signature, and true asks it to
        // show its loading view. payV2 blocks until payment ends, which is why it runs on
        // Schedulers.io.
        return new PayTask(UserChargeActivity.this)
            .payV2(alipayKey.getOrder_info() + "&sign=" + alipayKey.getSign(), true);
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<Map<String, String>>() {
          @Override public void call(Map<String, String> result) {
            // The SDK result map is ignored. A cancelled or failed payment also leads to
            // checkOrder, so the server alone decides whether the order was paid.
            mUserChargePresenter.checkOrder(alipayKey.getOrder_id(), UserChargeActivity.this);
          }
        }));
  }

  /** A paid order: the new balance, here and on the 我 tab. */
  @Override public void updateCredits() {
    // The toast comes first; the balance shown is then reloaded through mUserStorage.
    showToast("充值成功");
    mUserStorage.getMyinfo(new CallBack<User>() {
      // On error the old balance stays on screen and no event is posted.
      @Override public void onError(String s) {
      }

      @Override public void onSuccess(User user) {
        mBalance.setText(user.getCredits() + "秀币");
        // The event lets MainMeFragment show the new credits as well.
        RxBus.getDefault().post(new MainMeFragment.UpdateCreditsEvent());
      }
    });
  }

  /** The WeChat channel is not offered (the server lists Alipay only). */
  @Override public void getWxPayInfo(String s) {
  }

  /**
   * Empty like getWxPayInfo, so a WeChat order handed over by the presenter leads to no payment.
   */
  @Override public void getWxOrder(String appid, String partnerId, String prepayId,
      String noncesStr, String sign) {
  }

  /** Orders come through getPayKey. */
  @Override public void getAlipayOrder(String orderInfo, String sign, String app_id,
      String f_app_id) {
  }
}
