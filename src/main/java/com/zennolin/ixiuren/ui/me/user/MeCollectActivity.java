/*
 * Hosts the collection screen. It inflates me_collect_activity, sets the title, and places one
 * MeCollectFragment in ll_main_container, which supplies the tabs and pages. The activity injects
 * nothing and loads nothing, so its base-class hooks are left empty.
 */
package com.zennolin.ixiuren.ui.me.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;

public class MeCollectActivity extends BaseActivity {

    /**
     * Starts this screen from any Context; no extras are put on the Intent.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MeCollectActivity.class);
        context.startActivity(intent);
    }

    private FragmentManager mFragmentManager;


    @Override
    public int initContentView() {
        return R.layout.me_collect_activity;
    }


    @Override
    public void initUiAndListener() {
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        // The fragment is added, not replaced, into ll_main_container. That container must exist
        // in me_collect_activity. A recreated screen keeps the fragment it restored.
        if (mFragmentManager.findFragmentById(R.id.ll_main_container) == null) {
            fragmentTransaction.add(R.id.ll_main_container, new MeCollectFragment()).commit();
        }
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
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set only after super.onCreate returns, so the base class finishes its own
        // setup first.
        updateTitle("收藏");
    }


}
