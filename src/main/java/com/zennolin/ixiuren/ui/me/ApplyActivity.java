/*
 * Edits a role application for the current account. On setup it loads the stored ApplyInfo for
 * Preferences.getUserAccount(), or a blank one, into the three fields. Submitting checks that name
 * and mobile are filled, then writes every field back to that same object. It saves the object
 * through DBManager, starts UploadService only after that, and then closes the screen.
 */
package com.zennolin.ixiuren.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.model.ApplyInfo;
import com.zennolin.ixiuren.service.UploadService;
import com.zennolin.ixiuren.utils.Preferences;
import com.zennolin.ixiuren.utils.StringUtils;

import javax.inject.Inject;

/**
 * Fills in a role application (model "M" or photographer "G"), starting from the stored one, keeps
 * it locally and hands it to UploadService to send.
 */
public class ApplyActivity extends BaseActivity {

  private static final String APPLY_TYPE = "apply_type";

  @Inject DBManager mDbManager;

  private EditText mRealname;
  private EditText mMobile;
  private EditText mIntro;
  private String mApplyType;
  private ApplyInfo mApplyInfo;

  public static void actionStart(Context context, String applyType) {
    Intent intent = new Intent(context, ApplyActivity.class);
    intent.putExtra(APPLY_TYPE, applyType);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Any type other than "M", null included, gets the photographer title.
    updateTitle("M".equals(mApplyType) ? "申请为模特" : "申请为摄影师");
  }

  @Override public int initContentView() {
    return R.layout.activity_apply;
  }

  @Override public void initUiAndListener() {
    mApplyType = getIntent().getStringExtra(APPLY_TYPE);
    mRealname = (EditText) findViewById(R.id.apply_realname);
    mMobile = (EditText) findViewById(R.id.apply_mobile);
    mIntro = (EditText) findViewById(R.id.apply_intro);
    // The lookup uses the same account key that submit writes under and MainMeFragment checks, so
    // all three see one application per account.
    mApplyInfo = mDbManager.getApplyInfo(Preferences.getUserAccount());
    if (mApplyInfo == null) {
      mApplyInfo = new ApplyInfo();
    }
    mRealname.setText(mApplyInfo.getRealname());
    mMobile.setText(mApplyInfo.getMobile());
    mIntro.setText(mApplyInfo.getIntro());
  }

  @Override public void initPresenter() {
  }

  @Override public void initInjector() {
    activityComponent().inject(this);
  }

  @Override public void loadData(int page, boolean pullToRefresh) {
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.apply_submit) {
      String realname = mRealname.getText().toString().trim();
      String mobile = mMobile.getText().toString().trim();
      // Intro is optional. Name and mobile are trimmed first, so whitespace alone fails the check.
      if (StringUtils.isBlank(realname)) {
        showToast("请填写真实姓名");
        return;
      }
      if (StringUtils.isBlank(mobile)) {
        showToast("请填写手机号码");
        return;
      }
      mApplyInfo.setAccount(Preferences.getUserAccount());
      mApplyInfo.setApply_type(mApplyType);
      mApplyInfo.setRealname(realname);
      mApplyInfo.setMobile(mobile);
      mApplyInfo.setIntro(mIntro.getText().toString().trim());
      // Stored in whole seconds: 1234567 ms becomes "1234".
      mApplyInfo.setDateline(String.valueOf(System.currentTimeMillis() / 1000));
      mApplyInfo.setUp_status("0");
      // The application is stored locally first; the service is then started with only the
      // "applyinfo" tag, not the data itself.
      mDbManager.updateApplyInfor(mApplyInfo);
      UploadService.launchApplyinfo(this, "applyinfo");
      showToast("申请已保存,正在提交");
      finish();
    }
  }
}
