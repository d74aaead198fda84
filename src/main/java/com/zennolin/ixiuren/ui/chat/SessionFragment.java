package com.zennolin.ixiuren.ui.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.zennolin.ixiuren.base.BaseFragment;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.im.recent.RecentContactsCallback;
import com.zennolin.ixiuren.im.recent.RecentContactsFragment;
import com.zennolin.ixiuren.im.reminder.ReminderManager;
import com.zennolin.ixiuren.im.session.SessionHelper;
import com.zennolin.ixiuren.im.session.extension.GiftAttachment;
import com.zennolin.ixiuren.im.session.extension.GuessAttachment;
import com.zennolin.ixiuren.im.session.extension.RewardAttachment;
import com.zennolin.ixiuren.im.session.extension.TaotuAttachment;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.ui.me.model.FanClubActivity;
import com.zennolin.ixiuren.utils.UserStorage;
import com.zennolin.uiwidget.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Same layout and list wiring as SessionActivity, but the role comes from the logged-in user. Here
 * non-"U"/"V" roles get blacklist and chat settings, and "U"/"V" get fan club and blacklist.
 */
public class SessionFragment extends BaseFragment implements View.OnClickListener {

    @Inject
    UserStorage mUserStorage;
    @BindView(R.id.contributionRv)
    RelativeLayout contributionRv;
    @BindView(R.id.commentRv)
    RelativeLayout commentRv;

    RecentContactsFragment mrecentFragment = null;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_chat_session;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on every show or hide. It brings the action bar back if hidden, and the host must
        // be a BaseActivity for the cast to succeed.
        if (!((BaseActivity) getActivity()).getSupportActionBar().isShowing()) {
            isHasActionbar(true);
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        isHasActionbar(true);

        commentRv.setOnClickListener(this);
        contributionRv.setOnClickListener(this);
        // The nested list fragment, inflated from this fragment's layout, belongs to its child
        // FragmentManager under R.id.sessionFragment.
        mrecentFragment = (RecentContactsFragment) getChildFragmentManager().findFragmentById(R.id.sessionFragment);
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
                switch (recent.getSessionType()) {
                    case P2P:
                        SessionHelper.startP2PSession(getActivity(), recent.getContactId());
                        break;
                    case Team:
                        SessionHelper.startTeamSession(getActivity(), recent.getContactId());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onDelRecentClick(RecentContact recent) {
                showCustomToast("删除成功");
            }

            @Override
            public String getDigestOfAttachment(MsgAttachment attachment) {

                // Only four types are recognised here. Journery and Subscribe attachments fall
                // through to null.
                if (attachment instanceof GuessAttachment) {
                    GuessAttachment guess = (GuessAttachment) attachment;
                    return guess.getValue().getDesc();
                } else if (attachment instanceof RewardAttachment) {
                    RewardAttachment rewardAttachment = (RewardAttachment) attachment;
                    return "收到" + rewardAttachment.getReward().getName() + "的打赏" + rewardAttachment.getReward().getContent();
                } else if (attachment instanceof GiftAttachment) {
                    GiftAttachment giftAttachment = (GiftAttachment) attachment;
                    return giftAttachment.getGift().getName();
                } else if (attachment instanceof TaotuAttachment) {
                    TaotuAttachment taotu = (TaotuAttachment) attachment;
                    return "写真";
                }

                return null;
            }

            @Override
            public String getDigestOfTipMsg(RecentContact recent) {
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
        // Added to the composite subscription so it is released along with it. Each
        // UpdateMessageEvent redraws the list.
        getCompositeSubscription().add(RxBus.getDefault().toObserverable(UpdateMessageEvent.class)
                .subscribe(new Action1<UpdateMessageEvent>() {
                    @Override
                    public void call(UpdateMessageEvent event) {
                        mrecentFragment.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Marker event with no data. Posting it refreshes the recent list.
     */
    public static class UpdateMessageEvent {

    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        // Injection happens only inside a BaseActivity. Otherwise mUserStorage stays null and
        // showPlusDialog throws.
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).activityComponent().inject(this);
    }

    @Override
    public void loadData(int page, boolean pullToRefresh) {

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.commentRv:

                MessageCommentActivity.actionStart(getActivity(), null);

                break;
            case R.id.contributionRv:
                ContributinListActivity.actionStart(getActivity(), null);
                break;
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_chat_session, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.plus) {
            showPlusDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    public void showPlusDialog() {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getActivity())
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);

        final User user = mUserStorage.getLoginUser();

        // Unlike in SessionActivity, the user is dereferenced right away, so a null login user
        // throws before the dialog is shown.
        if (!"U".equals(user.getRole_type()) && !"V".equals(user.getRole_type())) {
            actionSheetDialog.addSheetItem(getString(R.string.blacklist), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    BlackListActivity.actionStart(getActivity());
                }
            });
            actionSheetDialog.addSheetItem(getString(R.string.chatsetting), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    ChatSettingActivity.actionStart(getActivity(), user.getZennolin_uid());
                }
            });
        } else {
            actionSheetDialog.addSheetItem(getString(R.string.lookfanclub), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    FanClubActivity.actionStart(getActivity(), user.getZennolin_uid(), 0);
                }
            });
            actionSheetDialog.addSheetItem(getString(R.string.blacklist), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    BlackListActivity.actionStart(getActivity());
                }
            });
        }


        actionSheetDialog.show();
    }
}
