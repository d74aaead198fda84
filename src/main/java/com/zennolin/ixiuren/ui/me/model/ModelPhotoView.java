package com.zennolin.ixiuren.ui.me.model;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.PageBean;
import com.zennolin.ixiuren.model.TaotuBean;

import java.util.List;

public interface ModelPhotoView extends MvpView {

    void refresh(List<TaotuBean> data, PageBean pageBean);

    void loadMore(List<TaotuBean> data, PageBean pageBean);

    /** One setting of a photo set was changed: exactly one of the last four is not null. */
    void updateTaotu(String id, String price, String point, String bei, String income);
}
