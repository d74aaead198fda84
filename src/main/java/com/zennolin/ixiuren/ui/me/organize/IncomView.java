package com.zennolin.ixiuren.ui.me.organize;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.IncomBean;
import com.zennolin.ixiuren.model.PageBean;

import java.util.List;

public interface IncomView extends MvpView {


    void refresh(List<IncomBean> incomes, PageBean pageBean);

    void loadMore(List<IncomBean> incomes, PageBean pageBean);

    /**
     * Pending and successful withdrawals, today's income and total income all arrive as strings.
     */
    void income(String withdraw_in_treatment, String withdraw_success, String income_today, String income_total);
}
