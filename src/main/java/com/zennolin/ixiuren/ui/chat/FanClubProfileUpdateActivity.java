/*
 * Edits one text value, either a club nickname or an announcement, and hands it back to the
 * calling activity. actionStart starts it for a result with a type extra, and initUiAndListener
 * reads that type. onResume then sets the title and shows the single-line or multi-line field to
 * match. The save menu item reads the visible field's text and returns it under the extra "value"
 * with RESULT_OK before finishing. For a type matching neither constant, no field is shown or
 * hidden and the result value is null.
 */
package com.zennolin.ixiuren.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;

public class FanClubProfileUpdateActivity extends BaseActivity {

    /**
     * The two accepted values of the TYPE extra that actionStart passes.
     */
    public static final int TYPE_CLUB_NICK = 0, TYPE_CLUB_GONGGAO = 1;
    public static final String TYPE = "type";

    @BindView(R.id.iv_clean)
    ImageView clean;
    @BindView(R.id.et_nickName)
    EditText etNickName;
    @BindView(R.id.et_big)
    EditText et_big;
    @BindView(R.id.counttips)
    TextView counttips;

    String newName;

    int type = TYPE_CLUB_NICK;

    int maxLength = 10;

    
    public static void actionStart(Activity context,int type, int requestCode) {
        Intent intent = new Intent(context, FanClubProfileUpdateActivity.class);
        intent.putExtra(TYPE,type);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_chat_fan_club_profile_update;
    }

    @Override
    public void initUiAndListener() {
        // Falls back to the nickname mode when the extra is absent.
        type = getIntent().getIntExtra(TYPE,TYPE_CLUB_NICK);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the title and field visibility are reapplied each time the
        // screen comes back.
        if(type==TYPE_CLUB_NICK){
            updateTitle(getResources().getString(R.string.nick));
            et_big.setVisibility(View.GONE);
            etNickName.setVisibility(View.VISIBLE);
        }else if(TYPE_CLUB_GONGGAO==type){
            updateTitle(getResources().getString(R.string.gonggao));
            et_big.setVisibility(View.VISIBLE);
            etNickName.setVisibility(View.GONE);
            counttips.setText(getResources().getString(R.string.contextsize100));
        } 
    }

    // 更改布局属性
    protected void setLayoutParams(int w, int h, View... views) {
        // Each view's existing LayoutParams are edited in place and reassigned. getLayoutParams is
        // null for a view with no parent, which would make this loop throw.
        for (View view : views) {
            ViewGroup.LayoutParams maskParams = view.getLayoutParams();
            maskParams.width = w;
            maskParams.height = h;
            view.setLayoutParams(maskParams);
        }
        // Focus goes to the nickname field after resizing, whichever views were passed.
        etNickName.requestFocus();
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
        if (v.getId() == R.id.iv_clean) {
            // The clear button empties only the nickname field, not the multi-line one.
            etNickName.setText("");
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_nickname, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.saveNickname) {
            // The text is taken from whichever field matches the type, so the caller always
            // receives the visible field's contents.
            if(type==TYPE_CLUB_NICK){
                newName = etNickName.getText().toString();
            }else if(TYPE_CLUB_GONGGAO==type){
                newName = et_big.getText().toString();
            }
            setResult(RESULT_OK, new Intent().putExtra("value", newName));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
