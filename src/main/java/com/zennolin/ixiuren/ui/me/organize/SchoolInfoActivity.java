/*
 * Lets the user type a school name and send it back to the personal-info screen. The clear icon
 * empties the text field. Choosing the save menu item posts the field's text in a
 * ChangeSchoolEvent over RxBus and closes the screen. A ChangeInfoPresenter is injected and
 * attached to this view, but the ChangeInfoView callbacks do nothing.
 */
package com.zennolin.ixiuren.ui.me.organize;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.ui.me.presenter.ChangeInfoPresenter;

import javax.inject.Inject;

public class SchoolInfoActivity extends BaseActivity implements ChangeInfoView, View.OnClickListener {



    @Override
    public void getDetailInfo(String data) {

    }

    @Override
    public void updateMyInfo(User data) {

    }

    @Override
    public void getError() {

    }

    public static void actionStart(Context context){
        Intent intent = new Intent(context,SchoolInfoActivity.class);
        context.startActivity(intent);
    }
    @BindView(R.id.iv_clean)
    ImageView clean;
    @BindView(R.id.et_nickName)
    EditText etNickName;
    String schoolInfo;
    /**
     * Filled by activityComponent().inject in initInjector. initPresenter relies on that having
     * happened, because it calls attachView on this field.
     */
    @Inject
    ChangeInfoPresenter changeInfoPresenter;
    @Override
    public int initContentView() {
        return R.layout.activity_me_personalinfo_school;
    }

    @Override
    public void initUiAndListener() {
        clean.setOnClickListener(this);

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
    public void onClick(View v) {
        if(v.getId() == R.id.iv_clean){
            etNickName.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTitle("学校");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Same menu as the nickname screen, with saveNickname acting as the save item.
        getMenuInflater().inflate(R.menu.menu_nickname, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.saveNickname){
            // The text is sent as typed, so an empty field sends an empty string.
            schoolInfo = etNickName.getText().toString();
            RxBus.getDefault().post(new MePersonalInfoActivity.ChangeSchoolEvent(schoolInfo));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
