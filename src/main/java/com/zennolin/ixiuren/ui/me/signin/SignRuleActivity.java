/*
 * Shows the sign-in rules for either users or models, chosen by the role type passed through
 * actionStart. initUiAndListener reads the "roleType" extra. "V" and "U" reveal the user rule
 * panel, while any other value, including a missing extra, reveals the model panel and sets the
 * model rule text.
 */
package com.zennolin.ixiuren.ui.me.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;

public class SignRuleActivity extends BaseActivity {
    /**
     * The extra key shared by actionStart and initUiAndListener; both must use it for the role
     * type to arrive.
     */
    private final static String ROLETYPE = "roleType";

    @BindView(R.id.user_rule)
    LinearLayout userRule;
    @BindView(R.id.model_rule)
    LinearLayout modelRule;
    @BindView(R.id.ruleTv)
    TextView ruleTv;



    @Override
    public int initContentView() {
        return R.layout.activity_sign_rule;
    }

    public static void actionStart(Context context, String roleType) {
        Intent intent = new Intent(context, SignRuleActivity.class);
        intent.putExtra(ROLETYPE, roleType);
        context.startActivity(intent);
    }


    @Override
    public void initUiAndListener() {
        String roleType = getIntent().getStringExtra(ROLETYPE);
        // A null extra fails both comparisons and falls into the model branch.
        if("V".equals(roleType)||"U".equals(roleType)){
            userRule.setVisibility(View.VISIBLE);
        }else{
            modelRule.setVisibility(View.VISIBLE);
            ruleTv.setText(getResources().getString(R.string.rule_des_model));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTitle("签到规则");
    }

    /**
     * This screen has no injected fields, presenter, click handling or data to load, so these
     * base-class hooks are left empty.
     */
    @Override
    public void initInjector() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void loadData(int page, boolean pullToRefresh) {

    }
}
