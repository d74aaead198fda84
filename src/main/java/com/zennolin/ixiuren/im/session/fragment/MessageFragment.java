/*
 * Binds one conversation, named by its arguments, to the NIM message services. onCreate registers
 * the receive observer and the RxBus quick-chat subscription; onCreateView loads stored history
 * into the adapter and asks the presenter for the quick-chat list; onResume and onPause mark or
 * unmark the conversation as the one on screen; onDestroy releases both listeners and closes the
 * database. Incoming and outgoing messages both pass through append, which adds to the adapter and
 * scrolls to the end. Instances must be built by newInstance, because onCreate reads its
 * arguments.
 */
package com.zennolin.ixiuren.im.session.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zennolin.ixiuren.NimHelper;
import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.model.dao.Kuailiao;
import com.zennolin.ixiuren.presenter.common.ImPresenter;
import com.zennolin.ixiuren.utils.StringUtils;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * One conversation: its messages, oldest first, and the input that sends text. Messages of this
 * conversation that arrive while it is open show at once and count as read. The user's quick chats
 * (快聊) stand above the input, asked for afresh on each opening; a tap sends one's content.
 */
public class MessageFragment extends Fragment {

  /**
   * Argument key for the session id, whatever the session type is.
   */
  public static final String EXTRA_ACCOUNT = "account";
  public static final String EXTRA_TYPE = "type";

  private String sessionId;
  private SessionTypeEnum sessionType;
  private MessageAdapter adapter;
  private RecyclerView messageList;
  private EditText input;
  private LinearLayout quickChats;
  private DBManager dbManager;
  private Subscription quickChatUpdates;

  /**
   * Gets every batch the SDK reports, for all conversations; a message is shown only if both its
   * session id and its session type match, because the id alone does not tell which kind of
   * session it belongs to.
   */
  private final Observer<List<IMMessage>> receiveObserver = new Observer<List<IMMessage>>() {
    @Override public void onEvent(List<IMMessage> messages) {
      for (IMMessage msg : messages) {
        if (msg.getSessionId().equals(sessionId) && msg.getSessionType() == sessionType) {
          append(msg);
        }
      }
    }
  };

