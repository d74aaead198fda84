/*
 * A form for writing feedback of at most num characters, with a live label showing how many remain
 * and a send menu item. A text watcher updates the label on every edit and cuts input past the
 * limit. Send passes the raw text to FeedBackPresenter. When a FeedBankEvent arrives on RxBus, the
 * box is cleared and a MeSettingActivity.FeedEvent is posted.
 */
package com.zennolin.ixiuren.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.zennolin.ixiuren.presenter.me.FeedBackPresenter;
import com.zennolin.ixiuren.ui.me.organize.MeSettingActivity;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 反馈页面
 */
public class FeedbackActivity extends BaseActivity {

  @Inject FeedBackPresenter mFeedBackPresenter;
  /**
   * Character limit. For example, 280 typed characters make the label show 20 remaining.
   */
  private int num = 300;
  @BindView(R.id.et_content) EditText mEtContent;
  @BindView(R.id.hasnum) TextView hasnum;
  private String content;

  public static void actionStart(Context context) {
    Intent intent = new Intent(context, FeedbackActivity.class);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    updateTitle(getString(R.string.feedback));
  }

  /**
   * Empty: this form has nothing to load.
   */
  @Override public void loadData(int page, boolean pullToRefresh) {

  }

  @Override public int initContentView() {
    return R.layout.activity_me_feedback;
  }

  @Override public void initUiAndListener() {
    mEtContent.addTextChangedListener(new TextWatcher() {
      // The sequence handed to beforeTextChanged; its length is later compared with num.
      private CharSequence temp;
      private int selectionStart;
      private int selectionEnd;

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        temp = s;
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // The remaining count is num minus the length, so at 301 characters the label briefly shows
      // -1. Over the limit, text is removed from one before the cursor up to the selection end;
      // for example, a 301st character typed at cursor 301 removes the range 300 to 301.
      // selectionEnd is saved before setText, which replaces the text and moves the cursor.
      @Override public void afterTextChanged(Editable s) {
        content = mEtContent.getText().toString().trim();
        mEtContent.setTextColor(getResources().getColor(R.color.textNormal));
        int number = num - s.length();
        hasnum.setText("还可以输入" + number + "个字");
        selectionStart = mEtContent.getSelectionStart();
        selectionEnd = mEtContent.getSelectionEnd();
        if (temp.length() > num) {
          s.delete(selectionStart - 1, selectionEnd);
          int tempSelection = selectionEnd;
          mEtContent.setText(s);
          mEtContent.setSelection(tempSelection);
        }
      }
    });

    // The subscription is held in the inherited compositeSubscription. The "1" payload is passed
    // on to FeedEvent without being read here.
    compositeSubscription.add(RxBus.getDefault()
        .toObserverable(FeedbackActivity.FeedBankEvent.class)
        .subscribe(new Action1<FeedbackActivity.FeedBankEvent>() {
          @Override public void call(FeedbackActivity.FeedBankEvent feedBank) {
            mEtContent.setText("");
            RxBus.getDefault().post(new MeSettingActivity.FeedEvent("1"));
          }
        }));
  }

  @Override public void onClick(View v) {

  }

  /**
   * Needs mFeedBackPresenter already injected by initInjector.
   */
  @Override public void initPresenter() {
    mFeedBackPresenter.attachView(this);
  }

  @Override public void initInjector() {
    activityComponent().inject(this);
  }

  /**
   * Adds the send item from menu_send, then leaves the return value to the superclass.
   */
  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_send, menu);
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * TextUtils.isEmpty is true only for a null or zero-length string, so whitespace-only text is
   * still sent. Empty text shows a toast and returns false. Other items fall through to the
   * superclass.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.send) {
      if (TextUtils.isEmpty(mEtContent.getText().toString())) {
        showToast("请输入反馈内容");
        return false;
      }
      mFeedBackPresenter.feedback(mEtContent.getText().toString());
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Carries no data; receiving one clears this form.
   */
  public static class FeedBankEvent {

  }
}
