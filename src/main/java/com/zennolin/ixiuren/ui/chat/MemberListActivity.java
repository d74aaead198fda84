/*
 * Shows the members of one team in a list, lets the user filter it by nickname, and gives a
 * creator or manager per-member actions. The team id and owner arrive through the intent built by
 * actionStart. loadData first shows rows cached in DBManager, then asks MemberPresenter for the
 * team, and onloadTeamMemberSuccess rebuilds gmembers, the own role flags and the adapter rows.
 * Typing switches to isQuery mode and, after a 1.5 s delay, replaces the rows with a local
 * database search; emptying the box restores gmembers. Two NIM team observers, registered in
 * onCreate and released in onDestroy, patch gmembers and the adapter when members change or leave.
 */
package com.zennolin.ixiuren.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.db.CallBack;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.model.PageBean;
import com.zennolin.ixiuren.model.dao.GroupMember;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.presenter.chat.MemberPresenter;
import com.zennolin.ixiuren.ui.chat.adapter.MemberListAdapter;
import com.zennolin.ixiuren.utils.MappingConvertUtil;
import com.zennolin.ixiuren.utils.UIHelper;
import com.zennolin.ixiuren.utils.UserManager;
import com.zennolin.ixiuren.utils.UserStorage;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;
import com.zennolin.ixiuren.widget.DividerItemDecoration;
import com.zennolin.ixiuren.widget.EmptyLayout;
import com.zennolin.uiwidget.ActionSheetDialog;
import com.zennolin.uiwidget.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.byteam.superadapter.OnItemClickListener;

/**
 * Serves as the recycler's load-more listener and as the view MemberPresenter reports to; it is
 * also handed to the refresh layout as its listener, which calls onRefresh.
 */