  /**
   * The way to build a usable instance: onCreate reads both arguments and fails without them.
   */
  public static MessageFragment newInstance(String sessionId, SessionTypeEnum type) {
    Bundle args = new Bundle();
    args.putString(EXTRA_ACCOUNT, sessionId);
    args.putSerializable(EXTRA_TYPE, type);
    MessageFragment fragment = new MessageFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    sessionId = getArguments().getString(EXTRA_ACCOUNT);
    sessionType = (SessionTypeEnum) getArguments().getSerializable(EXTRA_TYPE);
    // Passing true registers and the matching false in onDestroy unregisters; the pair must stay
    // balanced, or the SDK keeps calling into a fragment that is gone.
    NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
    // The fragment's own database handle, used to read the quick chats and closed in onDestroy.
    dbManager = new DBManager(getActivity());
    // Any UpdateEvent posted on the RxBus rebuilds the quick-chat buttons from the database.
    quickChatUpdates = RxBus.getDefault().toObserverable(UpdateEvent.class)
        .subscribe(new Action1<UpdateEvent>() {
          @Override public void call(UpdateEvent event) {
            showQuickChats();
          }
        });
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.nim_message_fragment, container, false);
    messageList = (RecyclerView) view.findViewById(R.id.message_list);
    messageList.setLayoutManager(new LinearLayoutManager(getActivity()));
    // History is read synchronously when the view is created; the adapter copies it into its own
    // list, so later appends do not touch the list the SDK returned.
    adapter = new MessageAdapter(NIMClient.getService(MsgService.class)
        .queryMessageListBlock(sessionId, sessionType));
    messageList.setAdapter(adapter);
    input = (EditText) view.findViewById(R.id.message_input);
    view.findViewById(R.id.message_send).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        String text = input.getText().toString();
        // Blank input, as StringUtils.isBlank judges it, sends nothing and leaves the text in
        // place; otherwise the field is cleared after sending.
        if (!StringUtils.isBlank(text)) {
          sendMessage(MessageBuilder.createTextMessage(sessionId, sessionType, text));
          input.setText("");
        }
      }
    });
    quickChats = (LinearLayout) view.findViewById(R.id.message_quick);
    // Buttons are drawn from what is already stored before the presenter is asked for the "list"
    // action, so they show even while that request is pending; a later UpdateEvent redraws them.
    showQuickChats();
    new ImPresenter(dbManager).fastTalk(null, null, null, "list");
    return view;
  }

  @Override public void onResume() {
    super.onResume();
    MsgService service = NIMClient.getService(MsgService.class);
    // Tells the SDK which conversation is on screen while the fragment is resumed, then zeroes the
    // unread count that built up while it was not.
    service.setChattingAccount(sessionId, sessionType);
    service.clearUnreadCount(sessionId, sessionType);
  }

  @Override public void onPause() {
    // Resets to the none marker on pause, so messages that arrive while the screen is hidden count
    // as unread again.
    NIMClient.getService(MsgService.class)
        .setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.P2P);
    super.onPause();
  }

  @Override public void onDestroy() {
    // Releases in the reverse order of onCreate: the observer, then the bus subscription, then the
    // database, so no callback reaches a closed database.
    NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, false);
    quickChatUpdates.unsubscribe();
    dbManager.close();
    super.onDestroy();
  }

  /** Sends a message of this conversation and shows it. */
  public void sendMessage(IMMessage msg) {
    // The false means this is not a resend; the message is shown at once without waiting for the
    // send to finish.
    NIMClient.getService(MsgService.class).sendMessage(msg, false);
    append(msg);
  }

  private void append(IMMessage msg) {
    adapter.add(msg);
    // Scrolls to the last position: after a fifth message, position 4.
    messageList.scrollToPosition(adapter.getItemCount() - 1);
  }

  /** The stored quick chats, a button each with its title. */
  private void showQuickChats() {
    // Clears first, so repeated calls on each opening and each UpdateEvent do not stack duplicate
    // buttons; a null list leaves the row empty.
    quickChats.removeAllViews();
    List<Kuailiao> list = dbManager.getKuaiLiao();
    if (list == null) {
      return;
    }
    for (final Kuailiao item : list) {
      Button button = new Button(getActivity());
      button.setText(item.getTitle());
      button.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // The captured item's content is sent as plain text; its title serves only as the button
          // label.
          sendMessage(MessageBuilder.createTextMessage(sessionId, sessionType, item.getContent()));
        }
      });
      quickChats.addView(button);
    }
  }

  /** Posted when the quick chats change. */
  public static class UpdateEvent {
  }

  /**
   * Binds each IMMessage to the nim_message_item layout, working on its own copy of the history
   * list.
   */
  private class MessageAdapter extends SuperAdapter<IMMessage> {

    MessageAdapter(List<IMMessage> messages) {
      super(getActivity(), new ArrayList<>(messages), R.layout.nim_message_item);
    }

    @Override public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
        IMMessage item) {
      // Direction decides both the sender label and the alignment: outgoing messages show the "me"
      // string aligned right, incoming ones show the sender's P2P session title aligned left, even
      // in team chats.
      boolean out = item.getDirect() == MsgDirectionEnum.Out;
      holder.setText(R.id.message_from, out ? getString(R.string.message_me)
          : NimHelper.getInstance().getSessionTitle(item.getFromAccount(), SessionTypeEnum.P2P));
      holder.setText(R.id.message_content, item.getContent());
      ((TextView) holder.findViewById(R.id.message_content))
          .setGravity(out ? Gravity.RIGHT : Gravity.LEFT);
    }
  }
}
