/*
 * Shows a tipping screen for one user. It has a header with totals, balance and contribution
 * level, a three-column grid of preset amounts with a free-entry field, and a paged list of income
 * records. initUiAndListener reads the uid and user extras written by actionStart and wires up
 * both lists; RewardPresenter, attached in initPresenter, calls back through the RewardView
 * methods. The chosen amount is kept in the amount field, set either by a grid tap or by typing.
 * onClick checks that amount against a 10 to 100000 range before asking the presenter to send it.
 * refresh replaces the record list, loadMore appends to it, and onLoadMore advances the inherited
 * page counter to fetch the next page.
 */
package com.zennolin.ixiuren.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.model.IncomBean;
import com.zennolin.ixiuren.model.PageBean;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.model.json.RewardData;
import com.zennolin.ixiuren.presenter.me.RewardPresenter;
import com.zennolin.ixiuren.ui.me.adapter.IncomAdapter;
import com.zennolin.ixiuren.ui.me.adapter.RewardAdapter;
import com.zennolin.ixiuren.ui.me.user.RewardListTopActivity;
import com.zennolin.ixiuren.ui.me.user.UserChargeActivity;
import com.zennolin.ixiuren.utils.MappingConvertUtil;
import com.zennolin.ixiuren.utils.UIHelper;
import com.zennolin.ixiuren.utils.UserStorage;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;
import com.zennolin.ixiuren.widget.CircleImageView;
import com.zennolin.ixiuren.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.byteam.superadapter.OnItemClickListener;

