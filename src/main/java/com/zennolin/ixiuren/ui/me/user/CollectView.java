package com.zennolin.ixiuren.ui.me.user;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.PageBean;

import java.util.List;

/** A list of collected items of one kind. */
public interface CollectView<T> extends MvpView {

  void refresh(List<T> list, PageBean pageBean);

  void loadMore(List<T> list, PageBean pageBean);

  void showError(String msg);
}
