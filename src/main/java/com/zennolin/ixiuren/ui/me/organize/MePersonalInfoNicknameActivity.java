/*
 * Edits one short profile value chosen by the type extra: nickname, QQ, WeChat or Weibo, with
 * limits of 10, 20, 20 and 100 characters. initUiAndListener sets num and attaches a watcher that
 * reports the remaining count and trims overflow. onCreate sets the title, input type, label and
 * starting text from the User extra. On save, nonempty text for QQ, WeChat or Weibo is posted on
 * RxBus at once and the screen closes. A nickname goes through ChangeInfoPresenter instead, and
 * the screen closes only when getDetailInfo reports back.
 */
package com.zennolin.ixiuren.ui.me.organize;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.ui.me.presenter.ChangeInfoPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import javax.inject.Inject;

public class MePersonalInfoNicknameActivity extends BaseActivity implements ChangeInfoView, View.OnClickListener {

    public static final String TYPE = "type";
    public static final String NICKNAME = "nickname";
    public static final String QQ = "qq";
    public static final String WEICHAT = "weichat";
    public static final String WEIBO = "weibo";
    private String type;
    /**
     * Stays 0 when the type matches none of the four constants, so any input exceeds the limit.
     */
    private int num;
    private User personView;

    @Inject
    ChangeInfoPresenter changeInfoPresenter;

    @Inject
    UserStorage userStorage;

    @BindView(R.id.iv_clean)
    ImageView clean;
    @BindView(R.id.et_nickName)
    EditText etNickName;
    @BindView(R.id.hasnum)
    TextView hasnum;

    public static void actionStart(Context context, String type, User person) {
        Intent intent = new Intent(context, MePersonalInfoNicknameActivity.class);
        intent.putExtra(TYPE, type);
        Bundle bundle = new Bundle();
        bundle.putSerializable("personView", person);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_me_nickname;
    }

    @Override
    public void initUiAndListener() {
        type = getIntent().getStringExtra(TYPE);
        // num is set here, before the watcher is attached, so the limit is already in force when
        // onCreate fills the field; onCreate assigns the same values again.
        if (type.equals(NICKNAME)) {
            num = 10;
        } else if (type.equals(QQ)) {
            num = 20;
        } else if (type.equals(WEICHAT)) {
            num = 20;
        } else if (type.equals(WEIBO)) {
            num = 100;
        }
        clean.setOnClickListener(this);
        personView = (User) getIntent().getSerializableExtra("personView");
        etNickName.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // With num 10, an 11th character briefly shows -1. The branch below then removes
                // it, and its setText call runs this watcher again, which shows 0.
                int number = num - editable.length();
                hasnum.setText("还可以输入" + number + "个字");
                selectionStart = etNickName.getSelectionStart();
                selectionEnd = etNickName.getSelectionEnd();
                try {
                    // Over the limit: drop the character just typed before the cursor
                    if (temp.length() > num) {
                        // With the cursor at 0, selectionStart - 1 is -1 and delete throws; the
                        // catch turns that into a toast instead of a crash.
                        editable.delete(selectionStart - 1, selectionEnd);
                        int tempSelection = selectionEnd;
                        etNickName.setText(editable);
                        etNickName.setSelection(tempSelection);
                    }
                } catch (Exception e) {
                    showCustomToast("超出文字");
                }


            }
        });

    }

    @Override
    public void initPresenter() {
        changeInfoPresenter.attachView(this);

    }

    @Override
    public void initInjector() {
        activityComponent().inject(this);
    }

    @Override
    public void loadData(int page, boolean pullToRefresh) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_clean) {
            // Emptying the field runs the watcher, so the label shows the full num again.
            etNickName.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (type.equals(NICKNAME)) {
            updateTitle("昵称");
            // The label is set before setText here. If the watcher is already attached, the
            // setText run replaces the label with a count, e.g. 7 for a 3-character nickname.
            hasnum.setText("10个字以内");
            etNickName.setText(personView.getNickname());
            num = 10;
        } else if (type.equals(QQ)) {
            updateTitle("qq");
            // QQ input is restricted to the number class.
            etNickName.setInputType(InputType.TYPE_CLASS_NUMBER);
            hasnum.setText("20个字以内");
            etNickName.setText(personView.getQq());
            num = 20;
        } else if (type.equals(WEICHAT)) {
            updateTitle("微信");
            etNickName.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            hasnum.setText("20个字以内");
            etNickName.setText(personView.getWechat());
            num = 20;
        } else if (type.equals(WEIBO)) {
            updateTitle("微博");
            etNickName.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            hasnum.setText("100个字以内");
            etNickName.setText(personView.getSina_mblog_url());
            num = 100;
        }

    }


    /**
     * Holds the text read at save time, so getDetailInfo, which runs after the presenter call, can
     * post the same value.
     */
    String newName;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_nickname, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.saveNickname) {
            newName = etNickName.getText().toString();
            // Empty text does nothing: no event is posted and the screen stays open.
            if (!TextUtils.isEmpty(newName)) {
                if (type.equals(NICKNAME)) {
                    // The logged-in User from storage is renamed in place and passed to the
                    // presenter; the screen closes only after the getDetailInfo callback.
                    User userbean = userStorage.getLoginUser();
                    userbean.setNickname(newName);
                    changeInfoPresenter.setName(userbean);
                } else if (type.equals(QQ)) {
                    RxBus.getDefault().post(new MePersonalInfoActivity.ChangeQQEvent(newName));
                    finish();
                } else if (type.equals(WEIBO)) {
                    RxBus.getDefault().post(new MePersonalInfoActivity.ChangeWeiBoEvent(newName));
                    finish();
                } else if (type.equals(WEICHAT)) {
                    RxBus.getDefault().post(new MePersonalInfoActivity.ChangeWeiChatEvent(newName));
                    finish();
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getDetailInfo(String data) {
        // The data argument is ignored; listeners receive the name that was typed before saving.
        RxBus.getDefault().post(new MePersonalInfoActivity.ChangeNicknameEvent(newName));
        finish();
    }

    @Override
    public void updateMyInfo(User data) {

    }

    /**
     * On failure nothing happens, so the screen stays open with the typed text.
     */
    @Override
    public void getError() {

    }
}
