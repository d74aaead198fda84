/*
 * Callbacks through which a presenter delivers blog lists for refresh and for loading more, plus
 * operation and reward results as strings.
 */
package com.zennolin.ixiuren.ui.me.organize;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.BolgBean;

import java.util.List;

public interface StateActivityView extends MvpView {
    void refresh(List<BolgBean> list);

    void  loadMore(List<BolgBean> list);

    void updateOperate(String data);

    void rewardsuccess(String data);
}
