/*
 * Hosts a NetEase IM conversation whose session id and type come in the intent. The title comes
 * from NimHelper, and a MessageFragment in chat_container shows the messages. In a P2P session the
 * menu opens the partner's profile, the reward screen or the quick chats. A reward returned by
 * RewardHelperActivity is sent into the conversation as a custom message carrying a
 * RewardAttachment. BlackEvent is a small immutable holder for a block state.
 */
package com.zennolin.ixiuren.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.zennolin.ixiuren.NimHelper;
import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.im.session.extension.RewardAttachment;
import com.zennolin.ixiuren.im.session.fragment.MessageFragment;

/**
 * A P2P or team chat: the conversation's MessageFragment under its partner's or team's name.
 */
public class ChatActivity extends BaseActivity {

  private static final String EXTRA_ACCOUNT = "account";
  private static final String EXTRA_TYPE = "type";
  /**
   * Request code checked in onActivityResult to recognise the reward screen's result.
   */
  private static final int REQUEST_REWARD = 1;

  private String sessionId;
  private SessionTypeEnum sessionType;

  public static void start(Context context, String sessionId, SessionTypeEnum type) {
    Intent intent = new Intent(context, ChatActivity.class);
    intent.putExtra(EXTRA_ACCOUNT, sessionId);
    intent.putExtra(EXTRA_TYPE, type);
    context.startActivity(intent);
  }

  @Override public int initContentView() {
    return R.layout.activity_chat;
  }

  @Override public void initUiAndListener() {
    // The IM login is started before anything here reads session data.
    NimHelper.getInstance().login();
    sessionId = getIntent().getStringExtra(EXTRA_ACCOUNT);
    sessionType = (SessionTypeEnum) getIntent().getSerializableExtra(EXTRA_TYPE);
    updateTitle(NimHelper.getInstance().getSessionTitle(sessionId, sessionType));
    // After a re-creation the fragment manager restores the existing MessageFragment, so a new one
    // is added only when the container is empty.
    if (getSupportFragmentManager().findFragmentById(R.id.chat_container) == null) {
      // commitNow adds it at once, so findFragmentById can find it straight away, as
      // onActivityResult needs.
      getSupportFragmentManager().beginTransaction()
          .add(R.id.chat_container, MessageFragment.newInstance(sessionId, sessionType))
          .commitNow();
    }
  }

  @Override public void initPresenter() {
  }

  @Override public void initInjector() {
    activityComponent().inject(this);
  }

  @Override public void loadData(int page, boolean pullToRefresh) {
  }

  @Override public void onClick(View v) {
  }

  /** A one-to-one chat offers the partner's profile, a reward and the quick chats. */
  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Team chats get no menu, so the three items handled below can only come from P2P sessions.
    if (sessionType == SessionTypeEnum.P2P) {
      getMenuInflater().inflate(R.menu.menu_chat, menu);
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.chat_person) {
      PersonInfoActivity.actionStart(this, sessionId);
    } else if (item.getItemId() == R.id.chat_reward) {
      RewardHelperActivity.actionStart(this, REQUEST_REWARD, sessionId);
    } else if (item.getItemId() == R.id.chat_kuailiao) {
      KuaiLiaoActivity.actionStart(this);
    }
    // Handled items still fall through to the superclass, and its result is returned.
    return super.onOptionsItemSelected(item);
  }

  /** A reward made goes into the chat as a reward message (e.g. "打赏588XB"). */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled reward, or a result for another request, sends nothing.
    if (requestCode == REQUEST_REWARD && resultCode == RESULT_OK) {
      String content = data.getStringExtra(RewardHelperActivity.CONTENT);
      // The reward carries the signed-in user's nickname, read through BaseActivity's
      // mUserStorage, together with the content.
      RewardAttachment.Reward reward =
          new RewardAttachment.Reward(mUserStorage.getLoginUser().getNickname(), content);
      ((MessageFragment) getSupportFragmentManager().findFragmentById(R.id.chat_container))
          .sendMessage(MessageBuilder.createCustomMessage(sessionId, sessionType,
              getString(R.string.chat_reward) + content, new RewardAttachment(reward)));
    }
  }

  /** The partner was unblocked (0) or blocked (1). */
  public static class BlackEvent {
    /**
     * Set once in the constructor, so an event cannot change after it is posted.
     */
    private final int type;

    public BlackEvent(int type) {
      this.type = type;
    }

    public int getType() {
      return type;
    }
  }
}
