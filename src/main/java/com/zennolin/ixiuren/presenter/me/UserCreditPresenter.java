/*
 * Feeds the credits screen attached as mView with three CreditApi calls: the credit info, the
 * 秀币-to-积分 exchange and the paged exchange records. Each call is unwrapped by ApiClient.data and
 * run through BasePresenter.request, whose success callback writes the result straight to the
 * view.
 */
package com.zennolin.ixiuren.presenter.me;

import com.alibaba.fastjson.JSONObject;
import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.model.PointBean;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.PageResult;
import com.zennolin.ixiuren.net.api.CreditApi;
import com.zennolin.ixiuren.ui.me.user.MeUserCreditsView;

import javax.inject.Inject;

import rx.functions.Action1;

public class UserCreditPresenter extends BasePresenter<MeUserCreditsView> {

  @Inject public UserCreditPresenter() {
  }

  public void getCredits() {
    request(ApiClient.data(ApiClient.create(CreditApi.class).info()), new Action1<JSONObject>() {
      @Override public void call(JSONObject info) {
        // The three fields are passed on as strings; fastjson's getString gives null for a key the
        // reply lacks.
        mView.setCredit(info.getString("credits"), info.getString("vantages"),
            info.getString("extvantages"));
      }
    });
  }

  /** Exchanges amount 秀币 for 积分; the screen gets the amount exchanged. */
  public void vantagesExchange(String amount) {
    request(ApiClient.data(ApiClient.create(CreditApi.class).exchange(amount)),
        new Action1<String>() {
          @Override public void call(String exchanged) {
            // The new amount is shown before the success callback, so the view already holds it
            // when it reacts.
            mView.updateVantage(exchanged);
            mView.vantagesSucceed();
          }
        });
  }

  /** The exchange records: page 1 to getRecord, later pages to getMoreRecord. */
  public void loadRecord(final int page) {
    request(ApiClient.data(ApiClient.create(CreditApi.class).records(page)),
        new Action1<PageResult<PointBean>>() {
          @Override public void call(PageResult<PointBean> result) {
            // page is final, so the callback compares against the page that was asked for, not any
            // later one.
            if (page == 1) {
              mView.getRecord(result.getList(), result.getPage());
            } else {
              mView.getMoreRecord(result.getList(), result.getPage());
            }
          }
        });
  }
}
