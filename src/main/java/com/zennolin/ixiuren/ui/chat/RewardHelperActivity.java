/*
 * Shows a reward dialog with no action bar over a transparent background, then returns the chosen
 * amount to the caller as the activity result. loadData asks ChatPresenter for the reward options,
 * and showdialog does nothing until rewardFormConfig has stored them and set isloadAccount.
 * Picking an amount calls reward for the target user, and rewardsuccess finishes with RESULT_OK
 * and the amount under CONTENT. The cancel button finishes without setting any result.
 */
package com.zennolin.ixiuren.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.presenter.ChatPresenter;
import com.zennolin.ixiuren.utils.UserStorage;
import com.zennolin.ixiuren.widget.RewardDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RewardHelperActivity extends BaseActivity implements ChatView {

    public static final String TO_UID = "touid";
    @Inject
    UserStorage mUserStorage;
    @Inject
    ChatPresenter mChatPresenter;

    RewardDialog mRewardDialog = null;
    List<Integer> credits = new ArrayList<>();
    private String to_uid = null;
    private String rewardMoney = null;
    /**
     * False until rewardFormConfig runs, so showdialog never builds the dialog before the credits
     * list has been filled.
     */
    private boolean isloadAccount = false;
    public static final String CONTENT = "content";

    /**
     * Started for a result, so the caller gets the reward text back with the same request code.
     */
    public static void actionStart(Activity context, int requestcode, String zennolin_uid) {
        Intent intent = new Intent(context, RewardHelperActivity.class);
        intent.putExtra(TO_UID, zennolin_uid);
        context.startActivityForResult(intent, requestcode);
    }

    @Override
    protected boolean isHasActionbar() {
        return false;
    }

    @Override
    protected boolean isTransBg() {
        return true;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_chat_reward;
    }

    @Override
    public void initUiAndListener() {
        to_uid = getIntent().getStringExtra(TO_UID);
        // isloadAccount is still false at this point, so nothing is shown; the dialog appears from
        // rewardFormConfig instead.
        showdialog();
    }

    @Override
    public void initPresenter() {
        mChatPresenter.attachView(this);
    }

    @Override
    public void initInjector() {
        activityComponent().inject(this);
    }

    @Override
    public void loadData(int page, boolean pullToRefresh) {
        mChatPresenter.rewardform();
    }

    @Override
    public void onClick(View v) {

    }

    public void showdialog() {
        if (isloadAccount) {
            // The balance shown is the logged-in user's credits, so UserStorage must hold a login
            // user. Since the dialog is not cancelable, its two buttons are the only way out.
            mRewardDialog = new RewardDialog(this).builder().setTitle("打赏给对象").setUserRgHide(true)
                    .setRewards(credits).setBalanceName(mUserStorage.getLoginUser().getCredits()).setCancelable(false).
                            setPositiveButton("确定", new RewardDialog.RewardSelectListener() {
                                @Override
                                public void select(String rotetype, String money) {
                                    // Stored so rewardsuccess can report it; choosing "50", for
                                    // example, returns CONTENT "50XB".
                                    rewardMoney = money;
                                    mChatPresenter.reward(to_uid, money);
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
            mRewardDialog.show();
        }
    }

    @Override
    public void rewardsuccess() {
        Intent result = new Intent();
        result.putExtra(CONTENT, rewardMoney + "XB");
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void rewardFormConfig(List<Integer> ccredits, User user) {
        isloadAccount = true;
        // Appended to credits before showdialog reads the list.
        credits.addAll(ccredits);
        showdialog();
    }
}
