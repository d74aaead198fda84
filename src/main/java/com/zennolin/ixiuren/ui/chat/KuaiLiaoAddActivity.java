/*
 * Lets the user create or edit one quick-chat item. actionStart puts the mode and, for edits, the
 * item's id, title and content into the Intent. initUiAndListener reads them back and pre-fills
 * the fields. The save menu item checks that both fields are non-blank and sends ADD or EDIT to
 * the presenter. The presenter's success callback posts RxBus events so KuaiLiaoActivity and
 * MessageFragment refresh, then closes this screen.
 */
package com.zennolin.ixiuren.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.im.session.fragment.MessageFragment;
import com.zennolin.ixiuren.model.dao.Kuailiao;
import com.zennolin.ixiuren.presenter.chat.KuaiLiaoPresenter;
import com.zennolin.ixiuren.utils.StringUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * 快聊 新建/编辑
 */
public class KuaiLiaoAddActivity extends BaseActivity implements KuaiLiaoImView {

    @BindView(R.id.title)
    EditText mTitle;
    @BindView(R.id.content)
    EditText mContent;

    @Inject
    KuaiLiaoPresenter mKuaiLiaoPresenter;

    public static final String ACTION = "action";
    /**
     * Starts as ADD but is overwritten from the Intent. Both actionStart methods set ACTION, and
     * it must be present because action.equals is called on it.
     */
    private String action = KuaiLiaoActivity.ADD;

    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String ADD = "add";
    public static final String EDIT = "edit";
    /**
     * Filled only from the Intent; id is sent to the presenter on EDIT, and title and content
     * pre-fill the fields.
     */
    private String id = null;
    private String title = null;
    private String content = null;
    private Kuailiao meditKuailiao = null;

    public static void actionStart(Activity context, String action) {
        Intent intent = new Intent(context, KuaiLiaoAddActivity.class);
        intent.putExtra(ACTION, action);
        context.startActivity(intent);
    }

    /**
     * Edit entry point: the list passes the tapped item's id, title and content so this screen
     * needs no lookup.
     */
    public static void actionStart(Activity context, String action, String id, String title, String content) {
        Intent intent = new Intent(context, KuaiLiaoAddActivity.class);
        intent.putExtra(ACTION, action);
        intent.putExtra(ID, id);
        intent.putExtra(TITLE, title);
        intent.putExtra(CONTENT, content);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTitle("输入快捷聊天内容");
    }

    @Override
    public int initContentView() {
        return R.layout.activity_chat_kuai_liao_add;
    }

    @Override
    public void initUiAndListener() {
        action = getIntent().getStringExtra(ACTION);
        id = getIntent().getStringExtra(ID);
        title = getIntent().getStringExtra(TITLE);
        content = getIntent().getStringExtra(CONTENT);

        // Only edits pre-fill; in ADD mode both fields start empty.
        if (action.equals(EDIT)) {
            mTitle.setText(title);
            mContent.setText(content);
        }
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

    }

    @Override
    public void onClick(View v) {
        // Only the title field is cleared; the content stays.
        if (v.getId() == R.id.iv_clean) {
            mTitle.setText("");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_nickname, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Title is checked before content, so when both are blank only the title prompt appears.
        // Example: title "hi" with blank content shows the content prompt and nothing is sent.
        if (item.getItemId() == R.id.saveNickname) {
            String title = mTitle.getText().toString();
            String content = mContent.getText().toString();
            if (StringUtils.isBlank(title)) {
                showToast("请输入标题");
            } else if (StringUtils.isBlank(content)) {
                showToast("请输入内容");
            } else {
                // An action equal to neither ADD nor EDIT sends nothing, and the screen stays
                // open.
                if (action.equals(ADD)) {
                    // A new item has no id yet, so null is passed.
                    mKuaiLiaoPresenter.fastTalk(null, title, content, ADD);
                } else if (action.equals(EDIT)) {
                    mKuaiLiaoPresenter.fastTalk(id, title, content, EDIT);
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getKuaiLiao(List<Kuailiao> data) {

    }

    @Override
    public void updateDeleteView(String id) {

    }

    @Override
    public void updateAddView(Kuailiao item) {
        // MessageFragment reloads and the list appends the item; finish runs only after both
        // events are posted.
        RxBus.getDefault().post(new MessageFragment.UpdateEvent());
        RxBus.getDefault().post(new KuaiLiaoActivity.UpdateEvent(item));
        finish();
    }

    @Override
    public void updateEditView(Kuailiao item) {
        RxBus.getDefault().post(new MessageFragment.UpdateEvent());
        // The list matches the edited item by id and replaces those rows in place.
        RxBus.getDefault().post(new KuaiLiaoActivity.UpdateEditEvent(item));
        finish();
    }
}
