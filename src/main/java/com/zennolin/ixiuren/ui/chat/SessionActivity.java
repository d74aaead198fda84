package com.zennolin.ixiuren.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.im.recent.RecentContactsCallback;
import com.zennolin.ixiuren.im.recent.RecentContactsFragment;
import com.zennolin.ixiuren.im.reminder.ReminderManager;
import com.zennolin.ixiuren.im.session.SessionHelper;
import com.zennolin.ixiuren.im.session.extension.GiftAttachment;
import com.zennolin.ixiuren.im.session.extension.GuessAttachment;
import com.zennolin.ixiuren.im.session.extension.JourneryAttachment;
import com.zennolin.ixiuren.im.session.extension.RewardAttachment;
import com.zennolin.ixiuren.im.session.extension.SubscribeAttachment;
import com.zennolin.ixiuren.im.session.extension.TaotuAttachment;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.presenter.common.ImPresenter;
import com.zennolin.ixiuren.ui.main.MainActivity;
import com.zennolin.ixiuren.ui.me.model.FanClubActivity;
import com.zennolin.ixiuren.utils.Preferences;
import com.zennolin.ixiuren.utils.UserStorage;
import com.zennolin.uiwidget.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Shows the recent-contacts list from the layout, sends its callbacks to the IM screens, and
 * builds the plus menu from the role stored in Preferences.
 */
public class SessionActivity extends BaseActivity {

