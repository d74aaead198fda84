package com.zennolin.ixiuren.presenter;

import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.base.MvpView;

import javax.inject.Inject;

/** Comments on an item; the photo-set detail holds one but makes no call on it yet. */
public class CommentPresenter extends BasePresenter<MvpView> {

  @Inject public CommentPresenter() {
  }
}
