/*
 * Shows the activity_me_sex layout and nothing more: every other BaseActivity hook here has an
 * empty body, so the screen loads no data, injects nothing and ignores clicks.
 */
package com.zennolin.ixiuren.ui.me.organize;

import android.view.View;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;

public class MePersonalInfoSexActivity extends BaseActivity {
    @Override
    public int initContentView() {
        return R.layout.activity_me_sex;
    }

    @Override
    public void initUiAndListener() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initInjector() {

    }

    @Override
    public void loadData(int page, boolean pullToRefresh) {

    }

    @Override
    public void onClick(View view) {

    }
}
