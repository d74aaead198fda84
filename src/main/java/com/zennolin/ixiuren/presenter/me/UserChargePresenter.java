package com.zennolin.ixiuren.presenter.me;

import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.ChargeBean;
import com.zennolin.ixiuren.model.CreditDean;
import com.zennolin.ixiuren.model.PayChannelBean;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.PageResult;
import com.zennolin.ixiuren.net.api.ChargeApi;
import com.zennolin.ixiuren.pay.alipay.AlipayKey;
import com.zennolin.ixiuren.ui.me.user.UserChargeView;
import com.zennolin.ixiuren.ui.me.user.UserCreditView;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Charge records and charging. Serves two kinds of screen (records and the charge screen), so
 * each call is given the view that answers it.
 */
public class UserChargePresenter extends BasePresenter<MvpView> {

  @Inject public UserChargePresenter() {
  }

  /** Page 1 replaces the records, later pages are added to them. */
  public void loadList(final int page, final UserCreditView view) {
    request(ApiClient.data(ApiClient.create(ChargeApi.class).list(page)),
        new Action1<PageResult<ChargeBean>>() {
          @Override public void call(PageResult<ChargeBean> result) {
            if (page == 1) {
              view.refresh(result.getList(), result.getPage());
            } else {
              view.loadMore(result.getList(), result.getPage());
            }
          }
        });
  }

  public void getPayChannelList(final UserChargeView view) {
    request(ApiClient.data(ApiClient.create(ChargeApi.class).channels()),
        new Action1<List<PayChannelBean>>() {
          @Override public void call(List<PayChannelBean> list) {
            view.getPayChannelList(list);
          }
        });
  }

  /** The balance and the amounts on offer. */
  public void getDetailInfo(final UserChargeView view) {
    request(ApiClient.data(ApiClient.create(ChargeApi.class).info()), new Action1<CreditDean>() {
      @Override public void call(CreditDean creditDean) {
        view.getDetailInfo(creditDean);
      }
    });
  }

  /** Creates the order on the server; the screen hands what comes back to the payment SDK. */
  public void createOrder(String money, String payId, final UserChargeView view) {
    request(ApiClient.data(ApiClient.create(ChargeApi.class).order(money, payId)),
        new Action1<AlipayKey>() {
          @Override public void call(AlipayKey alipayKey) {
            view.getPayKey(alipayKey);
          }
        });
  }

  /** Asks the server whether the order was paid; an unpaid one comes back as an error toast. */
  public void checkOrder(String orderId, final UserChargeView view) {
    request(ApiClient.data(ApiClient.create(ChargeApi.class).check(orderId)),
        new Action1<ChargeBean>() {
          @Override public void call(ChargeBean chargeBean) {
            view.updateCredits();
          }
        });
  }
}
