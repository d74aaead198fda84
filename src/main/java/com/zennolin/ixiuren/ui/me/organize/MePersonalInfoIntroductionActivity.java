/*
 * Edits one free-text profile value for the User passed to actionStart, either the Weibo link or
 * the self-introduction, depending on the type extra. initUiAndListener reads the extras and
 * attaches a watcher that shows the remaining characters and trims input beyond num. onCreate then
 * picks the title, the starting text and a limit of 100 or 300. Saving posts the text on RxBus as
 * a ChangeWeiBoEvent or an IntroDucionEvent and closes the screen; no presenter or injection is
 * used.
 */
package com.zennolin.ixiuren.ui.me.organize;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.model.dao.User;

public class MePersonalInfoIntroductionActivity extends BaseActivity {

    public static final String TYPE = "type";
    public static final String WEIBO = "weibo";
    private String type;
    /**
     * Character limit for the field; it stays 0 until onCreate sets it to 100 or 300.
     */
    private int num;
    private User personView;

    @BindView(R.id.et_intro)
    EditText intro;
    @BindView(R.id.hasnum)
    TextView hasnum;

    /**
     * Any type other than "weibo" opens the introduction mode.
     */
    public static void actionStart(Context context, String type, User person) {
        Intent intent = new Intent(context, MePersonalInfoIntroductionActivity.class);
        intent.putExtra(TYPE, type);
        Bundle bundle = new Bundle();
        bundle.putSerializable("personView", person);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public int initContentView() {
        return R.layout.activity_me_personalinfo_introduction;
    }

    @Override
    public void initUiAndListener() {
        type = getIntent().getStringExtra(TYPE);
        personView = (User) getIntent().getSerializableExtra("personView");
        intro.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The remaining count is num minus the current length, e.g. 300 - 280 shows 20. It
                // goes negative for a moment when one character too many is typed.
                int number = num - editable.length();
                hasnum.setText("还可以输入" + number + "个字");
                selectionStart = intro.getSelectionStart();
                selectionEnd = intro.getSelectionEnd();
                // Over the limit: drop the character just typed before the cursor
                if (temp.length() > num) {
                    // Removes the range from one before the cursor to the selection end. The
                    // setText call then runs this watcher again with the shorter text, so the
                    // label is recomputed.
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    intro.setText(editable);
                    intro.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initInjector() {

    }

    @Override
    public void loadData(int page, boolean pullToRefresh) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // type, personView and the bound views are used right after super.onCreate, so they must
        // already be set by then; a missing type extra makes this equals call throw.
        if (type.equals(WEIBO)) {
            updateTitle("微博");
            intro.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            intro.setSingleLine(false);
            intro.setText(personView.getSina_mblog_url());
            // The label is set after setText, whose watcher run still sees the previous num and
            // would replace it with a count.
            hasnum.setText("100个字以内");
            num = 100;
        } else {
            updateTitle("简介");
            intro.setText(personView.getAboutme());
            hasnum.setText("300个字以内");
            num = 300;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_nickname, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.saveNickname) {
            String intor = intro.getText().toString();
            // Unlike the nickname screen, empty text is posted too, so the field can be cleared.
            if (type.equals(WEIBO)) {
                RxBus.getDefault().post(new MePersonalInfoActivity.ChangeWeiBoEvent(intor));
                finish();
            } else {
                RxBus.getDefault().post(new MePersonalInfoActivity.IntroDucionEvent(intor));
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

}
