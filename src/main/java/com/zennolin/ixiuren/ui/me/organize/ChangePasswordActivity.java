/*
 * Lets the user set or change the login password for the User passed in through actionStart. When
 * that user's default-password flag is "1", the old-password row is hidden and the screen works in
 * first-time mode; otherwise all three fields are used. CheckInfoUtill validators and a
 * confirm-field watcher set the three check flags. The save menu item reads those flags and passes
 * the passwords to the injected presenter. changePassword is the view callback that marks success,
 * and onPause posts the User on RxBus so the account screen receives its current flag.
 */
package com.zennolin.ixiuren.ui.me.organize;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.db.CallBack;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.net.sign.HMacMd5;
import com.zennolin.ixiuren.ui.me.AccountManagerActivity;
import com.zennolin.ixiuren.ui.me.presenter.ChangePasswordPresenter;
import com.zennolin.ixiuren.utils.CheckInfoUtill;

import javax.inject.Inject;

/**
 * 重置密码
 */
public class ChangePasswordActivity extends BaseActivity implements ChangePasswordView {

    /**
     * Filled by the Dagger injector when initInjector runs, and given this view in initPresenter.
     */
    @Inject
    ChangePasswordPresenter changePasswordPresenter;
    @BindView(R.id.et_old)
    EditText oldPassword;
    @BindView(R.id.et_new)
    EditText newPassword;
    @BindView(R.id.et_confim)
    EditText confimPassword;
    @BindView(R.id.correct1)
    ImageView correct1;
    @BindView(R.id.correct2)
    ImageView correct2;
    @BindView(R.id.correct3)
    ImageView correct3;
    /**
     * The User read from the intent; its default-password flag picks the mode, is set to "0" on
     * success, and is posted in onPause.
     */
    private User personview;
    @BindView(R.id.rl_old_password)
    RelativeLayout rlOldPassword;

    /**
     * Each opening of this screen starts with these false. The field validators and the confirm
     * watcher set them, and save reads them.
     */
    public boolean oldCheck = false;
    public boolean newCheck = false;
    public boolean confimCheck = false;


    /**
     * The User travels as a Serializable extra under "personview", the same key initUiAndListener
     * reads back.
     */
    public static void actionStart(Context context, User personview) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("personview", personview);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_me_change_password;
    }

    @Override
    public void initUiAndListener() {
        personview = (User) getIntent().getSerializableExtra("personview");
        // A flag of "1" means no old password is asked for: the old row is hidden, and the hints
        // and title switch to setting a password. Any other value, including null, keeps the old
        // row.
        if ("1".equals(personview.getIs_default_password())) {
            rlOldPassword.setVisibility(View.GONE);
            newPassword.setHint("输入登录密码");
            confimPassword.setHint("确认登录密码");
            updateTitle("设置登录密码");
        } else {
            rlOldPassword.setVisibility(View.VISIBLE);
        }

        // The validator reports through onSuccess, whose value becomes oldCheck; onError is empty,
        // so the flag keeps its last value.
        CheckInfoUtill.passWord(oldPassword, correct1, new CallBack<Boolean>() {
            @Override
            public void onError(String errorMsg) {
            }

            @Override
            public void onSuccess(Boolean object) {
                oldCheck = object.booleanValue();
            }
        });
        CheckInfoUtill.passWord(newPassword, correct2, new CallBack<Boolean>() {
            @Override
            public void onError(String errorMsg) {
            }

            @Override
            public void onSuccess(Boolean object) {
                newCheck = object.booleanValue();
            }
        });
        confimPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The confirm field is accepted when its trimmed text has at least 6 characters
                // and equals the trimmed new password. For example, "abc123" in both fields shows
                // the tick and sets confimCheck. The else branch only hides the tick and leaves
                // confimCheck as it was.
                if (confimPassword.getText().toString().trim().length() >= 6 && confimPassword.getText().toString().trim().equals(newPassword.getText().toString().trim())) {
                    correct3.setVisibility(View.VISIBLE);
                    confimCheck = true;
                } else {
                    correct3.setVisibility(View.INVISIBLE);
                }
            }
        });


    }

    @Override
    public void initPresenter() {
        changePasswordPresenter.attachView(this);
    }

    @Override
    public void initInjector() {
        activityComponent().inject(this);
    }

    @Override
    public void loadData(int page, boolean pullToRefresh) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTitle("修改登录密码");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_nickname, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the save item is handled; every item still reaches the superclass below.
        if (item.getItemId() == R.id.saveNickname) {
            if (personview.getIs_default_password().equals("1")) {//首次设置登录密码
                // When a needed flag is false, nothing happens and no toast is shown.
                if (newCheck && confimCheck) {
                    // Compares the untrimmed texts but checks the length on the trimmed new
                    // password. So "abcdef" against "abcdef " fails and shows the toast.
                    if (newPassword.getText().toString().equals(confimPassword.getText().toString()) && newPassword.getText().toString().trim().length() >= 6) {
                        String newStr = newPassword.getText().toString().trim();
                        // In first-time mode, the presenter receives the fixed string "123456" as
                        // the old password together with the trimmed new one.
                        changePasswordPresenter.getDetailInfo("123456", newStr);
                    } else {
                        showCustomToast("请重新确认新密码");
                    }
                }
            } else {
                // Change mode needs all three flags, and then only plain equality of new and
                // confirm.
                if (oldCheck && newCheck && confimCheck) {
                    if (newPassword.getText().toString().equals(confimPassword.getText().toString())) {
                        String oldStr = oldPassword.getText().toString().trim();
                        String newStr = newPassword.getText().toString().trim();
                        HMacMd5.md5Digest(oldStr);
                        changePasswordPresenter.getDetailInfo(oldStr, newStr);
                    } else {
                        showCustomToast("请重新确认新密码");
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getDetailInfo(String data) {

    }

    /**
     * The flag is set to "0" before finish so the event posted from onPause carries the updated
     * value.
     */
    @Override
    public void changePassword() {
        personview.setIs_default_password("0");
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Posts on every pause, not only after success, so the receiver may get an unchanged User.
        if (personview != null) {
            RxBus.getDefault().post(new AccountManagerActivity.ChangePasswordEvent(personview));
        }
    }
}
