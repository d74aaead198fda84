/*
 * Callbacks a presenter uses to report to the credits screen: pages of point records, a successful
 * exchange, the current credit totals, and an exchange amount to apply locally.
 */
package com.zennolin.ixiuren.ui.me.user;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.PageBean;
import com.zennolin.ixiuren.model.PointBean;

import java.util.List;

public interface MeUserCreditsView extends MvpView {

    void getRecord(List<PointBean> data, PageBean pageBean);
    void getMoreRecord(List<PointBean> data, PageBean pageBean);

    void vantagesSucceed();

    void setCredit(String credits, String vantages,String extvantages);

    void updateVantage(String vantage);
}
