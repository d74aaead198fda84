/*
 * Callbacks for delivering charge records with paging info: UserCreditActivity uses refresh for a
 * first page and loadMore for later ones.
 */
package com.zennolin.ixiuren.ui.me.user;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.ChargeBean;
import com.zennolin.ixiuren.model.PageBean;

import java.util.List;

public interface UserCreditView extends MvpView {
    void refresh(List<ChargeBean> tagUserList, PageBean pageBean);

    void loadMore(List<ChargeBean> tagUserList, PageBean pageBean);
}
