package com.zennolin.ixiuren.ui.journery;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.JourneyProject;

/** Receives the project a journey content page shows. */
public interface JourneyTakeContentView extends MvpView {

  void showProject(JourneyProject project);
}
