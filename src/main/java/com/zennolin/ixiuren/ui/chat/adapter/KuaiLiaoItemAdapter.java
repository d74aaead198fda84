/*
 * Binds quick chats to rows with their title and content. Each row's delete button sends the
 * presenter a fastTalk call carrying the item id and the DELETE action from KuaiLiaoActivity.
 */
package com.zennolin.ixiuren.ui.chat.adapter;

import android.content.Context;
import android.view.View;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.model.dao.Kuailiao;
import com.zennolin.ixiuren.presenter.chat.KuaiLiaoPresenter;
import com.zennolin.ixiuren.ui.chat.KuaiLiaoActivity;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

import java.util.List;

/** One quick chat a row: title, content and 删除, which deletes it on the server. */
public class KuaiLiaoItemAdapter extends SuperAdapter<Kuailiao> {

  private final KuaiLiaoPresenter mPresenter;

  public KuaiLiaoItemAdapter(Context context, List<Kuailiao> items, int layoutResId,
      KuaiLiaoPresenter presenter) {
    super(context, items, layoutResId);
    mPresenter = presenter;
  }

  @Override public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
      final Kuailiao item) {
    holder.setText(R.id.kuailiao_title, item.getTitle());
    holder.setText(R.id.kuailiao_content, item.getContent());
    // The listener is set on every bind, so a recycled row deletes the item bound to it now and
    // not an earlier one.
    holder.findViewById(R.id.kuailiao_delete).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Title and content go as null; only the id and the action are given.
        mPresenter.fastTalk(item.getId(), null, null, KuaiLiaoActivity.DELETE);
      }
    });
  }
}
