package com.zennolin.ixiuren.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;

/**
 * Only supplies its layout. Every lifecycle hook is empty and nothing is injected.
 */
public class SessionActivityV2 extends BaseActivity {

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SessionActivityV2.class);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_chat_session_v2;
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
    public void onClick(View v) {

    }
}
