/*
 * Shows one crowdfunding project of a journey. actionStart puts the project id in the intent, and
 * initUiAndListener reads it back. Both loadData and any Event posted on RxBus ask
 * JourneyTakeContentPresenter to load that project. showProject fills the views and keeps the
 * project in mProject. The forward button needs that kept project for its cover and name, so it
 * does nothing until showProject has run once.
 */
package com.zennolin.ixiuren.ui.journery;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.model.JourneyProject;
import com.zennolin.ixiuren.model.Model;
import com.zennolin.ixiuren.presenter.JourneyTakeContentPresenter;
import com.zennolin.ixiuren.ui.choice.ChoiceShareActivity;
import com.zennolin.ixiuren.utils.StringUtils;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * One project of a journey: its name, description, what it raised of what it wants, its models
 * and how often it was forwarded; 转发 opens ChoiceShareActivity. An Event reloads it.
 */
public class JourneyTakeContentActivity extends BaseActivity implements JourneyTakeContentView {

  /**
   * One key shared by actionStart, which writes the id, and initUiAndListener, which reads it.
   */
  private static final String PROJECT_ID = "project_id";

  @Inject JourneyTakeContentPresenter mJourneyTakeContentPresenter;
  private String projectId;
  /**
   * Null until the first showProject; onClick checks it before sharing.
   */
  private JourneyProject mProject;

  public static void actionStart(Context context, String projectId) {
    Intent intent = new Intent(context, JourneyTakeContentActivity.class);
    intent.putExtra(PROJECT_ID, projectId);
    context.startActivity(intent);
  }

  @Override public int initContentView() {
    return R.layout.activity_journey_take_content;
  }

  @Override public void initUiAndListener() {
    projectId = getIntent().getStringExtra(PROJECT_ID);
    // The subscription is added to compositeSubscription; every Event, whatever its type, reloads
    // the same project.
    compositeSubscription.add(RxBus.getDefault().toObserverable(Event.class)
        .subscribe(new Action1<Event>() {
          @Override public void call(Event event) {
            mJourneyTakeContentPresenter.loadProject(projectId);
          }
        }));
  }

  @Override public void initPresenter() {
    mJourneyTakeContentPresenter.attachView(this);
  }

  @Override public void initInjector() {
    activityComponent().inject(this);
  }

  @Override public void loadData(int page, boolean pullToRefresh) {
    mJourneyTakeContentPresenter.loadProject(projectId);
  }

  @Override public void showProject(JourneyProject project) {
    mProject = project;
    // The screen title follows the project name, so it changes on each reload.
    updateTitle(project.getName());
    ((TextView) findViewById(R.id.content_name)).setText(project.getName());
    ((TextView) findViewById(R.id.content_desc))
        .setText(StringUtils.formatEmptyNull(project.getDescription()));
    ((TextView) findViewById(R.id.content_amount)).setText(getString(R.string.project_amount,
        StringUtils.formatEmptyNull(project.getAmount_invested()),
        StringUtils.formatEmptyNull(project.getAmount_wanted())));
    // The nicknames are joined with 、 and no separator before the first, so models A and B give
    // "A、B". A null model list leaves the line empty.
    StringBuilder models = new StringBuilder();
    if (project.getM() != null) {
      for (Model model : project.getM()) {
        models.append(models.length() > 0 ? "、" : "").append(model.getNickname());
      }
    }
    ((TextView) findViewById(R.id.content_models)).setText(models);
    ((TextView) findViewById(R.id.content_forwards)).setText(getString(R.string.forward_count,
        StringUtils.formatEmptyNull(project.getForward_count())));
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.content_forward && mProject != null) {
      // The project id, cover and name go to the share screen with an empty fourth argument and
      // CROWDFUNDING as the kind.
      ChoiceShareActivity.actionStart(this, projectId, mProject.getCover(), mProject.getName(),
          "", ChoiceShareActivity.CROWDFUNDING);
    }
  }

  /** Posted when a project changed (e.g. it was forwarded); reloads it. */
  public static class Event {
    /**
     * The type is stored on the event, but the listener above does not read it.
     */
    public final int type;

    public Event(int type) {
      this.type = type;
    }
  }
}
