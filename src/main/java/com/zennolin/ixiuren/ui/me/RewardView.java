/*
 * Callbacks a reward presenter uses to push header data, a post-tip update, and first or further
 * pages of income records to the screen.
 */
package com.zennolin.ixiuren.ui.me;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.IncomBean;
import com.zennolin.ixiuren.model.PageBean;
import com.zennolin.ixiuren.model.json.RewardData;

import java.util.List;

public interface RewardView extends MvpView {
    void loadRewardInfo(RewardData bean);

    void updateList(String s);
    void refresh(List<IncomBean> mList, PageBean pageBean);
    void loadMore(List<IncomBean> mList, PageBean pageBean);
}
