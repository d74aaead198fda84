/*
 * Lets the presenter return feedback pages to the list screen.
 */
package com.zennolin.ixiuren.ui.me;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.FeedBean;

import java.util.List;

public interface FeedView extends MvpView {
  void refresh(List<FeedBean> feedbean);

  void loadMore(List<FeedBean> feedbean);
}
