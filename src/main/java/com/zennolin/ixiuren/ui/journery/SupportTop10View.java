package com.zennolin.ixiuren.ui.journery;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.SupportBean;

import java.util.List;

/** Receives a journey's top supporters, the biggest first. */
public interface SupportTop10View extends MvpView {

  void showTop(List<SupportBean> supporters);
}
