/*
 * Shows the saved quick-chat items in a pull-to-refresh list. Opening the screen first fills the
 * list from the local database, then asks the presenter for the LIST action. The presenter's reply
 * arrives in getKuaiLiao and replaces the whole list. Item taps and the plus menu open
 * KuaiLiaoAddActivity in EDIT or ADD mode. That screen reports back over RxBus with UpdateEvent
 * (append) or UpdateEditEvent (replace by id), which the two subscriptions here apply to the
 * adapter. Deletes come back through updateDeleteView.
 */
package com.zennolin.ixiuren.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.im.session.fragment.MessageFragment;
import com.zennolin.ixiuren.model.dao.Kuailiao;
import com.zennolin.ixiuren.presenter.chat.KuaiLiaoPresenter;
import com.zennolin.ixiuren.ui.chat.adapter.KuaiLiaoItemAdapter;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;
import com.zennolin.ixiuren.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.byteam.superadapter.OnItemClickListener;

import rx.functions.Action1;

/**
 * 快聊
 */
public class KuaiLiaoActivity extends BaseActivity implements
        AutoLoadRecylerView.loadMoreListener, KuaiLiaoImView {

    private static final String ACTION = "action";
    /**
     * These action strings are passed to the presenter and to KuaiLiaoAddActivity. ADD and EDIT
     * have the same values as the constants in KuaiLiaoAddActivity, so either set compares equal
     * there.
     */
    public static final String LIST = "list";
    public static final String ADD = "add";
    public static final String EDIT = "edit";
    public static final String DELETE = "delete";

    @BindView(R.id.recycleview)
    AutoLoadRecylerView mRecycleview;
    /**
     * Handed to the adapter at construction; loadData later replaces this field with the database
     * result, so it need not be the list the adapter shows.
     */
    private List<Kuailiao> mKuailiaos = new ArrayList<>();
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Inject
    KuaiLiaoPresenter mKuaiLiaoPresenter;

    private KuaiLiaoItemAdapter kuailiaoAdapter;
    @Inject
    DBManager mDBManager;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, KuaiLiaoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTitle("快聊");
    }

    @Override
    public int initContentView() {
        return R.layout.activity_chat_kuai_liao;
    }

    @Override
    public void initUiAndListener() {
        // Pull gestures call onRefresh below, which re-requests the list from the presenter.
        mRefreshLayout.setOnRefreshListener(this);
        // The adapter also receives the presenter, so row-level actions can call it directly.
        kuailiaoAdapter = new KuaiLiaoItemAdapter(this, mKuailiaos, R.layout.item_chat_kuailiao, mKuaiLiaoPresenter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(layoutManager);
        mRecycleview.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.list_divider_10));
        mRecycleview.setAdapter(kuailiaoAdapter);
        mRecycleview.setLoadMoreListener(this);
        kuailiaoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                // position indexes the adapter's current list, which getKuaiLiao and the bus
                // events keep up to date.
                Kuailiao k = kuailiaoAdapter.getList().get(position);
                KuaiLiaoAddActivity.actionStart(KuaiLiaoActivity.this,
                        KuaiLiaoActivity.EDIT, k.getId(), k.getTitle(), k.getContent());
            }
        });

        // Posted by KuaiLiaoAddActivity.updateAddView after a successful add; the new item is
        // appended at the end. Events with a null item are ignored.
        compositeSubscription.add(RxBus.getDefault()
                .toObserverable(UpdateEvent.class)
                .subscribe(new Action1<UpdateEvent>() {
                    @Override
                    public void call(UpdateEvent updateEvent) {
                        if (updateEvent.liao != null) {
                            kuailiaoAdapter.add(updateEvent.liao);
                        }
                    }
                }));

        compositeSubscription.add(RxBus.getDefault()
                .toObserverable(UpdateEditEvent.class)
                .subscribe(new Action1<UpdateEditEvent>() {
                    @Override
                    public void call(UpdateEditEvent updateEvent) {
                        if (updateEvent.liao != null) {
                            // The scan runs over the whole list with no break, so every row whose
                            // id equals the edited item's id is replaced and redrawn. The event
                            // item's id must be non-null because equals is called on it.
                            for (int i = 0; i < kuailiaoAdapter.getList().size(); i++) {
                                if (updateEvent.liao.getId().equals(kuailiaoAdapter.getList().get(i).getId())) {
                                    kuailiaoAdapter.set(i, updateEvent.liao);
                                    kuailiaoAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                }));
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
        // Cached rows are shown at once. A null result from the database is replaced by an empty
        // list, so the field never stays null.
        mKuailiaos = mDBManager.getKuaiLiao();
        if (mKuailiaos != null) {
            kuailiaoAdapter.addAll(mKuailiaos);
        } else {
            mKuailiaos = new ArrayList<>();
        }
        // The presenter's answer goes to getKuaiLiao, which clears the adapter first, so cached
        // rows are not shown twice.
        mKuaiLiaoPresenter.fastTalk(null, null, null, LIST);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
        // isRefresh is set here and reset in getKuaiLiao when the answer lands.
        mKuaiLiaoPresenter.fastTalk(null, null, null, LIST);
        isRefresh = true;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_chat_session, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The plus item opens the editor with no id, title or content, in ADD mode.
        if (item.getItemId() == R.id.plus) {
            KuaiLiaoAddActivity.actionStart(this, ADD);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getKuaiLiao(List<Kuailiao> data) {
        // Clearing before adding makes each presenter reply a full replacement of the list, not an
        // append. It also stops the refresh spinner.
        kuailiaoAdapter.clear();
        kuailiaoAdapter.addAll(data);
        mRefreshLayout.setRefreshing(false);
        isRefresh = false;
    }

    @Override
    public void updateDeleteView(String id) {
        // Reports success to the user and tells MessageFragment to reload before the local rows
        // are touched.
        showCustomToast("删除成功");
        RxBus.getDefault().post(new MessageFragment.UpdateEvent());
        for (int i = 0; i < kuailiaoAdapter.getList().size(); i++) {
            // Rows are matched by the id string the presenter reports as deleted.
            if (id.equals(kuailiaoAdapter.getList().get(i).getId())) {
                kuailiaoAdapter.remove(i);
                kuailiaoAdapter.notifyItemChanged(i);
                RxBus.getDefault().post(new MessageFragment.UpdateEvent());
            }
        }
    }

    @Override
    public void updateAddView(Kuailiao item) {

    }

    @Override
    public void updateEditView(Kuailiao item) {

    }

    /**
     * Carries a newly added item from the editor to this list; the outer class reads liao
     * directly.
     */
    public static class UpdateEvent {
        private Kuailiao liao;

        public UpdateEvent(Kuailiao liao) {
            this.liao = liao;
        }
    }

    /**
     * Carries an edited item; the list replaces rows whose id matches.
     */
    public static class UpdateEditEvent {
        private Kuailiao liao;

        public UpdateEditEvent(Kuailiao liao) {
            this.liao = liao;
        }
    }
}
