/*
 * Shows the logged-in user's daily sign-in calendar, lets them sign in for today and shows what
 * each signed day earned. initUiAndListener chooses the user or model panel from the role type and
 * sets the sign button's look from the user's is_sign flag. It also limits the MonthViewPager to
 * the months from the first sign-in through the current month. Moving to a month draws any records
 * cached in DBManager and then asks SignRecordPresenter to load that month. The presenter answers
 * through refresh and SignSucceed, and refresh colours signed days on one shared DayDecor.
 */
package com.zennolin.ixiuren.ui.me.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.missmess.calendarview.CalendarDay;
import com.missmess.calendarview.CalendarMonth;
import com.missmess.calendarview.DayDecor;
import com.missmess.calendarview.MonthView;
import com.missmess.calendarview.MonthViewPager;
import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.db.CallBack;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.model.SignInList;
import com.zennolin.ixiuren.model.dao.SignIn;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.ui.me.SignView;
import com.zennolin.ixiuren.ui.me.presenter.SignRecordPresenter;
import com.zennolin.ixiuren.utils.DateUtil;
import com.zennolin.ixiuren.utils.Preferences;
import com.zennolin.ixiuren.utils.StringUtils;
import com.zennolin.ixiuren.utils.UserManager;
import com.zennolin.ixiuren.utils.UserStorage;
import com.zennolin.ixiuren.widget.SigninDialog;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class SignInActivity extends BaseActivity implements SignView {
    /**
     * The current year and month, set in initUiAndListener; nowMonth is 1-based, so January is 1.
     */
    private int nowYear;
    private int nowMonth;
    /**
     * The colour of the day being decorated in refresh; it is reassigned for every record.
     */
    private int color;

    @BindView(R.id.mvp)
    MonthViewPager mMonthViewPager;
    @BindView(R.id.monthView)
    MonthView mMonthView;
    @BindView(R.id.this_month_xiuqiu)
    TextView thisMonthXiuqiu;
    @BindView(R.id.this_month_credits)
    TextView thisMonthCredits;
    @BindView(R.id.this_month_sign)
    TextView thisMonthSign;
    @BindView(R.id.xiuqiu_sign)
    TextView xiuqiuSign;
    @BindView(R.id.credits_sign)
    TextView creditsSign;
    @BindView(R.id.signBtn)
    Button signBtn;
    @BindView(R.id.month_creditsLayout)
    LinearLayout monthCreditsLayout;
    @BindView(R.id.credits_signLayout)
    LinearLayout creditsSignLayout;
    @BindView(R.id.userLayout)
    LinearLayout userLayout;
    @BindView(R.id.modellayout)
    LinearLayout modellayout;
    @BindView(R.id.this_month_xiuqiu2)
    TextView thisMonthXiuqiu2;
    @BindView(R.id.soldtv2)
    ImageView soldtv2;
    @BindView(R.id.xiuqiu_sign2)
    TextView xiuqiuSign2;

    @Inject
    SignRecordPresenter mPresenter;
    @Inject
    UserStorage mUserStorage;
    @Inject
    UserManager mUserManager;
    @Inject
    DBManager mDBManager;

    private SignInList signInList;
    /**
     * Bounds of the month last shown by the pager, as unpadded "year-month-day" strings such as
     * "2024-3-01". They are rewritten on every month change.
     */
    private String start = "";
    private String end = "";
    private int month_sign;
    /**
     * Created once in initUiAndListener and only ever added to, so the colours from every month
     * refreshed so far stay on it.
     */
    private DayDecor dayDecor;
    /**
     * Number of cached records from the 1st of the clicked day's month through that day, as text.
     * It is set on each day click before the dialog is built.
     */
    String signCount;
    /**
     * The login user read from UserStorage; refresh reads it again so the reward labels use the
     * latest stored values.
     */
    private User user;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SignInActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTitle(getString(R.string.signin));
    }

    @Override
    public int initContentView() {
        return R.layout.activity_me_signin;
    }

    @Override
    public void initUiAndListener() {
        user = mUserStorage.getLoginUser();
        // With no stored role, or with role "U" or "V", the user panel is shown; any other role
        // shows the model panel.
        String role_type = Preferences.getRoleType();
        if (TextUtils.isEmpty(role_type)) {
            userLayout.setVisibility(View.VISIBLE);
        } else {
            if ("U".equals(role_type) || "V".equals(role_type)) {
                userLayout.setVisibility(View.VISIBLE);
            } else {
                modellayout.setVisibility(View.VISIBLE);
            }
        }
        Calendar now = Calendar.getInstance();
        nowYear = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get the 1-based month used in the range
        // and in the "year-month" query strings.
        nowMonth = now.get(Calendar.MONTH) + 1;
        // Only "0" leaves today's sign-in open. It shows the normal background, and it is the only
        // state in which onClick sends a sign-in. Any other value, including null, shows the
        // pressed background.
        if ("0".equals(user.getIs_sign())) {
            signBtn.setBackgroundResource(R.drawable.btn_sign_normal);
        } else {
            signBtn.setBackgroundResource(R.drawable.btn_sign_press);
        }
        mMonthViewPager.addOnMonthChangeListener(new MonthViewPager.OnMonthChangeListener() {
            @Override
            public void onMonthChanged(MonthViewPager monthViewPager, MonthView previousMonth, MonthView currentMonth,
                                       MonthView nextMonth, CalendarMonth currentCalendarMonth, CalendarMonth sneakPeekMonth) {
                // Example: for March 2024, start becomes "2024-3-01", end becomes "2024-3-31" and
                // the server is asked for "2024-3". The month is not zero-padded.
                String year = "" + currentCalendarMonth.getYear();
                String month = "" + currentCalendarMonth.getMonth();
                start = year + "-" + month + "-01";
                end = year + "-" + month + "-31";
                Long start_longtime = DateUtil.date2TimeStamp(start);
                Long end_longtime = DateUtil.date2TimeStamp(end);
                // Show cached records first, then reload the month from the server
                List<SignIn> signIn = mDBManager.getSignIn(start_longtime, end_longtime);
                // A null or empty cache skips the immediate redraw, but the presenter load below
                // is still sent.
                if (signIn != null && signIn.size() > 0) {
                    refresh(signIn);
                }
                // Months whose year comes after the current year are not requested from the
                // server.
                if (currentCalendarMonth.getYear() <= nowYear) {
                    if (currentCalendarMonth.getYear() == nowYear) {
                        mPresenter.loadList(year + "-" + month);
                    } else {
                        mPresenter.loadList(year + "-" + month);
                    }
                }
            }
        });
        // signBtn shares the activity's onClick, which dispatches on the view id.
        signBtn.setOnClickListener(this);
        dayDecor = new DayDecor();
        mMonthViewPager.setOnDayClickListener(new MonthView.OnDayClickListener() {
            @Override
            public void onDayClick(MonthView monthView, CalendarDay calendarDay) {
                // Example: tapping 5 March 2024 gives calendarDate "2024-3-5", start "2024-3-01"
                // and end "2024-3-5". The first query finds that day's record, and the second
                // counts the cached records from the 1st through the 5th.
                String calendarDate = calendarDay.getYear() + "-" + calendarDay.getMonth() + "-" + calendarDay.getDay();
                String start = calendarDay.getYear() + "-" + calendarDay.getMonth() + "-" + "01";
                String end = calendarDay.getYear() + "-" + calendarDay.getMonth() + "-" + calendarDay.getDay();
                Long start_longtime = DateUtil.date2TimeStamp(start);
                Long end_longtime = DateUtil.date2TimeStamp(end);
                Long longtime = DateUtil.date2TimeStamp(calendarDate);
                List<SignIn> signInCount = mDBManager.getSignIn(longtime, longtime);
                List<SignIn> signIn = mDBManager.getSignIn(start_longtime, end_longtime);
                // If the range query returns null, the count falls back to "1"; an empty list
                // gives "0".
                if (signIn != null) {
                    signCount = signIn.size() + "";
                } else {
                    signCount = "1";
                }
                // A day with no cached record opens no dialog; only the first record for the day
                // is shown.
                if (signInCount != null && signInCount.size() > 0) {
                    showSiginDialog(signInCount.get(0));
                }
            }
        });
        // The calendar starts at the month of the user's first sign-in, parsed from first_sign as
        // a numeric timestamp, and starts at January 2017 when first_sign is empty. A non-numeric
        // first_sign makes Long.parseLong throw NumberFormatException.
        String first_sign = user.getFirst_sign();
        String start_month = "1";
        String start_year = "2017";
        if (!TextUtils.isEmpty(first_sign)) {
            start_month = DateUtil.getMonth(Long.parseLong(first_sign));
            start_year = DateUtil.getYear(Long.parseLong(first_sign));
        }
        mMonthViewPager.setMonthRange(new CalendarMonth(Integer.parseInt(start_year), Integer.parseInt(start_month)),
                new CalendarMonth(nowYear, nowMonth));
    }


    @Override
    public void onClick(View v) {
        // model_togif and totalCreditsLayout both open the gift exchange screen. signBtn sends a
        // sign-in only while is_sign is "0", so taps after a success set it to "1" send nothing.
        switch (v.getId()) {
            case R.id.model_togif:
            case R.id.totalCreditsLayout:
                GiftExchangeActivity.actionStart(SignInActivity.this);
                break;
            case R.id.signBtn:
                if ("0".equals(user.getIs_sign())) {
                    mPresenter.addSignRecord();
                }
                break;

        }
    }

    @Override
    public void initPresenter() {
        mPresenter.attachView(this);
    }

    @Override
    public void initInjector() {
        activityComponent().inject(this);
    }

    @Override
    public void loadData(int page, boolean pullToRefresh) {
        String start_time = nowYear + "-" + nowMonth + "-" + "01";
        String end_time = nowYear + "-" + nowMonth + "-" + "31";
        // Loads the current month as a "year-month" string, for example "2024-3".
        mPresenter.loadList(nowYear + "-" + nowMonth);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sign_rule, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.signrule) {
            // The rules screen opens only when the user has a role type, because the screen
            // chooses which rules to show from it.
            if (user.getRole_type() != null) {
                SignRuleActivity.actionStart(this, user.getRole_type());
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void SignSucceed(SignIn prizeBean) {
        // Reloads the current month so the new day gets decorated, then marks the stored login
        // user as signed so later button taps send no request.
        mPresenter.loadList(nowYear + "-" + nowMonth);
        mUserStorage.getLoginUser().setIs_sign("1");
        mUserManager.update(user);
        // Fetches fresh user info to show this sign-in's rewards; on error the two labels keep
        // their old text.
        mUserStorage.getMyinfo(new CallBack<User>() {
            @Override
            public void onSuccess(User user) {
                xiuqiuSign.setText(StringUtils.formatEmptyNull(user.
                        getXiuqiu_sign()));
                creditsSign.setText(StringUtils.formatEmptyNull(user.getCredits_sign()));
            }


            @Override
            public void onError(String msg) {
            }
        });
        // The button switches to the pressed look at once, and the dialog shows prizeBean as
        // returned for this sign-in; the dialog's button listener adds no action of its own.
        signBtn.setBackgroundResource(R.drawable.btn_sign_press);
        new SigninDialog(this, prizeBean).builder().setSignin(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    @Override
    public void showSiginDialog(SignInList signInList) {

    }


    @Override
    public void refresh(List<SignIn> prizeList) {
        // The user-level reward labels come from the stored login user, not from the list, so they
        // update even when prizeList is empty.
        user = mUserStorage.getLoginUser();
        xiuqiuSign.setText(StringUtils.formatEmptyNull(user.getXiuqiu_sign()));
        xiuqiuSign2.setText(StringUtils.formatEmptyNull(user.getXiuqiu_sign()));
        creditsSign.setText(StringUtils.formatEmptyNull(user.getCredits_sign()));
        int orange = getResources().getColor(R.color.orangeDayCircleBgColor);
        int yellow = getResources().getColor(R.color.yellowDayCircleBgColor);
        String year;
        String month;
        String day;
        // Each record overwrites the monthly total labels, so they end up showing the last
        // record's values, and each record also adds its day to dayDecor.
        for (SignIn signIn : prizeList) {
            thisMonthCredits.setText(signIn.getThis_month_credits() + "");
            thisMonthSign.setText("本月已累计签到" + signIn.getThis_month_sign() + "天");
            thisMonthXiuqiu.setText(signIn.getThis_month_xiuqiu() + "");
            thisMonthXiuqiu2.setText(signIn.getThis_month_xiuqiu() + "");
            year = signIn.getYear();
            month = signIn.getMonth();
            day = signIn.getDay();
            // Signed days without a prize are orange, days with a prize yellow
            if (signIn.getIs_have_prize().equals("0")) {
                color = orange;
            } else {
                color = yellow;
            }
            // Year, month and day are strings parsed by Integer.valueOf, so a non-numeric value
            // throws NumberFormatException.
            dayDecor.putOne(new CalendarDay(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day)), color);
        }
        // Reapplying the whole decor redraws every day collected so far, not only the days in this
        // list.
        mMonthViewPager.setDecors(dayDecor);
    }

    public void showSiginDialog(SignIn prizeBean) {
        // Fills the dialog fields on the SignIn object passed in. sign_time becomes
        // "year-month-day", for example "2024-3-5", and sign_count is the count stored by the last
        // day click.
        prizeBean.setSign_time(prizeBean.getYear() + "-" + prizeBean.getMonth() + "-" + prizeBean.getDay());
        prizeBean.setSign_count(signCount + "");
        new SigninDialog(this, prizeBean).builder().setSignin(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }
}
