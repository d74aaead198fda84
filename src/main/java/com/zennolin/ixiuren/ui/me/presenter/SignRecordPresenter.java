package com.zennolin.ixiuren.ui.me.presenter;

import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.model.dao.SignIn;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.api.SignApi;
import com.zennolin.ixiuren.ui.me.SignView;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * The signed-in user's sign-ins: a month's records, kept in the local table for the calendar to
 * read back, and today's sign-in.
 */
public class SignRecordPresenter extends BasePresenter<SignView> {

  private final DBManager mDBManager;

  @Inject public SignRecordPresenter(DBManager dbManager) {
    mDBManager = dbManager;
  }

  /** yearMonth as "yyyy-M", e.g. "2018-3". */
  public void loadList(final String yearMonth) {
    request(ApiClient.data(ApiClient.create(SignApi.class).list(yearMonth)),
        new Action1<List<SignIn>>() {
          @Override public void call(List<SignIn> records) {
            mDBManager.saveSignIns(yearMonth, records);
            mView.refresh(records);
          }
        });
  }

  public void addSignRecord() {
    request(ApiClient.data(ApiClient.create(SignApi.class).add()), new Action1<SignIn>() {
      @Override public void call(SignIn record) {
        mView.SignSucceed(record);
      }
    });
  }
}
