/*
 * Fetches a single journey project by id through JourneyApi and shows it in the content view.
 */
package com.zennolin.ixiuren.presenter;

import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.model.JourneyProject;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.api.JourneyApi;
import com.zennolin.ixiuren.ui.journery.JourneyTakeContentView;

import javax.inject.Inject;

import rx.functions.Action1;

public class JourneyTakeContentPresenter extends BasePresenter<JourneyTakeContentView> {

  @Inject public JourneyTakeContentPresenter() {
  }

  public void loadProject(String projectId) {
    // The answer arrives already parsed into a JourneyProject. It is handed to showProject
    // unchanged, and this presenter reads none of its fields.
    request(ApiClient.data(ApiClient.create(JourneyApi.class).project(projectId)),
        new Action1<JourneyProject>() {
          @Override public void call(JourneyProject project) {
            mView.showProject(project);
          }
        });
  }
}
