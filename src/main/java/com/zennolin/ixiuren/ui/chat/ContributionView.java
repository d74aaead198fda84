/*
 * Callbacks for contribution data: refresh takes a first page, and loadMore takes a following
 * page.
 */
package com.zennolin.ixiuren.ui.chat;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.Contribution;

import java.util.List;

public interface ContributionView extends MvpView {
    void refresh(List<Contribution> data);

    void loadMore(List<Contribution> data);
}