    @BindView(R.id.contributionRv)
    RelativeLayout contributionRv;
    @Inject
    UserStorage mUserStorage;
    @Inject
    ImPresenter mKuaiLiaoPresenter;
    RecentContactsFragment mrecentFragment = null;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SessionActivity.class);
        context.startActivity(intent);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an instance already on the stack and finishes the
     * activities above it. Extras are copied only when they are not null.
     */
    public static void actionStart(Context context, Intent extras) {
        Intent intent = new Intent(context, SessionActivity.class);
        intent.setClass(context, SessionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTitle("消息");
    }

    @Override
    protected boolean doBack() {
        // Asks MainActivity to show its session fragment and posts StartMeFragmentEvent before
        // this screen finishes. The result is whatever the base class returns.
        MainActivity.startMainSessionFragment(this);
        RxBus.getDefault().post(new MainActivity.StartMeFragmentEvent());
        finish();
        return super.doBack();
    }

    @Override
    public int initContentView() {
        return R.layout.activity_chat_session;
    }

    @Override
    public void initUiAndListener() {
        // The cast needs R.id.sessionFragment in activity_chat_session to be a
        // RecentContactsFragment. If that id is absent, setCallback throws.
        mrecentFragment = (RecentContactsFragment) getSupportFragmentManager().findFragmentById(R.id.sessionFragment);
        mrecentFragment.setCallback(new RecentContactsCallback() {
            @Override
            public void onRecentContactsLoaded() {

            }

            @Override
            public void onUnreadCountChange(int unreadCount) {
                ReminderManager.getInstance().updateSessionUnreadNum(unreadCount);

            }

            @Override
            public void onItemClick(RecentContact recent) {
                // Only P2P and Team sessions open a chat. Every other session type is ignored.
                switch (recent.getSessionType()) {
                    case P2P:
                        SessionHelper.startP2PSession(SessionActivity.this, recent.getContactId());
                        break;
                    case Team:
                        SessionHelper.startTeamSession(SessionActivity.this, recent.getContactId());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onDelRecentClick(RecentContact recent) {
                // This callback only shows a toast and removes nothing itself.
                showCustomToast("删除成功");
            }

            @Override
            public String getDigestOfAttachment(MsgAttachment attachment) {

                // Turns the custom attachment types into one-line previews. Any other type returns
                // null. TaotuAttachment always gives the fixed label "写真".
                if (attachment instanceof GuessAttachment) {
                    GuessAttachment guess = (GuessAttachment) attachment;
                    return guess.getValue().getDesc();
                } else if (attachment instanceof RewardAttachment) {
                    RewardAttachment rewardAttachment = (RewardAttachment) attachment;
                    // With name "A" and content "B" the preview is "收到A的打赏B".
                    return "收到" + rewardAttachment.getReward().getName() + "的打赏" + rewardAttachment.getReward().getContent();
                } else if (attachment instanceof GiftAttachment) {
                    GiftAttachment giftAttachment = (GiftAttachment) attachment;
                    return giftAttachment.getGift().getName();
                } else if (attachment instanceof TaotuAttachment) {
                    TaotuAttachment taotu = (TaotuAttachment) attachment;
                    return "写真";
                } else if (attachment instanceof JourneryAttachment) {
                    JourneryAttachment journeryAttachment = (JourneryAttachment) attachment;
                    return journeryAttachment.getPacketEntry().getContent();
                } else if (attachment instanceof SubscribeAttachment) {
                    SubscribeAttachment subscribeAttachment = (SubscribeAttachment) attachment;
                    return subscribeAttachment.getPacketEntry().getContent();
                }

                return null;
            }

            @Override
            public String getDigestOfTipMsg(RecentContact recent) {
                // Fetches only the contact's latest message with a blocking query on the calling
                // thread. It returns null when no message is found or the remote extension is null
                // or empty. A non-String "content" value throws ClassCastException.
                String msgId = recent.getRecentMessageId();
                List<String> uuids = new ArrayList<>(1);
                uuids.add(msgId);
                List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                if (msgs != null && !msgs.isEmpty()) {
                    IMMessage msg = msgs.get(0);
                    Map<String, Object> content = msg.getRemoteExtension();
                    if (content != null && !content.isEmpty()) {
                        return (String) content.get("content");
                    }
                }

                return null;
            }
        });
    }

    @Override
    public void initPresenter() {
        mKuaiLiaoPresenter.attachView(this);
    }

    @Override
    public void initInjector() {
        activityComponent().inject(this);
    }

    @Override
    public void loadData(int page, boolean pullToRefresh) {
        // Both parameters are ignored, so every call asks for the same "list" request.
        mKuaiLiaoPresenter.fastTalk(null, null, null, KuaiLiaoActivity.LIST);
    }


    @Override
    public void onClick(View v) {
        // Any id other than these two does nothing.
        switch (v.getId()) {
            case R.id.commentRv:
                MessageCommentActivity.actionStart(this, null);
                break;
            case R.id.contributionRv:
                ContributinListActivity.actionStart(this, null);
                break;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_chat_session, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.plus) {
            showPlusDialog();
        }
        // The super result is returned whether or not the plus item was handled.
        return super.onOptionsItemSelected(item);
    }


    public void showPlusDialog() {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);

        // user is final so the listeners can capture it. It is only dereferenced when a fan club
        // or chat settings item is tapped.
        final User user = mUserStorage.getLoginUser();

        String role_type = Preferences.getRoleType();
        // A null role fails both checks and gets the full four-item menu. Only "U" and "V" get the
        // blacklist item alone.
        if (!"U".equals(role_type) && !"V".equals(role_type)) {
            actionSheetDialog.addSheetItem(getString(R.string.lookfanclub), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    FanClubActivity.actionStart(SessionActivity.this, user.getZennolin_uid(), 0);
                }
            });
            actionSheetDialog.addSheetItem(getString(R.string.newfanclub), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    ChatFanClubActivity.actionStart(SessionActivity.this);
                }
            });

            actionSheetDialog.addSheetItem(getString(R.string.blacklist), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    BlackListActivity.actionStart(SessionActivity.this);
                }
            });
            actionSheetDialog.addSheetItem(getString(R.string.chatsetting), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    ChatSettingActivity.actionStart(SessionActivity.this, user.getZennolin_uid());
                }
            });
        } else {
            actionSheetDialog.addSheetItem(getString(R.string.blacklist), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    BlackListActivity.actionStart(SessionActivity.this);
                }
            });
        }

        actionSheetDialog.show();
    }
}
