package com.zennolin.ixiuren.injector;

import com.zennolin.ixiuren.ui.main.MainActivity;
import com.zennolin.ixiuren.ui.main.MainMeFragment;
import com.zennolin.ixiuren.ui.me.FeedListActivity;
import com.zennolin.ixiuren.ui.me.FeedbackActivity;
import com.zennolin.ixiuren.ui.me.user.NormalOrderActivity;

/**
 * Injects each screen's @Inject fields.
 */
public interface ActivityComponent {

  void inject(MainActivity activity);

  void inject(MainMeFragment fragment);

  void inject(FeedListActivity activity);

  void inject(FeedbackActivity activity);

  void inject(NormalOrderActivity activity);
}
