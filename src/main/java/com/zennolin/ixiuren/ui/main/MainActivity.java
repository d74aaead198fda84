/*
 * Hosts three tab fragments in main_container and switches between them on tab taps, on the
 * launching intent's tab extra, on later intents delivered to the running instance, and on a
 * StartMeFragmentEvent from RxBus. Every switch goes through showTab. It creates a tab's fragment
 * on first use, hides the current one and shows the chosen one, so each fragment keeps its state
 * while hidden. The TAB_ constants double as indexes into mFragments and mTabs. On start it may
 * also send a signed-in user without a nickname to the guide screen.
 */
package com.zennolin.ixiuren.ui.main;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.ui.login.GuideSettingActivity;
import com.zennolin.ixiuren.ui.chat.SessionFragment;

import rx.functions.Action1;

/**
 * The launcher: three tabs, 精选, 消息 and 我, each a fragment kept while the others show.
 */
public class MainActivity extends BaseActivity {

  /**
   * These values index both mFragments and mTabs, so they must stay 0, 1 and 2 in the order of the
   * tab views.
   */
  public static final int TAB_CHOICE = 0;
  public static final int TAB_SESSION = 1;
  public static final int TAB_ME = 2;
  private static final String EXTRA_TAB = "tab";

  private final Fragment[] mFragments = new Fragment[3];
  private TextView[] mTabs;
  /**
   * -1 means no tab is shown yet, so the first showTab has nothing to hide.
   */
  private int mCurrent = -1;

  /** Opens the launcher on the given tab; null keeps the tab it shows. */
  public static void actionStart(Context context, Integer tab) {
    Intent intent = new Intent(context, MainActivity.class);
    // With CLEAR_TOP and SINGLE_TOP, a running launcher is brought forward and receives
    // onNewIntent instead of a second instance being created.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    if (tab != null) {
      intent.putExtra(EXTRA_TAB, tab.intValue());
    }
    context.startActivity(intent);
  }

  public static void startMainSessionFragment(Context context) {
    actionStart(context, TAB_SESSION);
  }

  @Override public int initContentView() {
    return R.layout.activity_main;
  }

  @Override public void initUiAndListener() {
    mTabs = new TextView[] {(TextView) findViewById(R.id.tab_choice),
        (TextView) findViewById(R.id.tab_session), (TextView) findViewById(R.id.tab_me)};
    for (TextView tab : mTabs) {
      tab.setOnClickListener(this);
    }
    // Without a tab extra the launcher opens on TAB_CHOICE.
    showTab(getIntent().getIntExtra(EXTRA_TAB, TAB_CHOICE));
    compositeSubscription.add(RxBus.getDefault().toObserverable(StartMeFragmentEvent.class)
        .subscribe(new Action1<StartMeFragmentEvent>() {
          @Override public void call(StartMeFragmentEvent event) {
            showTab(TAB_ME);
          }
        }));
    // A freshly registered account (no nickname yet) sets up its profile first; a launcher
    // opened from that guide (not the task's root) does not send it back.
    User user = mUserStorage.getLoginUser();
    if (isTaskRoot() && user.getZennolin_uid() != null && TextUtils.isEmpty(user.getNickname())) {
      GuideSettingActivity.actionStart(this, user.getZennolin_uid());
    }
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Only an intent carrying the extra switches tabs, which is how actionStart with a null tab
    // leaves the current tab in place.
    if (intent.hasExtra(EXTRA_TAB)) {
      showTab(intent.getIntExtra(EXTRA_TAB, TAB_CHOICE));
    }
  }

  @Override public void initPresenter() {
  }

  @Override public void initInjector() {
    activityComponent().inject(this);
  }

  @Override public void loadData(int page, boolean pullToRefresh) {
  }

  @Override public void onClick(View v) {
    for (int i = 0; i < mTabs.length; i++) {
      // Matches by view identity; the matching index is the tab constant itself.
      if (mTabs[i] == v) {
        showTab(i);
      }
    }
  }

  private Fragment createTab(int index) {
    switch (index) {
      case TAB_CHOICE:
        return new MainChoiceFragment();
      case TAB_SESSION:
        return new SessionFragment();
      case TAB_ME:
        return new MainMeFragment();
      default:
        return new Fragment();
    }
  }

  public void showTab(int index) {
    if (index == mCurrent) {
      return;
    }
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    if (mCurrent >= 0) {
      transaction.hide(mFragments[mCurrent]);
      mTabs[mCurrent].setSelected(false);
    }
    // Fragments are created once and then only hidden and shown, never removed.
    if (mFragments[index] == null) {
      mFragments[index] = createTab(index);
      transaction.add(R.id.main_container, mFragments[index]);
    } else {
      transaction.show(mFragments[index]);
    }
    // commitAllowingStateLoss lets the switch commit after onSaveInstanceState instead of
    // throwing; the tab change can then be lost if the activity is recreated.
    transaction.commitAllowingStateLoss();
    mTabs[index].setSelected(true);
    updateTitle(mTabs[index].getText().toString());
    mCurrent = index;
  }

  /** Shows the 我 tab. */
  public static class StartMeFragmentEvent {
  }
}