public class MemberListActivity extends BaseActivity
        implements AutoLoadRecylerView.loadMoreListener, MemberListView {

    /**
     * Intent extra keys written by actionStart and read back in initUiAndListener, so both sides
     * stay in step through these constants.
     */
    private static final String EXTRA_ID = "EXTRA_ID";

    private static final String OWNER    = "owner";

    private static final String SHOW_MANAGER = "false";


    @Inject
    MemberPresenter     mMemberPresenter;

    @Inject
    UserManager         mUserManager;

    @Inject
    DBManager           mdbManager;

    @Inject
    UserStorage         mUserStorage;

    @BindView(R.id.recycleview)
    AutoLoadRecylerView mRecycleview;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout  mRefreshLayout;

    @BindView(R.id.searchTipsLayout)
    LinearLayout        searchTipsLayout;

    @BindView(R.id.searEt)
    EditText            searEt;

    @BindView(R.id.close)
    ImageView           close;

    @BindView(R.id.emLayout)
    EmptyLayout         memLayout;

    @BindView(R.id.empty)
    View                empty;

    boolean                   isloadFinish   =false;

    /**
     * Uids of every row in gmembers. Rebuilt at the end of each addTeamMembers2 call and used
     * there to skip duplicates when a list is merged without clearing.
     */
    private List<String>      memberAccounts;

    /**
     * Uids whose is_manager is 1, recollected from gmembers on every addTeamMembers2 call.
     */
    private List<String>      managerList;

    private MemberListAdapter memberListAdapter;

    /**
     * TeamMember objects from the update observer; only that observer adds to or replaces entries
     * in it.
     */
    private List<TeamMember>  members;

    /**
     * Master copy of the member rows. The adapter shows either all of it or, while searching, rows
     * returned by the database search.
     */
    private List<GroupMember> gmembers;

    private List<String>      mblackUser     =new ArrayList<>();

    /**
     * Both come from the launching intent; owner is sent along with every manager and kick
     * request.
     */
    private String            teamId, owner  =null;

    /**
     * Own role flags, set from TeamDataCache in updateSelfIndentity and from is_manager values in
     * addTeamMembers2. The shown code only ever sets them to true.
     */
    private boolean           isSelfAdmin    =false,
                              isSelfManager  =false,
                              isMemberChange =false,
                              isSelfCreator  =false;

    /**
     * creator is set to the own account when the own row has is_manager 2.
     */
    private String            creator, creatorId;

    /**
     * Each member of an update batch is matched against existing rows; an account that matches
     * none is appended.
     */
    Observer<List<TeamMember>> memberUpdateObserver=new Observer<List<TeamMember>>() {
                                                              @Override
                                                              public void onEvent(
                                                                      List<TeamMember> teamMembers) {
                                                                  for (TeamMember teamMember : teamMembers) {
                                                                      // These fields are shared with showDialog; the loop
                                                                      // overwrites them for each member and uses them only
                                                                      // within that iteration.
                                                                      viewMember =teamMember;
                                                                      viewGMember=MappingConvertUtil
                                                                                                 .toGroupMember(
                                                                                                         teamMember);
                                                                      // Stays true only when this member's account
                                                                      // matches nothing in members or gmembers.
                                                                      boolean isadd=true;
                                                                      // Every entry with this account is replaced, not
                                                                      // only the first.
                                                                      for (int i=0; i<members
                                                                                               .size();
                                                                          i++) {
                                                                          if (viewMember.getAccount()
                                                                                                .equals(members
                                                                                                                       .get(
                                                                                                                               i)
                                                                                                                       .getAccount())) {
                                                                              members.set(i,
                                                                                      viewMember);
                                                                              isadd=false;
                                                                          }
                                                                      }
                                                                      for (int i=0; i<gmembers.size();
                                                                          i++) {
                                                                          if (viewGMember
                                                                                         .getZennolin_uid()
                                                                                         .equals(gmembers
                                                                                                                 .get(
                                                                                                                         i)
                                                                                                                 .getZennolin_uid())) {
                                                                              gmembers.set(i,
                                                                                      viewGMember);
                                                                              // Adapter rows are scanned only when the uid is
                                                                              // already in gmembers, and each row with that uid is
                                                                              // replaced and redrawn in place rather than
                                                                              // rebinding the whole list.
                                                                              for (int j=0; j<memberListAdapter
                                                                                                              .getList()
                                                                                                              .size();
                                                                                  j++) {
                                                                                  GroupMember ml=memberListAdapter
                                                                                                                 .getList()
                                                                                                                 .get(
                                                                                                                         j);
                                                                                  if (ml.getZennolin_uid()
                                                                                                    .equals(viewGMember
                                                                                                                               .getZennolin_uid())) {
                                                                                      memberListAdapter
                                                                                                       .set(j,
                                                                                                               viewGMember);
                                                                                      memberListAdapter
                                                                                                       .notifyItemChanged(
                                                                                                               j);
                                                                                  }
                                                                              }
                                                                              isadd=false;
                                                                          }
                                                                      }
                                                                      // New accounts go into members and gmembers, and into
                                                                      // the adapter unless it shows search results.
                                                                      if (isadd) {
                                                                          members.add(viewMember);
                                                                          gmembers.add(viewGMember);
                                                                          if (!isQuery) {
                                                                              memberListAdapter.add(
                                                                                      viewGMember);
                                                                          }
                                                                      }
                                                                  }
                                                              }
                                                          };

    /**
     * Scratch slots written by memberUpdateObserver and showDialog; each writer sets them before
     * reading them.
     */
    private TeamMember        viewMember;

    private GroupMember       viewGMember;

    /**
     * True while the box holds search text. When false it stops searchFans and onLoadMore, and it
     * decides whether the update observer appends a new member to the visible rows.
     */
    private boolean           isQuery        =false;

    /**
     * Message code that the text watcher posts to mHandler.
     */
    private static final int DO_SEARCH = 1;

    /**
     * Debounce target for typing. A message is queued per keystroke and none are cancelled before
     * onDestroy, but each one reads the box when it runs, so every run searches the latest text.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DO_SEARCH:
                    searchFans();
                    break;
            }
        }
    };

    /**
     * Runs on the main thread from mHandler or onLoadMore. Only a query of two or more characters
     * reaches the database: "a" shows the length toast and stops, "ab" goes on to searchLocalData.
     */
    private void searchFans() {
        if (!isQuery) return;
        String text = searEt.getText().toString();
        if (text.length() == 0) return;
        if (text.length() < 2) {
            UIHelper.showToastMessage("请输入至少两个字符的昵称");
            return;
        }
        if (TextUtils.isEmpty(text)) {
            isQuery = false;
            return;
        }
        if (isQuery) {
            if (isSelfManager) {
                creatorId = owner;
            }
            searchLocalData(text);
        }
    }

    /**
     * Entry point for other screens; tid and owner travel as the EXTRA_ID and OWNER extras.
     */
    public static void actionStart(Context context, String tid, String owner) {
        Intent intent = new Intent(context, MemberListActivity.class);
        intent.putExtra(EXTRA_ID, tid);
        intent.putExtra(OWNER, owner);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTitle("成员");
        // The true flag registers with the NIM team service; onDestroy passes the same observer
        // instances with false to release them, so the service stops calling this screen after it
        // is destroyed.
        NIMClient.getService(TeamServiceObserver.class)
                 .observeMemberUpdate(memberUpdateObserver, true);
        NIMClient.getService(TeamServiceObserver.class)
                 .observeMemberRemove(memberRemoveObserver, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NIMClient.getService(TeamServiceObserver.class)
                 .observeMemberUpdate(memberUpdateObserver, false);
        NIMClient.getService(TeamServiceObserver.class)
                 .observeMemberRemove(memberRemoveObserver, false);
        // Searches still waiting for their delay are dropped with the screen.
        mHandler.removeCallbacksAndMessages(null);
    }


    @Override
    public int initContentView() {
        return R.layout.activity_chat_member_list;
    }

    @Override
    public void initUiAndListener() {
        // Stays hidden until a non-empty member list arrives in onloadTeamMemberSuccess.
        empty.setVisibility(View.GONE);

        // The lists are created here, so both observers and all data callbacks depend on this
        // method having run first.
        memberAccounts=new ArrayList<>();
        members=new ArrayList<>();
        gmembers=new ArrayList<>();
        managerList=new ArrayList<>();
        owner=getIntent().getStringExtra(OWNER);
        teamId=getIntent().getStringExtra(EXTRA_ID);
        // Pull-to-refresh calls back into onRefresh on this activity.
        mRefreshLayout.setOnRefreshListener(this);
        // The adapter starts from gmembers; later rebuilds go through clear and addAll in
        // updateTeamMemberDataSource.
        memberListAdapter=new MemberListAdapter(this, gmembers, R.layout.item_chat_member);
        final LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(layoutManager);
        mRecycleview.addItemDecoration(
                new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRecycleview.setAdapter(memberListAdapter);
        mRecycleview.setLoadMoreListener(this);
        // A tap opens the action sheet only for a manager or creator. The position is read from
        // the adapter's current list, so during a search it picks the filtered row.
        memberListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, int position) {
                if (isSelfManager || isSelfCreator) {
                    showDialog(memberListAdapter.getList().get(position));
                }
            }
        });
        searEt.setOnTouchListener(new View.OnTouchListener() {
            // Counts every touch event on the box for the screen's lifetime. Only the second event
            // hides the tips; the first and every later one shows them, and a single tap already
            // yields a down and an up event.
            int  touch_flag=0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touch_flag++;
                if (touch_flag == 2) {
                    searchTipsLayout.setVisibility(View.GONE);
                } else {
                    searchTipsLayout.setVisibility(View.VISIBLE);
                }
                // Returning false lets the EditText still handle the touch for focus and cursor
                // placement.
                return false;
            }
        });
        searEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of the delete key is handled, and isQuery then follows whether
                // the box holds text at that moment. Returning false leaves the key to the
                // EditText.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    int l=searEt.getText().toString().length();
                    if (l == 0) {
                        isQuery=false;
                    } else {
                        isQuery=true;
                    }
                }
                return false;
            }
        });

        searEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // isQuery is cleared first and set again only on the non-empty branch.
                isQuery=false;
                if (s.length() == 0) {
                    searchTipsLayout.setVisibility(View.VISIBLE);
                    close.setVisibility(View.GONE);
                    isQuery=false;
                    // Emptying the box leaves search mode: the page resets, the adapter gets all
                    // of gmembers back and the list replaces any empty-search layout.
                    page=1;
                    memberListAdapter.clear();
                    memberListAdapter.addAll(gmembers);
                    mRecycleview.setVisibility(View.VISIBLE);
                    memLayout.setVisibility(View.INVISIBLE);
                } else {
                    if (searchTipsLayout.getVisibility() == View.VISIBLE) {
                        searchTipsLayout.setVisibility(View.GONE);
                    }
                    if (close.getVisibility() == View.GONE) {
                        close.setVisibility(View.VISIBLE);
                    }
                    isQuery=true;
                    page=1;
                    // Each change that leaves text posts a search 1500 ms later; see mHandler for
                    // how repeated posts behave.
                    mHandler.sendEmptyMessageDelayed(DO_SEARCH, 1500);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text runs the watcher's empty branch above, which restores
                // gmembers; loadData then reloads from the database and the presenter.
                isQuery=false;
                searEt.setText("");
                page=1;
                loadData(page, true);
            }
        });
    }

    /**
     * Reads the own membership for this team from TeamDataCache. A null entry leaves every flag as
     * it was; Manager sets isSelfManager and Owner sets isSelfCreator.
     */
    private void updateSelfIndentity() {
        TeamMember selfTeamMember=TeamDataCache.getInstance().getTeamMember(teamId,
                NimUIKit.getAccount());
        if (selfTeamMember == null) {
            return;
        } else if (selfTeamMember.getType() == TeamMemberType.Manager) {
            isSelfManager=true;
        } else if (selfTeamMember.getType() == TeamMemberType.Owner) {
            isSelfCreator=true;
        }
    }

    @Override
    public void initPresenter() {
        mMemberPresenter.attachView(this);
    }

    @Override
    public void initInjector() {
        activityComponent().inject(this);
    }

    /**
     * Builds an action sheet for one row. A creator first gets a manager toggle titled by the
     * row's is_manager: 1 offers removal, 0 offers promotion, and 2, the value addTeamMembers2
     * treats as the creator, returns with no sheet at all. Every sheet that is shown also carries
     * the kick item.
     */
    public void showDialog(final GroupMember teamMember) {
        viewGMember=teamMember;
        String title="设为管理员";
        ActionSheetDialog actionSheetDialog=new ActionSheetDialog(this).builder()
                .setCancelable(true).setCanceledOnTouchOutside(true);
        if (isSelfCreator) {
            if (teamMember.getIs_manager() == 2) {
                return;
            } else if (teamMember.getIs_manager() == 1) {
                title="取消管理员";
            } else if (teamMember.getIs_manager() == 0) {
                title="设为管理员";
            }
            // The chosen title is captured as final so the inner listeners can tell which request
            // to send by comparing it with the same literal.
            final String dialogtitle=title;
            actionSheetDialog.addSheetItem(title, null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    String title="";
                    if (dialogtitle.equals("取消管理员")) {
                        // The tip resource is a format pattern filled with the member's display
                        // name from TeamDataCache.
                        title=String.format(getResources().getString(R.string.cancel_manager_tip),
                                TeamDataCache.getInstance()
                                             .getTeamMemberDisplayName(teamMember.getTid(),
                                                     teamMember.getZennolin_uid()));
                    } else {
                        title=String.format(getResources().getString(R.string.set_manager_tip),
                                TeamDataCache.getInstance()
                                             .getTeamMemberDisplayName(teamMember.getTid(),
                                                     teamMember.getZennolin_uid()));
                    }
                    new AlertDialog(MemberListActivity.this).builder().setMsg(title)
                                                            .setPositiveButton("确定",
                                                                    new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(
                                                                                View v) {
                                                                            // Confirmation sends removeManager or setManager
                                                                            // with the row's own tid, whereas the kick item
                                                                            // below sends teamId.
                                                                            if (dialogtitle
                                                                                           .equals("取消管理员")) {
                                                                                mMemberPresenter
                                                                                                .removeManager(
                                                                                                        teamMember.getTid(),
                                                                                                        owner,
                                                                                                        teamMember.getZennolin_uid());
                                                                            } else {
                                                                                mMemberPresenter
                                                                                                .setManager(
                                                                                                        teamMember.getTid(),
                                                                                                        owner,
                                                                                                        teamMember.getZennolin_uid());
                                                                            }
                                                                        }
                                                                    })
                                                            .setNegativeButton("取消",
                                                                    new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(
                                                                                View v) {
                                                                        }
                                                                    })
                                                            .show();
                }
            });
        }
        // The kick item is added for a creator and a manager alike.
        title="踢出后援会";
        actionSheetDialog.addSheetItem(title, null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                new AlertDialog(MemberListActivity.this).builder()
                                                        .setMsg(String.format(
                                                                getResources()
                                                                             .getString(
                                                                                     R.string.delete_group_tip),
                                                                TeamDataCache.getInstance()
                                                                             .getTeamMemberDisplayName(
                                                                                     teamMember
                                                                                               .getTid(),
                                                                                     teamMember
                                                                                               .getZennolin_uid())))
                                                        .setPositiveButton("确定",
                                                                new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        // Only the presenter request is made here; in the
                                                                        // shown code rows leave the list only through
                                                                        // memberRemoveObserver.
                                                                        mMemberPresenter
                                                                                        .kickMember(
                                                                                                teamId,
                                                                                                owner,
                                                                                                teamMember
                                                                                                          .getZennolin_uid());
                                                                    }
                                                                })
                                                        .setNegativeButton("取消",
                                                                new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                    }
                                                                })
                                                        .show();
            }
        });
        actionSheetDialog.show();
    }

    /**
     * Shows rows cached in the database for this team; a null or empty result changes nothing on
     * screen.
     */
    public void localData() {
        List<GroupMember> g=mdbManager.getBatchGroupMember(teamId);

        if (g != null && g.size() > 0) {
            onloadTeamMemberSuccess(g);
        }
    }

    @Override
    public void loadData(int page, boolean pullToRefresh) {
        updateSelfIndentity();
        localData();
        mMemberPresenter.getTeamMembers(teamId, null);
    }

    /**
     * Replaces gmembers with the given list, then asks UserManager for profiles of every uid in
     * it. An empty list returns at once, and null passes through to addTeamMembers2, which stops
     * on it. The success callback only reveals the list and redraws all rows; onError leaves the
     * view unchanged.
     */
    private void updateTeamMember2(List<GroupMember> members) {
        if (members != null && members.isEmpty()) {
            return;
        }
        addTeamMembers2(members, true);
        List<String> ids=new ArrayList<>();
        for (int i=0; i < gmembers.size(); i++) {
            GroupMember member=gmembers.get(i);
            ids.add(member.getZennolin_uid());
        }

        if (ids != null && ids.size() > 0) {
            mUserManager.getBatchUserProfilesByIds(ids, new CallBack<List<User>>() {
                @Override
                public void onError(String s) {

                }

                @Override
                public void onSuccess(List<User> users) {
                    mRecycleview.setVisibility(View.VISIBLE);
                    memberListAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * With clear true the old rows and uids go first, so gmembers becomes a copy of m. With clear
     * false and rows present, only uids absent from memberAccounts are appended, e.g. rows {a,b}
     * plus m {b,c} give {a,b,c}. Either way memberAccounts, managerList and the own role flags are
     * then rebuilt from the result and the adapter is refreshed.
     */
    private void addTeamMembers2(List<GroupMember> m, boolean clear) {
        if (m == null || m.isEmpty()) {
            return;
        }
        if (clear) {
            gmembers.clear();
            memberAccounts.clear();
        }
        if (gmembers.isEmpty()) {
            gmembers.addAll(m);
        } else {
            for (GroupMember tm : m) {
                if (!memberAccounts.contains(tm.getZennolin_uid())) {
                    gmembers.add(tm);
                }
            }
        }

        // Rebuilt from scratch so that removed or merged rows leave no stale uids behind.
        memberAccounts.clear();
        managerList.clear();
        for (GroupMember tm : gmembers) {
            initManagerList(tm);
            // The own row decides roles: is_manager 1 marks a manager, 2 marks admin and creator
            // and records the own account as creator.
            if (tm.getZennolin_uid().equals(NimUIKit.getAccount())) {
                if (tm.getIs_manager() == 1) {
                    isSelfManager=true;
                } else if (tm.getIs_manager() == 2) {
                    isSelfAdmin=true;
                    isSelfCreator=true;
                    creator=NimUIKit.getAccount();
                }
            }
            memberAccounts.add(tm.getZennolin_uid());
        }

        updateTeamMemberDataSource();
    }

    @Override
    public void addManagerSuccess() {

    }

    /**
     * Shows the list and hides the empty-search layout while keeping its space (INVISIBLE).
     */
    private void showDataView() {
        mRecycleview.setVisibility(View.VISIBLE);
        memLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Queries the database by team and text. A hit replaces the adapter rows, and no hit shows the
     * empty state. No page is passed, so a repeated call returns the same rows.
     */
    private void searchLocalData(String text) {
        showDataView();
        List<GroupMember> searMember=mdbManager.searchGroupMember(teamId, text);

        if (searMember != null && searMember.size() > 0) {
            memberListAdapter.clear();
            memberListAdapter.addAll(searMember);
        } else {
            showEmpty();
        }
    }

    @Override
    public void searchRefresh(List<User> data, PageBean pageBean) {

    }

    @Override
    public void searchLoadMore(List<User> data, PageBean pageBean) {

    }

    /**
     * Collects only rows with is_manager 1; creators (2) are not added.
     */
    private void initManagerList(GroupMember tm) {
        if (tm.getIs_manager() == 1) {
            managerList.add(tm.getZennolin_uid());
        }
    }

    @Override
    public void onRefresh() {
        page=1;
        updateSelfIndentity();
        mMemberPresenter.getTeamMembers(teamId, null);
    }

    /**
     * Copies gmembers into the adapter and appends a layout_empty footer; removing any existing
     * footer first keeps exactly one. With no rows it only switches visibility and leaves the
     * adapter as it was.
     */
    private void updateTeamMemberDataSource() {
        showDataView();
        if (gmembers.size() <= 0) {
            return;
        }
        memberListAdapter.clear();
        memberListAdapter.addAll(gmembers);
        View emptyView=LayoutInflater.from(this).inflate(R.layout.layout_empty, mRecycleview,
                false);
        if (memberListAdapter.hasFooterView()) {
            memberListAdapter.removeFooterView();
        }
        memberListAdapter.addFooterView(emptyView);
    }

    @Override
    public void onloadTeamMemberSuccess(List<GroupMember> members) {
        showDataView();
        if (members != null && !members.isEmpty()) {
            updateTeamMember2(members);
            empty.setVisibility(View.VISIBLE);
        }
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * Each removed account is deleted from gmembers and from the adapter's rows, which during a
     * search are a subset of gmembers.
     */
    private Observer<List<TeamMember>> memberRemoveObserver=new Observer<List<TeamMember>>() {
        @Override
        public void onEvent(List<TeamMember> member) {
            for (int i=0; i < member.size(); i++) {
                TeamMember tm=member.get(i);
                // Matching is by NIM account against each row's zennolin uid.
                for (int j=0; j < gmembers.size(); j++) {
                    if (tm.getAccount().equals(gmembers.get(j).getZennolin_uid())) {
                        gmembers.remove(j);
                    }
                }
                for (int j=0; j < memberListAdapter.getList().size(); j++) {
                    if (tm.getAccount().equals(memberListAdapter.getList().get(j).getZennolin_uid())) {
                        memberListAdapter.remove(j);
                    }
                }
            }
        }
    };

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadMore() {
        if (isQuery) {
            page++;
            searchFans();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isSelfAdmin || isSelfManager || isSelfCreator) {
            getMenuInflater().inflate(R.menu.menu_invite, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Invite passes the team id, owner and the logged-in user's uid to InviteMemberActivity.
        if (item.getItemId() == R.id.invite) {
            InviteMemberActivity.actionStart(this, teamId, owner,
                    mUserStorage.getLoginUser().getZennolin_uid());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Search-miss state: the empty layout is switched to its empty state with the nickname message
     * and search icon, and the list is hidden but keeps its space (INVISIBLE).
     */
    public void showEmpty() {

        memLayout.setVisibility(View.VISIBLE);
        memLayout.setState(EmptyLayout.STATE_EMPTY);
        memLayout.setText(getResources().getString(R.string.empty_search_nick), EmptyLayout.STATE_EMPTY);
        memLayout.setImageId(R.drawable.icon_default_model_search, EmptyLayout.STATE_EMPTY);
        mRecycleview.setVisibility(View.INVISIBLE);
    }

}