public class RewardActivity extends BaseActivity implements RewardView ,AutoLoadRecylerView.loadMoreListener{
    @Inject
    UserStorage    mUserStorage;
    @Inject
    RewardPresenter mRewardPresenter;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.total)
    TextView        total;
    @BindView(R.id.today)
    TextView        mtoday;
    @BindView(R.id.balance)
    TextView        mbalance;
    @BindView(R.id.lever)
    ImageView        mlever;
    @BindView(R.id.gongxianTv)
    TextView        mgongxianTv;
    @BindView(R.id.num)
    TextView        mnumTv;
    @BindView(R.id.moneyRv)
    RecyclerView    mMoneyRecycle;
    @BindView(R.id.customAmount)
    EditText        customAmount;
    @BindView(R.id.withDraw)
    TextView        withDraw;
    @BindView(R.id.rewardBtn)
    Button          rewardBtn;
    @BindView(R.id.gongxian)
    LinearLayout    gongxian;
    @BindView(R.id.ll_shouhu)
    LinearLayout    llShouhu;
    @BindView(R.id.recordRv)
    AutoLoadRecylerView mRecycleview;
    @BindView(R.id.textView2)
    TextView        textView2;
    @BindView(R.id.rewardTv)
    TextView        rewardTv;
    @BindView(R.id.line)
    LinearLayout    line;
    @BindView(R.id.view_line)
    View            viewLine;

    private GridLayoutManager mGridLayoutManager;
    /**
     * Backing list for incomAdapter's records. refresh swaps it for the list the presenter hands
     * over, and loadMore appends to it.
     */
    List<IncomBean> mList = new ArrayList<>();
    private IncomAdapter incomAdapter;
    private RewardAdapter chargeAdapter;
    private User           user;
    /**
     * List handed to chargeAdapter when the adapter is built. It starts empty; the grid gets its
     * entries in loadRewardInfo.
     */
    List<String> list = new ArrayList<>();
    public static final String UID = "UID";
    public static final String TYPE = "type";
    private String uid=null;
    public static final String B = "B";
    public static final String G = "G";
    public static final String M = "M";
    /**
     * Amount to tip, kept as text. A grid tap sets it to the item and an edit sets it to the typed
     * text; it is parsed only when the reward button is handled in onClick.
     */
    private String amount = null;
    /**
     * Last data passed to loadRewardInfo. It stays null until then, which keeps the top-list menu
     * item inert.
     */
    RewardData rewardbean;

    /**
     * Stores uid under UID and the User under the key "user". initUiAndListener reads back both
     * keys, so renaming either side breaks the hand-off.
     */
    public static void actionStart(Context context, String uid, User user){
        Intent intent = new Intent(context,RewardActivity.class);
        intent.putExtra(UID,uid);
        Bundle bundle =new Bundle();
        bundle.putSerializable("user",user);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title stays empty until loadRewardInfo sets it from the nickname.
        updateTitle("");
    }

    @Override
    public int initContentView() {
        return R.layout.activity_me_reward;
    }

    @Override
    public void initUiAndListener() {
        uid = getIntent().getStringExtra(UID);
        user = (User) getIntent().getSerializableExtra("user");
        UIHelper.loadAvatar(user,avatar);
        // The margin_16 dimension is used for the gaps between grid cells. The 3 passed to
        // GridItemDecoration must match the span count of the layout manager.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.margin_16);
        mGridLayoutManager=new GridLayoutManager(this,3);
        mMoneyRecycle.setLayoutManager(mGridLayoutManager);
        chargeAdapter = new RewardAdapter(this,list,R.layout.me_reward_item);
        mMoneyRecycle.addItemDecoration(new GridItemDecoration(3, spacingInPixels, false));
        mMoneyRecycle.setAdapter(chargeAdapter);
        // Preselects position 0 and sets amount to "588" without reading the grid, which is still
        // empty until loadRewardInfo fills it.
        Map<Integer,Boolean> selected = new HashMap<>();
        selected.put(0,true);
        chargeAdapter.setSelected(selected);
        amount = "588";
        chargeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                // Clearing the field first matters. It can fire afterTextChanged, which sets
                // amount to the empty text and resets the selection, and both are then overwritten
                // by the next lines. In the other order, a tap would leave amount empty.
                customAmount.setText("");
                amount = chargeAdapter.getItem(position);
                for (int i = 0;i<chargeAdapter.getSelected().size();i++){
                    chargeAdapter.getSelected().put(i,false);
                }
                // Marks the tapped position, then redraws the whole grid to show the new
                // highlight.
                chargeAdapter.getSelected().put(position,true);
                chargeAdapter.notifyDataSetChanged();
            }
        });

        LinearLayoutManager mLayoutManager =new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(mLayoutManager);
        mRecycleview.setHasFixedSize(true);
        incomAdapter = new IncomAdapter(this,mList,R.layout.me_incom_item);
        mRecycleview.setAdapter(incomAdapter);
        // Registers this activity as the listener, so onLoadMore drives paging of the record list.
        mRecycleview.setLoadMoreListener(this);

        customAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing overrides any grid choice. amount takes the raw text, even when it is
                // empty, and the grid highlight is reset.
                amount = customAmount.getText().toString();
                chargeAdapter.resetSelecte();
                chargeAdapter.notifyDataSetChanged();
            }
        });

        // withDraw clicks reach onClick below, which opens the charge screen.
        withDraw.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_top10,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The top list needs the zennolin uid from the loaded reward data, so this does nothing
        // until loadRewardInfo has run.
        if (item.getItemId() == R.id.top){
            if (rewardbean!=null){
                RewardListTopActivity.actionStart(this,rewardbean.getZennolin_uid());
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initPresenter() {
        mRewardPresenter.attachView(this);
    }

    @Override
    public void initInjector() {
        activityComponent().inject(this);
    }

    @Override
    public void loadData(int page, boolean pullToRefresh) {
        // Initial and pull-to-refresh loads pass the given page straight to the presenter,
        // together with the uid taken from the intent.
        mRewardPresenter.loadList(page,uid,true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rewardBtn:
                // Example: "5" is below 10 and shows the low-limit toast; "200000" exceeds 100000
                // and shows the high-limit toast; "588" is sent. Both bounds are inclusive, so 10
                // and 100000 both go through.
                if (MappingConvertUtil.toLong(amount) >= 10) {
                    if (MappingConvertUtil.toLong(amount) > 100000) {
                        showToast("打赏金额不能高于100000XB");
                    } else {
                        mRewardPresenter.reward(uid, amount);
                    }
                } else {
                    showToast("打赏金额不能低于10XB");
                }
                break;
            case R.id.withDraw:
                UserChargeActivity.actionStart(this);
                break;
        }
    }

    @Override
    public void loadRewardInfo(RewardData bean) {
        // Clears the preset amounts before adding bean.getMoney(), so a repeated call replaces the
        // grid rather than appending to it.
        chargeAdapter.clear();
        rewardbean = bean;
        // A null total shows as 0. The today count goes to toInt without this check.
        if (bean.getReward_total() !=null) {
            total.setText(MappingConvertUtil.toInt(bean.getReward_total()) + "");
        }else {
            total.setText("0");
        }
        mtoday.setText(MappingConvertUtil.toInt(bean.getReward_today())+"");
        mbalance.setText(bean.getCredits() + "XB");
        UIHelper.setGongxian(mlever,bean.getContribution_level());
        // The contribution rows are hidden when the total is the string "0". The count and total
        // texts are written only when the rows are shown. equals is called on the bean's value, so
        // that value must not be null.
        if (bean.getContributions_total().equals("0")){
            gongxian.setVisibility(View.GONE);
            llShouhu.setVisibility(View.GONE);
            llShouhu.setVisibility(View.GONE);
        }else {
            gongxian.setVisibility(View.VISIBLE);
            llShouhu.setVisibility(View.VISIBLE);
            llShouhu.setVisibility(View.VISIBLE);
        mnumTv.setText(bean.getList_num());
        mgongxianTv.setText(bean.getContributions_total());
        }

        chargeAdapter.addAll(bean.getMoney());
        updateTitle("打赏"+bean.getNickname());
    }

    @Override
    public void updateList(String s) {
        // After a successful tip, this reloads the record list at the current page. It then posts
        // refresh events for GuardFragment and UserInfoActivity through RxBus.
        showToast("打赏成功");
        mRewardPresenter.loadList(page,uid,false);
        RxBus.getDefault().post(new GuardFragment.RefreshEvent());
        RxBus.getDefault().post(new UserInfoActivity.RefreshEvent());
    }

    @Override
    public void refresh(List<IncomBean> incomBeen, PageBean pageBean) {
        // Layout params of the app bar's first child. They are used only on an empty result, where
        // setting the scroll flags to 0 stops that header from scrolling with the list.
        AppBarLayout.LayoutParams mParams = (AppBarLayout.LayoutParams)((AppBarLayout)findViewById(R.id.app_bar_layout)).getChildAt(0).getLayoutParams();
        incomAdapter.clear();
        mList.clear();
        mList = incomBeen;
        if (mList!=null&&mList.size()>0){
            incomAdapter.addAll(mList);
            rewardTv.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            // Example: with curr_page 3 of total_page 3, the auto scroller is removed and one
            // empty-layout footer is added. The hasFooterView check keeps repeated refreshes on
            // the last page from stacking footers. With curr_page 1 of 3, a footer left from an
            // earlier last page is taken off.
            if (pageBean.getCurr_page() == pageBean.getTotal_page()) {
                mRecycleview.removeAutoScroller();
                View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, mRecycleview, false);
                if (!incomAdapter.hasFooterView()) {
                    incomAdapter.addFooterView(emptyView);
                }
            } else {
                if (incomAdapter.hasFooterView()) {
                    incomAdapter.removeFooterView();
                }
            }
        }else {
            mParams.setScrollFlags(0);
            // A null or empty result hides the records caption and divider.
            rewardTv.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
        // isRefresh is inherited and is cleared on every refresh, including an empty one.
        isRefresh =false;
    }

    @Override
    public void loadMore(List<IncomBean> incomAll, PageBean pageBean) {
        // A null or empty page adds nothing, but setLoading(false) below still resets the loading
        // state.
        if (incomAll != null && incomAll.size() > 0) {
            // Records are appended to both mList and the adapter to keep the two in step.
            mList.addAll(incomAll);
            incomAdapter.addAll(incomAll);
            if (pageBean.getCurr_page() == pageBean.getTotal_page()) {
                mRecycleview.removeAutoScroller();
                View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, mRecycleview, false);
                if (!incomAdapter.hasFooterView()) {
                    incomAdapter.addFooterView(emptyView);
                }
            }
        }
        mRecycleview.setLoading(false);
    }

    @Override
    public void onLoadMore() {
        // page is inherited and advanced before the request, so each call asks for the page after
        // the last one requested.
        page++;
        mRewardPresenter.loadList(page,uid,true);
    }
}
