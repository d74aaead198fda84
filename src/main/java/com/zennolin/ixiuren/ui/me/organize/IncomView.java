package com.zennolin.ixiuren.ui.me.organize;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.IncomBean;
import com.zennolin.ixiuren.model.PageBean;

import java.util.List;

public interface IncomView extends MvpView {


    void refresh(List<IncomBean> incomes, PageBean pageBean);

    void loadMore(List<IncomBean> incomes, PageBean pageBean);

    /**
     * The today, yesterday and this-month figures and the success value all arrive as strings.
     */
    void income(String today, String yesterday, String this_month, String success);
}
