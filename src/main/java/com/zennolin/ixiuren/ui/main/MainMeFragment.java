/*
 * Builds the 我 tab: a header with the stored user's nickname and credits, and a column of rows
 * inflated into me_rows in the order of the addRow calls. Most rows just open a screen. The
 * certification row instead chooses between the application state screen and a role dialog.
 * showUser reads the header from UserStorage each time it runs, both on setup and on every
 * UpdateCreditsEvent posted to RxBus.
 */
package com.zennolin.ixiuren.ui.main;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.BaseFragment;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.ui.me.WithDrawActivity;
import com.zennolin.ixiuren.ui.me.organize.MeIncomActivity;
import com.zennolin.ixiuren.ui.me.organize.MePersonalInfoActivity;
import com.zennolin.ixiuren.ui.me.AccountManagerActivity;
import com.zennolin.ixiuren.ui.me.organize.MeSettingActivity;
import com.zennolin.ixiuren.ui.me.user.UserConsumeActivity;
import com.zennolin.ixiuren.ui.me.user.MeCollectActivity;
import com.zennolin.ixiuren.ui.me.user.NormalOrderActivity;
import com.zennolin.ixiuren.ui.me.user.ContributionActivity;
import com.zennolin.ixiuren.ui.me.user.MeUserCreditsActivity;
import com.zennolin.ixiuren.ui.me.user.UserCreditActivity;
import com.zennolin.ixiuren.ui.me.ApplyActivity;
import com.zennolin.ixiuren.ui.me.ApplyStateActivity;
import com.zennolin.ixiuren.ui.me.model.MePhotoActivity;
import com.zennolin.ixiuren.ui.me.organize.MeFansActivity;
import com.zennolin.ixiuren.ui.me.signin.SignInActivity;
import com.zennolin.ixiuren.utils.Preferences;
import com.zennolin.ixiuren.utils.StringUtils;
import com.zennolin.ixiuren.widget.CertificationDialog;

import rx.functions.Action1;

/**
 * The 我 tab: the signed-in user's name and credits, and one row for each of the user's screens.
 */
public class MainMeFragment extends BaseFragment {

  private TextView mNickname;
  private TextView mCredits;
  private LinearLayout mRows;

  @Override protected int getLayoutRes() {
    return R.layout.fragment_main_me;
  }

  @Override protected void injectDependencies() {
    super.injectDependencies();
    ((BaseActivity) getActivity()).activityComponent().inject(this);
  }

  @Override protected void initViews() {
    super.initViews();
    // Views are looked up through getView(), so initViews must run after the fragment's view
    // exists; showUser needs these fields assigned first.
    mNickname = (TextView) getView().findViewById(R.id.me_nickname);
    mCredits = (TextView) getView().findViewById(R.id.me_credits);
    mRows = (LinearLayout) getView().findViewById(R.id.me_rows);
    showUser();
    // Rows appear top to bottom in call order.
    addRow(getString(R.string.personal_info), MePersonalInfoActivity.class);
    addRow(getString(R.string.account_manager), AccountManagerActivity.class);
    addRow(getString(R.string.fans), MeFansActivity.class);
    addRow(getString(R.string.photo), MePhotoActivity.class);
    addRow(getString(R.string.me_income), MeIncomActivity.class);
    addRow(getString(R.string.withdraw), WithDrawActivity.class);
    addRow(getString(R.string.signin), SignInActivity.class);
    addRow(getString(R.string.me_user_credits), MeUserCreditsActivity.class);
    addRow(getString(R.string.me_charge_records), UserCreditActivity.class);
    addRow(getString(R.string.me_consume), UserConsumeActivity.class);
    addRow(getString(R.string.me_order), NormalOrderActivity.class);
    addRow(getString(R.string.me_collect), MeCollectActivity.class);
    // This row needs its own listener because where it leads depends on the user's application
    // state.
    addRow(getString(R.string.apply_cert), new View.OnClickListener() {
      @Override public void onClick(View v) {
        User user = mUserStorage.getLoginUser();
        DBManager db = new DBManager(getActivity());
        // Counts as applied when the stored user has non-blank apply info, or when the local
        // database holds an application under the current account, such as one ApplyActivity
        // saved.
        boolean applied = !StringUtils.isBlank(user.getApply_info())
            || db.getApplyInfo(Preferences.getUserAccount()) != null;
        // The DBManager is opened for each tap and closed before any screen opens.
        db.close();
        if (applied) {
          ApplyStateActivity.actionStart(getActivity(),
              StringUtils.formatEmptyNull(user.getApply_type()));
        } else {
          chooseRole();
        }
      }
    });
    addRow(getString(R.string.me_contribution), ContributionActivity.class);
    addRow(getString(R.string.setting), MeSettingActivity.class);
    // Posting UpdateCreditsEvent on RxBus is how other screens refresh this header.
    getCompositeSubscription().add(RxBus.getDefault().toObserverable(UpdateCreditsEvent.class)
        .subscribe(new Action1<UpdateCreditsEvent>() {
          @Override public void call(UpdateCreditsEvent event) {
            showUser();
          }
        }));
  }

  /**
   * Wraps a screen class in a listener that starts it with no extras.
   */
  private void addRow(String title, final Class<?> screen) {
    addRow(title, new View.OnClickListener() {
      @Override public void onClick(View v) {
        startActivity(new Intent(getActivity(), screen));
      }
    });
  }

  private void showUser() {
    // Reads the login user afresh, so an UpdateCreditsEvent shows whatever was last stored.
    User user = mUserStorage.getLoginUser();
    mNickname.setText(user.getNickname());
    mCredits.setText(getString(R.string.me_credits, user.getCredits()));
  }

  @Override public void initPresenter() {
  }

  @Override public void initData() {
  }

  @Override public void loadData(int page, boolean pullToRefresh) {
  }

  /** Shows the signed-in user's credits again. */
  public static class UpdateCreditsEvent {
  }

  /** Someone who never applied picks the role to apply for first. */
  private void chooseRole() {
    // Model maps to apply type "M" and photographer to "G", the two values ApplyActivity tells
    // apart when it picks its title.
    new CertificationDialog(getActivity()).builder().setModel(new View.OnClickListener() {
      @Override public void onClick(View view) {
        ApplyActivity.actionStart(getActivity(), "M");
      }
    }).setPhotographer(new View.OnClickListener() {
      @Override public void onClick(View view) {
        ApplyActivity.actionStart(getActivity(), "G");
      }
    }).show();
  }

  /** A row whose tap does more than open a screen without extras. */
  private void addRow(String title, View.OnClickListener listener) {
    // The row is inflated with mRows as parent but not attached, so it gets LinearLayout layout
    // params before addView adds it.
    TextView row = (TextView) LayoutInflater.from(getActivity())
        .inflate(R.layout.main_me_row, mRows, false);
    row.setText(title);
    row.setOnClickListener(listener);
    mRows.addView(row);
  }
}
