/*
 * A screen where a newly registered user sets a nickname, gender and birthday before moving on.
 * initUiAndListener seeds mUser with defaults and the uid from the launching intent. onClick then
 * updates mUser from the gender boxes and the birthday picker, and the next button sends it to
 * ChangeInfoPresenter once a nickname is typed. The presenter answers through getDetailInfo, which
 * opens UploadAvatarActivity with mUser, or through getError, which shows pointLayout. The menu
 * item goes straight to MainActivity without sending anything.
 */
package com.zennolin.ixiuren.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.ui.main.MainActivity;
import com.zennolin.ixiuren.ui.me.organize.ChangeInfoView;
import com.zennolin.ixiuren.ui.me.presenter.ChangeInfoPresenter;
import com.zennolin.ixiuren.utils.UserStorage;
import com.zennolin.ixiuren.widget.picker.BirthdayPicker;

import javax.inject.Inject;

/**
 * 完善个人信息
 */

public class GuideSettingActivity extends BaseActivity implements ChangeInfoView {

    /**
     * This extra key is shared by actionStart, which writes the uid, and initUiAndListener, which
     * reads it back.
     */
    private static final String UID = "uid";
    @Inject
    ChangeInfoPresenter changeInfoPresenter;
    @Inject
    UserStorage mUserStorage;
    @BindView(R.id.nicknameTv)
    EditText nicknameTv;
    @BindView(R.id.pointTv)
    TextView pointTv;
    @BindView(R.id.birthdayTv)
    TextView birthdayTv;
    @BindView(R.id.man)
    CheckBox man;
    @BindView(R.id.woman)
    CheckBox woman;
    @BindView(R.id.birthdayLayout)
    RelativeLayout birthdayLayout;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.pointLayout)
    LinearLayout pointLayout;
    @BindView(R.id.sexLayout)
    LinearLayout sexLayout;
    /**
     * mUser is created in initUiAndListener, and onClick and getDetailInfo both depend on that
     * having happened first.
     */
    private User mUser;


    @Override
    public int initContentView() {
        return R.layout.activity_guide_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarLeftEnable(false);
        updateTitle("设置个人信息");
    }

    /**
     * If uid is null, getStringExtra later returns null, and the user is submitted with a null
     * uid.
     */
    public static void actionStart(Context contet, String uid) {
        Intent intent = new Intent(contet, GuideSettingActivity.class);
        intent.putExtra(UID, uid);
        contet.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_continue, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Choosing contin skips the form, so mUser is never sent. The event still falls through to
        // super.
        if (item.getItemId() == R.id.contin) {
            startActivityRightLeft(MainActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initUiAndListener() {
        mUser = new User();
        String uid = getIntent().getStringExtra(UID);
        //先把默认值设置上
        mUser.setBirth_year("1990");
        mUser.setBirth_month("1");
        mUser.setBirth_day("1");
        mUser.setZennolin_uid(uid);
        // The box and the gender code are set together so the screen and the model start out in
        // agreement.
        man.setChecked(true);
        mUser.setGender("m");
        nicknameTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only changes the colour: grey when the field is empty, pink otherwise.
                // Clicks are still handled, and onClick does its own emptiness check.
                if (TextUtils.isEmpty(nicknameTv.getText().toString())) {
                    btNext.setBackgroundColor(getResources().getColor(R.color.text_C7C7C7));
                } else {
                    btNext.setBackgroundColor(getResources().getColor(R.color.btnPink));
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.birthdayLayout:
                BirthdayPicker picker = new BirthdayPicker(GuideSettingActivity.this);
                picker.setTitleText(R.string.star);
                // The picker reopens at 1990-1-1 each time, even after an earlier pick.
                picker.setSelectedItem(1990, 1, 1);
                picker.setOnDatePickListener(new BirthdayPicker.OnYearMonthDayPickListener() {

                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The text joins the picker's strings with hyphens, so "1990", "1" and "1"
                        // show as 1990-1-1.
                        birthdayTv.setText(year + "-" + month + "-" + day);
                        mUser.setBirth_year(year);
                        mUser.setBirth_month(month);
                        mUser.setBirth_day(day);
                    }
                });
                picker.show();
                break;
            case R.id.bt_next:
                // isEmpty checks length only, so an empty nickname does nothing, but a nickname of
                // just " " is still sent.
                if (!TextUtils.isEmpty(nicknameTv.getText().toString())) {
                    mUser.setNickname(nicknameTv.getText().toString());
                    changeInfoPresenter.getDetail(mUser);
                }
                break;
            case R.id.man:
                // Both boxes are set explicitly, so exactly one stays checked even when a tap on
                // the checked box would toggle it off.
                man.setChecked(true);
                woman.setChecked(false);
                mUser.setGender("m");
                break;
            case R.id.woman:
                man.setChecked(false);
                woman.setChecked(true);
                mUser.setGender("f");
                break;
        }
    }

    @Override
    public void initPresenter() {
        // changeInfoPresenter is only assigned by initInjector, so that must run before this or
        // attachView hits a null field.
        changeInfoPresenter.attachView(this);
    }

    @Override
    public void initInjector() {
        activityComponent().inject(this);
    }

    @Override
    public void loadData(int page, boolean pullToRefresh) {

    }

    /**
     * The success reply's data string is unused. Only mUser, with the values chosen on this
     * screen, goes to the avatar step.
     */
    @Override
    public void getDetailInfo(String data) {
        pointLayout.setVisibility(View.GONE);
        UploadAvatarActivity.actionStart(GuideSettingActivity.this, mUser);
    }

    @Override
    public void updateMyInfo(User data) {

    }

    @Override
    public void getError() {
        // Showing pointLayout leaves the user on this screen, where pressing next sends mUser
        // again.
        pointLayout.setVisibility(View.VISIBLE);
    }
}
