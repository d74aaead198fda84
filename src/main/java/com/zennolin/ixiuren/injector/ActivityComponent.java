package com.zennolin.ixiuren.injector;

import com.zennolin.ixiuren.ui.choice.ChoiceModelListActivity;
import com.zennolin.ixiuren.ui.choice.ChoicePhotoListActivity;
import com.zennolin.ixiuren.ui.choice.ChoiceShareActivity;
import com.zennolin.ixiuren.ui.choice.ChoicePhotoerOrganizaFragment;
import com.zennolin.ixiuren.ui.choice.ChoicePhotoFragment;
import com.zennolin.ixiuren.ui.choice.ChoicePhotoDetailActivity;
import com.zennolin.ixiuren.ui.choice.SearchActivity;
import com.zennolin.ixiuren.ui.me.UserInfoActivity;
import com.zennolin.ixiuren.ui.journery.JourneyTakeDetailActivity;
import com.zennolin.ixiuren.ui.journery.JourneyTakeContentActivity;
import com.zennolin.ixiuren.ui.journery.JourneyDetailDescActivity;
import com.zennolin.ixiuren.ui.journery.SupportTop10Activity;
import com.zennolin.ixiuren.ui.main.MainActivity;
import com.zennolin.ixiuren.ui.main.MainMeFragment;
import com.zennolin.ixiuren.ui.me.FeedListActivity;
import com.zennolin.ixiuren.ui.me.FeedbackActivity;

/**
 * Injects each screen's @Inject fields.
 */
public interface ActivityComponent {

  void inject(MainActivity activity);

  void inject(MainMeFragment fragment);

  void inject(FeedListActivity activity);

  void inject(FeedbackActivity activity);

  void inject(ChoiceModelListActivity activity);

  void inject(ChoicePhotoListActivity activity);

  void inject(ChoiceShareActivity activity);

  void inject(ChoicePhotoerOrganizaFragment fragment);

  void inject(ChoicePhotoFragment fragment);

  void inject(ChoicePhotoDetailActivity activity);

  void inject(SearchActivity activity);

  void inject(UserInfoActivity activity);

  void inject(JourneyTakeDetailActivity activity);

  void inject(JourneyTakeContentActivity activity);

  void inject(JourneyDetailDescActivity activity);

  void inject(SupportTop10Activity activity);
}
