/*
 * Shows and edits two filters for private chat: a user level and a contribution grade.
 * initUiAndListener loads parallel string arrays and icon ids from resources, then reads the
 * stored indexes from Preferences to fill the labels. Clicks on the two layouts open pickers.
 * Their callbacks store the chosen index, pass it to the injected presenter, and redraw the
 * matching label. The presenter field is null until initInjector runs, so initPresenter depends on
 * injection having happened first.
 */
package com.zennolin.ixiuren.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.model.json.AppSettingData;
import com.zennolin.ixiuren.presenter.chat.ChatSettingPresenter;
import com.zennolin.ixiuren.utils.Preferences;
import com.zennolin.ixiuren.widget.picker.GongxianPicker;
import com.zennolin.ixiuren.widget.picker.VipPicker;

import javax.inject.Inject;

public class ChatSettingActivity extends BaseActivity implements ChatSettingView {

    @BindView(R.id.gongxian)
    TextView mGongxian;
    @BindView(R.id.gongxianIcon)
    ImageView mGongxianIcon;
    @BindView(R.id.lever)
    TextView lever;



    /**
     * lvtxt and point are indexed by the same level index, and consTxt and resIds by the same
     * contribution index, so each pair must have matching lengths.
     */
    String[] lvtxt=null ;
    String[] point = null;
    String[] consTxt = null;
    int[] resIds=null;


    private static final String UID = "uid";
    private String uid = null;

    public static void actionStart(Context context,String zennolin_uid) {
        Intent intent = new Intent(context,ChatSettingActivity.class);
        intent.putExtra(UID, zennolin_uid);
        context.startActivity(intent);
    }

    @Inject
    ChatSettingPresenter mChatSettingPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTitle( "私聊设置");

    }

    @Override
    public int initContentView() {
        return R.layout.activity_chat_setting;
    }

    @Override
    public void initUiAndListener() {
        Resources res = getResources();
        lvtxt = res.getStringArray(R.array.lv);
        point = res.getStringArray(R.array.point);
        consTxt = res.getStringArray(R.array.constributionTv);
        // Each entry of the typed array is turned into a drawable resource id, and an entry that
        // is not a resource reference yields 0. For example, a three-item array gives resIds of
        // length 3, used later by both the label code and GongxianPicker.
        TypedArray ar = getResources().obtainTypedArray(R.array.constributionBg);
        final int len = ar.length();
        resIds = new int[len];
        for (int i = 0; i < len; i++) {
            resIds[i] = ar.getResourceId(i, 0);
        }
        uid=getIntent().getStringExtra(UID);

        // The stored level is a decimal string; a non-numeric value throws NumberFormatException,
        // and an index past the end of lvtxt or point throws ArrayIndexOutOfBoundsException. For
        // example, a stored "2" displays lvtxt[2], two spaces, then point[2].
        int levers= Integer.parseInt(Preferences.getReceiveUserLever());
        lever.setText(lvtxt[levers]+"  "+point[levers]);
        
        if(levers!=0){
            lever.setText(lvtxt[levers]+"  "+point[levers]);
        }else{
            // Index 0 replaces the text set above with the fixed no-limit label.
            lever.setText("不限");
        }
        // Same parsing rules as the level: the stored contribution index must be numeric and
        // within consTxt and resIds.
        int clever=Integer.parseInt(Preferences.getReceiveUserContributon());

        if(clever==0){
            mGongxian.setVisibility(View.VISIBLE);
            // GONE removes the icon from layout entirely, so the text alone takes its place.
            mGongxianIcon.setVisibility(View.GONE);
            mGongxian.setText("不限");
        }else{
            mGongxianIcon.setVisibility(View.VISIBLE);
            mGongxianIcon.setImageResource(resIds[clever]);
            mGongxian.setText(consTxt[clever]);
        }

    }

    @Override
    public void initPresenter() {
        mChatSettingPresenter.attachView(this);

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
        switch(v.getId()){
            case R.id.vipLayout:
                showVipLayout();
                break;
            case R.id.gongxianLayout:
                showGongxianLayout();
                break;
        }
    }
    private void showVipLayout(){
        VipPicker picker = new VipPicker(this,point, lvtxt);

        picker.setTitleText(R.string.userlever);
        // The picker always opens at index 0, not at the value currently stored.
        picker.setOffset(2);
        picker.setSelectedIndex(0);
        picker.setOnOptionPickListener(new VipPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                lever.setText(lvtxt[position]+"  "+point[position]);
                // The index is saved as a decimal string so that initUiAndListener can parse it
                // back on the next visit. The presenter gets the level in the second argument with
                // null in the first, the reverse of the contribution picker.
                Preferences.saveReceiveUserLever(position+"");
                mChatSettingPresenter.saveSetting(null,position+"");
            }
        });
        picker.show();

    }

    private void showGongxianLayout() {
        GongxianPicker picker = new GongxianPicker(this, consTxt,resIds);
        picker.setTitleText("贡献度等级");
        picker.setOffset(2);
        picker.setSelectedIndex(0);
        picker.setOnOptionPickListener(new GongxianPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                // Stored and sent before the UI is updated. Here the contribution goes in the
                // first argument of saveSetting and null in the second.
                Preferences.saveReceiveUserContributon(position+"");
                mChatSettingPresenter.saveSetting(position+"",null);
                if(position==0){
                    mGongxian.setVisibility(View.VISIBLE);
                    // INVISIBLE hides the icon but keeps its space in the layout, unlike the GONE
                    // used when the screen is first filled.
                    mGongxianIcon.setVisibility(View.INVISIBLE);
                    mGongxian.setText("不限");
                }else{
                    mGongxianIcon.setVisibility(View.VISIBLE);
                    mGongxianIcon.setImageResource(resIds[position]);
                    mGongxian.setText(consTxt[position]);
                }
            }
        });
        picker.show();
    }

    @Override
    public void getMySetting(AppSettingData appSettingData) {

    }
}
