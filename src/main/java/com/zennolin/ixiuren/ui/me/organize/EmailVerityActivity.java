/*
 * Screen where the user enters the emailed verification code. It is opened by actionStart with an
 * email and an action string. On start it fills the description text and runs a 60-second
 * countdown that keeps the resend label disabled. Submit sends the code through
 * SettingEmailPresenter, and the resend label asks it to send a new mail. Success comes back
 * through checkEmailSuccess. That either opens ChangePasswordActivity for a user still on a
 * default password or closes this screen. Every pause posts the bind state and email on RxBus.
 */
package com.zennolin.ixiuren.ui.me.organize;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.ui.me.AccountManagerActivity;
import com.zennolin.ixiuren.ui.me.presenter.SettingEmailPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * 邮箱验证码输入
 */

public class EmailVerityActivity extends BaseActivity implements SettingEmailView {
    public static final String EMAIL = "email";
    public static final String ACTION = "ACTION";
    /**
     * The action value compared in onClick; only this value lets submit call the presenter.
     */
    public static final String BIND = "bing";

    private String email;
    private String action;

    @Inject
    SettingEmailPresenter mPresenter;
    @BindView(R.id.code)
    EditText mCode;
    @BindView(R.id.getcode)
    TextView mGetcode;
    @BindView(R.id.send_des)
    TextView send_des;
    /**
     * Read once in initUiAndListener to get the logged-in User consulted by checkEmailSuccess.
     */
    @Inject
    UserStorage userStorage;
    private User loginUser;
    /**
     * "0" until checkEmailSuccess sets "1"; onPause sends whichever value is current.
     */
    private String is_bind_email="0";

    public static void actionStart(Context context, String email, String action) {
        Intent intent = new Intent(context, EmailVerityActivity.class);
        intent.putExtra(EMAIL,email);
        intent.putExtra(ACTION,action);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_register_email_verity;
    }

    @Override
    public void initUiAndListener() {
        loginUser = userStorage.getLoginUser();
        action = getIntent().getStringExtra(ACTION);
        email = getIntent().getStringExtra(EMAIL);
        send_des.setText("验证码已发送至邮箱"+email+", 请注意查收");
        // The countdown starts as soon as the screen opens, so resend is blocked for the first
        // minute.
        updateCodeUi();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTitle(getString(R.string.smscode));
    }

    @Override
    public void initPresenter() {
        mPresenter.attachView(this);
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
        switch (v.getId()){
            case R.id.btn_sumbit:
                String code = mCode.getText().toString();
                // An empty code shows a toast and stops; a code of only spaces passes this check
                // and is trimmed before sending.
                if(TextUtils.isEmpty(code)){
                    showToast("请输入验证码");
                    return;
                }
                // With any other action value, a non-empty code leads to no presenter call.
                if(BIND.equals(action)){
                    mPresenter.bindEmail("bind_email",email,mCode.getText().toString().trim());
                }
                break;
            case R.id.getcode:
                // Asks for a new mail with a null code; this branch does not restart the
                // countdown.
                mPresenter.bindEmail("send_email",email,null);
                break;
        }
    }


    private void updateCodeUi() {
        // doOnSubscribe disables the label before the first tick. onNext rewrites the seconds
        // left, and onCompleted re-enables it, clears the code field and restores the colour.
        // onError is empty, so an error leaves the label disabled.
        countdown(60)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mGetcode.setText("60S后重发");
                        mGetcode.setTextColor(getResources().getColor(R.color.textDesc));
                        mGetcode.setClickable(false);
                    }
                }).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                mGetcode.setText("重新获取");
                mCode.setText("");
                mGetcode.setTextColor(getResources().getColor(R.color.textBlue_2));
                mGetcode.setClickable(true);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Integer integer) {
                mGetcode.setText(integer + "S后重发");
            }
        });
    }

    public static Observable<Integer> countdown(int time) {
        // Negative input is clamped to 0, so countdown(0) or less emits a single 0 and completes.
        if (time < 0) time = 0;
        final int countTime = time;
        // The interval ticks 0, 1, 2… every second starting at once, and the map turns tick n into
        // countTime − n. take(countTime + 1) keeps countTime down to 0. For 60 that is 61 values,
        // 60 to 0, spread over about 60 seconds. Both schedulers are the main thread, so
        // subscribers can update views directly.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long increaseTime) {
                        return countTime - increaseTime.intValue();
                    }
                })
                .take(countTime + 1);
    }

    @Override
    public void checkEmailSuccess() {
        is_bind_email = "1";
        // Reads the flag from the stored login user, not from the server reply. In the first
        // branch this screen stays open under ChangePasswordActivity.
        if("1".equals(loginUser.getIs_default_password())){
            ChangePasswordActivity.actionStart(this,loginUser);
        }else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // is_bind_email is never null here, so the post depends only on email from the intent.
        // Opening ChangePasswordActivity also pauses this screen and posts "1".
        if(is_bind_email!=null&&email!=null) {
            RxBus.getDefault().post(new AccountManagerActivity.BindEmailEvent(is_bind_email, email));
        }
    }
}
