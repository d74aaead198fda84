package com.zennolin.ixiuren.injector;

import com.zennolin.ixiuren.ui.main.MainActivity;
import com.zennolin.ixiuren.ui.main.MainMeFragment;
import com.zennolin.ixiuren.ui.me.FeedListActivity;
import com.zennolin.ixiuren.ui.me.FeedbackActivity;
import com.zennolin.ixiuren.service.UploadService;
import com.zennolin.ixiuren.ui.me.ApplyActivity;
import com.zennolin.ixiuren.ui.me.ApplyStateActivity;
import com.zennolin.ixiuren.ui.me.model.MeBlackFansActivity;
import com.zennolin.ixiuren.ui.me.model.MePhotoActivity;
import com.zennolin.ixiuren.ui.me.organize.MeFansActivity;
import com.zennolin.ixiuren.ui.me.signin.GiftExchangeActivity;
import com.zennolin.ixiuren.ui.me.signin.SignInActivity;

/**
 * Injects each screen's @Inject fields.
 */
public interface ActivityComponent {

  void inject(MainActivity activity);

  void inject(MainMeFragment fragment);

  void inject(FeedListActivity activity);

  void inject(FeedbackActivity activity);

  void inject(MeFansActivity activity);

  void inject(MeBlackFansActivity activity);

  void inject(MePhotoActivity activity);

  void inject(ApplyStateActivity activity);

  void inject(ApplyActivity activity);

  void inject(SignInActivity activity);

  void inject(GiftExchangeActivity activity);

  void inject(UploadService service);
}
