/*
 * Shows the IM's recent contacts in a RecyclerView and reloads the whole list whenever the IM
 * reports a change or a deletion, and on every resume. The two observers are registered in
 * onCreate and removed in onDestroy, but the adapter exists only after onCreateView, so refresh
 * ignores events that come earlier. The host plugs in through setCallback: it hears about loads,
 * unread totals, clicks and deletions, and supplies previews for tip and custom messages.
 */
package com.zennolin.ixiuren.im.recent;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.zennolin.ixiuren.NimHelper;
import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.utils.DateUtil;
import com.zennolin.uiwidget.ActionSheetDialog;

import org.byteam.superadapter.OnItemClickListener;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

import java.util.List;

/**
 * The signed-in user's recent conversations, newest first, each with its name, the preview of its
 * last message and its unread count; it follows the IM as messages come and go. A click opens the
 * conversation through the callback, a long press offers to delete it.
 */
public class RecentContactsFragment extends Fragment {

  /**
   * May stay null; every use checks it first.
   */
  private RecentContactsCallback callback;
  private RecentAdapter adapter;
  private View emptyView;

  /**
   * Ignores which contacts changed and reloads the whole list.
   */
  private final Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
    @Override public void onEvent(List<RecentContact> changed) {
      refresh();
    }
  };

  private final Observer<RecentContact> deletedObserver = new Observer<RecentContact>() {
    @Override public void onEvent(RecentContact deleted) {
      refresh();
    }
  };

  public void setCallback(RecentContactsCallback callback) {
    this.callback = callback;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The IM is signed in as the stored user before the observers are registered.
    NimHelper.getInstance().login();
    // Must be paired with observe(false) in onDestroy, which passes the same observer objects.
    observe(true);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.nim_recent_contacts, container, false);
    emptyView = view.findViewById(R.id.recent_empty);
    RecyclerView list = (RecyclerView) view.findViewById(R.id.recent_list);
    list.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter = new RecentAdapter();
    list.setAdapter(adapter);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(View itemView, int viewType, int position) {
        if (callback != null) {
          // position indexes the adapter's current list, the one the last refresh loaded.
          callback.onItemClick(adapter.getItem(position));
        }
      }
    });
    return view;
  }

  @Override public void onResume() {
    super.onResume();
    // Loads the list once the view exists, since refresh drops events that come before
    // onCreateView.
    refresh();
  }

  @Override public void onDestroy() {
    observe(false);
    super.onDestroy();
  }

  public void notifyDataSetChanged() {
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  private void observe(boolean register) {
    MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
    service.observeRecentContact(recentObserver, register);
    service.observeRecentContactDeleted(deletedObserver, register);
  }

  private void refresh() {
    // The observers can fire before onCreateView has made the adapter; then nothing happens until
    // onResume.
    if (adapter == null) {
      return;
    }
    List<RecentContact> recents = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
    // clear then addAll swaps in the new list rather than merging it.
    adapter.clear();
    adapter.addAll(recents);
    emptyView.setVisibility(recents.isEmpty() ? View.VISIBLE : View.GONE);
    // Sum of the unread counts (for example 2, 0 and 3 give 5), passed on every refresh even when
    // it has not changed.
    int unread = 0;
    for (RecentContact recent : recents) {
      unread += recent.getUnreadCount();
    }
    if (callback != null) {
      callback.onRecentContactsLoaded();
      callback.onUnreadCountChange(unread);
    }
  }

  private void showDeleteDialog(final RecentContact recent) {
    new ActionSheetDialog(getActivity()).builder()
        .setCancelable(true)
        .setCanceledOnTouchOutside(true)
        .addSheetItem(getString(R.string.recent_delete), null,
            new ActionSheetDialog.OnSheetItemClickListener() {
              @Override public void onClick(int which) {
                NIMClient.getService(MsgService.class).deleteRecentContact(recent);
                // The host is told after the delete call, and only when a callback is set.
                if (callback != null) {
                  callback.onDelRecentClick(recent);
                }
              }
            })
        .show();
  }

  private String digestOf(RecentContact recent) {
    String digest = null;
    // A text message shows its content, a tip asks the host, and a custom message asks the host
    // and falls back to recent_custom_digest. Any other type gets no preview.
    switch (recent.getMsgType()) {
      case text:
        digest = recent.getContent();
        break;
      case tip:
        digest = callback == null ? null : callback.getDigestOfTipMsg(recent);
        break;
      case custom:
        digest = callback == null ? null : callback.getDigestOfAttachment(recent.getAttachment());
        if (digest == null) {
          digest = getString(R.string.recent_custom_digest);
        }
        break;
      default:
        break;
    }
    // Null becomes an empty string, so setText always gets text.
    return digest == null ? "" : digest;
  }

  private class RecentAdapter extends SuperAdapter<RecentContact> {

    RecentAdapter() {
      // Starts empty; refresh fills it.
      super(getActivity(), new java.util.ArrayList<RecentContact>(), R.layout.nim_recent_item);
    }

    @Override public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
        final RecentContact item) {
      holder.setText(R.id.recent_name,
          NimHelper.getInstance().getSessionTitle(item.getContactId(), item.getSessionType()));
      holder.setText(R.id.recent_digest, digestOf(item));
      // getTime is in milliseconds and formatDateTime gets the value divided by 1000: 12345 ms
      // becomes 12, and the remainder is dropped.
      holder.setText(R.id.recent_time, DateUtil.formatDateTime(item.getTime() / 1000));
      View unread = holder.findViewById(R.id.recent_unread);
      unread.setVisibility(item.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
      // The count is set even when the badge is hidden at 0.
      holder.setText(R.id.recent_unread, String.valueOf(item.getUnreadCount()));
      // Set on each bind because the holder is reused for other items, so the listener must
      // capture this item.
      holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
        @Override public boolean onLongClick(View v) {
          showDeleteDialog(item);
          return true;
        }
      });
    }
  }
}
