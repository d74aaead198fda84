/*
 * Callbacks through which the comment list receives a fresh first page or one further page.
 */
package com.zennolin.ixiuren.ui.chat;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.CommentBean;

import java.util.List;

public interface MessageCommentView extends MvpView {
  void refresh(List<CommentBean> data);

  void loadMore(List<CommentBean> data);
}
