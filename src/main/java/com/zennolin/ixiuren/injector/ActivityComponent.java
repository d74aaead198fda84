package com.zennolin.ixiuren.injector;

import com.zennolin.ixiuren.ui.main.MainActivity;
import com.zennolin.ixiuren.ui.main.MainMeFragment;

/**
 * Injects each screen's @Inject fields.
 */
public interface ActivityComponent {

  void inject(MainActivity activity);

  void inject(MainMeFragment fragment);
}
