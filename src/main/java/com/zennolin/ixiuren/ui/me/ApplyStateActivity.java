/*
 * Shows where the user's model or photographer application stands and offers the next step.
 * initUiAndListener chooses a state. With no apply_info on the logged-in user, it uses the locally
 * saved ApplyInfo and whether UploadService is running; otherwise it sets the text and btnOne from
 * apply_info. loadData asks ApplyPresenter for the record only when apply_info is non-empty. The
 * ApplyInfo callback shows the record's prompt, rewrites or deletes the saved copy in DBManager,
 * and adjusts the date and button. onClick acts on btnOne's current label.
 */
package com.zennolin.ixiuren.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.model.ApplyInfo;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.service.UploadService;
import com.zennolin.ixiuren.ui.me.presenter.ApplyPresenter;
import com.zennolin.ixiuren.utils.DateUtil;
import com.zennolin.ixiuren.utils.MappingConvertUtil;
import com.zennolin.ixiuren.utils.Preferences;
import com.zennolin.ixiuren.utils.StringUtils;
import com.zennolin.ixiuren.utils.SystemUtils;
import com.zennolin.ixiuren.utils.UserStorage;
import com.zennolin.ixiuren.utils.ZennolinUtils;
import com.zennolin.ixiuren.widget.CertificationDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ApplyStateActivity extends BaseActivity implements ApplyView {

    @Inject
    ApplyPresenter mPresenter;
    @Inject
    UserStorage mUserStorage;
    @Inject
    DBManager mDbManager;

    /**
     * Intent extra key carrying the role code; onCreate treats "M" as model and any other value as
     * photographer.
     */
    private static final String APPLY_TYPE = "apply_type";

    @BindView(R.id.btnOne)
    Button btnOne;

    @BindView(R.id.btnTwo)
    Button btnTwo;

    @BindView(R.id.desTv)
    TextView desTv;

    @BindView(R.id.dateline)
    TextView dateline;

    /**
     * Application status taken from the logged-in user. When it is empty or null,
     * initUiAndListener falls back to the locally saved ApplyInfo and loadData makes no presenter
     * call.
     */
    private String apply_info;
    private User loginUser;
    private ApplyInfo applyInfo;
    private String apply_type;
    private Map<String, String> iidMap;
    private Map<String, String> urlsMap;

    @Override
    public int initContentView() {
        return R.layout.apply_state_activity;
    }

    @Override
    public void initUiAndListener() {
        loginUser = mUserStorage.getLoginUser();
        apply_info = loginUser.getApply_info();
        // With no status on the user, the state comes from the ApplyInfo stored under the current
        // account; if none is stored, the view keeps its layout defaults.
        if (TextUtils.isEmpty(apply_info)) {
            applyInfo = mDbManager.getApplyInfo(Preferences.getUserAccount());
            if (applyInfo != null) {
                String up_status = applyInfo.getUp_status();
                // Upload status "0" or "3" with UploadService running shows only "submitting".
                // Without the service, the same statuses show the failure notice and a resubmit
                // button. Status "1" changes nothing, and "2" shows the failure notice and
                // resubmit button in every case.
                if (up_status.equals("0") || up_status.equals("3")) {
                    if (SystemUtils.isServiceRunning(this, UploadService.class)) {
                        desTv.setText("正在提交");
                    } else {
                        desTv.setText("申请未能成功提交,请保持网络畅通");
                        btnOne.setVisibility(View.VISIBLE);
                        btnOne.setText("重新提交");
                    }
                } else if (up_status.equals("1")) {
                } else if (up_status.equals("2")) {
                    desTv.setText("申请未能成功提交,请保持网络畅通");
                    btnOne.setVisibility(View.VISIBLE);
                    btnOne.setText("重新提交");
                }
            }
        } else {
            // Each status sets the text or button label that onClick later matches. "1" and
            // unknown values leave the layout as is, while "21", "22", "23" and "3" all show the
            // green edit-profile button.
            if (apply_info.equals("0")) {
                desTv.setText("申请已提交,请耐心等待审核结果");
            } else if (apply_info.equals("1")) {
            } else if (apply_info.equals("2")) {
                btnOne.setVisibility(View.VISIBLE);
                btnOne.setText("再次申请");
            } else if (apply_info.equals("21")) {
                btnOne.setVisibility(View.VISIBLE);
                btnOne.setBackgroundResource(R.drawable.btn_green_bg);
                btnOne.setText("编辑资料");
            } else if (apply_info.equals("22")) {
                btnOne.setVisibility(View.VISIBLE);
                btnOne.setBackgroundResource(R.drawable.btn_green_bg);
                btnOne.setText("编辑资料");
            } else if (apply_info.equals("23") || apply_info.equals("3")) {
                btnOne.setVisibility(View.VISIBLE);
                btnOne.setBackgroundResource(R.drawable.btn_green_bg);
                btnOne.setText("编辑资料");
            }
        }

    }

    /**
     * Start the screen through here, since onCreate calls equals on the APPLY_TYPE extra and so
     * needs it non-null.
     */
    public static void actionStart(Context context, String apply_type) {
        Intent intent = new Intent(context, ApplyStateActivity.class);
        intent.putExtra(APPLY_TYPE, apply_type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apply_type = getIntent().getStringExtra(APPLY_TYPE);
        if (apply_type.equals("M")) {
            updateTitle("申请为模特");
        } else {
            updateTitle("申请为摄影师");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnOne) {
            // Status "2" skips the label checks. A dialog lets the user pick a role, opens
            // ApplyActivity with "M" or "G", and closes this screen.
            if (apply_info != null && apply_info.equals("2")) {
                new CertificationDialog(this).builder().setModel(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ApplyActivity.actionStart(ApplyStateActivity.this, "M");
                        finish();
                    }
                }).setPhotographer(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ApplyActivity.actionStart(ApplyStateActivity.this, "G");
                        finish();
                    }
                }).show();
            } else {
                // The branch is chosen by btnOne's displayed text, so these strings must match the
                // ones set in initUiAndListener and ApplyInfo. The screen finishes after every
                // label case, including when the network check fails and only a toast is shown.
                if (btnOne.getText().toString().equals("重新提交")) {
                    if (ZennolinUtils.checkNetwork(this)) {
                        UploadService.launchApplyinfo(this, "applyinfo");
                    } else {
                        showCustomToast("网络不给力");
                    }
                } else if (btnOne.getText().toString().equals("再次申请")) {
                } else if (btnOne.getText().toString().equals("编辑资料")) {
                    ApplyActivity.actionStart(ApplyStateActivity.this, apply_type);
                }
                finish();
            }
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
        if (!TextUtils.isEmpty(apply_info)) {
            mPresenter.loadApplyInfo();
        }
    }

    /**
     * apply_info is dereferenced directly below, so it must be non-null when this callback runs.
     */
    @Override
    public void ApplyInfo(ApplyInfo data) {
        applyInfo = data;
        desTv.setText(applyInfo.getPrompt_message());
        iidMap = new LinkedHashMap<>();
        urlsMap = new LinkedHashMap<>();
        String photo_urls = applyInfo.getPhoto_urls();
        String photo_ids = applyInfo.getPhoto_ids();
        // Status "23" or "3" keeps the record but clears its photo ids and urls. "2" deletes every
        // saved ApplyInfo. Any other status normalizes the photo lists, and only when both are
        // non-empty.
        if (apply_info.equals("23") || apply_info.equals("3")) {
            applyInfo.setPhoto_ids(null);
            applyInfo.setPhoto_urls(null);
            mDbManager.updateApplyInfor(applyInfo);
        } else if (apply_info.equals("2")) {
            mDbManager.deleteAllApplyInfo();
        } else {
            if (!TextUtils.isEmpty(photo_urls) && !TextUtils.isEmpty
                    (photo_ids)) {
                // Each JSON array becomes a map whose keys and values are the entries themselves,
                // and that map is serialized back into the field. For example, ["a","b","a"] gives
                // a map with keys a and b, each mapped to itself, so the repeat is dropped and
                // order is kept.
                List<String> photo_urlsList = JSON.parseArray(photo_urls,
                        String
                                .class);
                List<String> photo_idsList = JSON.parseArray(photo_ids,
                        String
                                .class);
                for (String photo : photo_urlsList) {
                    urlsMap.put(photo, photo);
                }
                for (String ids : photo_idsList) {
                    iidMap.put(ids, ids);
                }
                String urlsStr = MappingConvertUtil.obj2JsonString(urlsMap);
                String iidStr = MappingConvertUtil.obj2JsonString(iidMap);
                applyInfo.setPhoto_ids(iidStr);
                applyInfo.setPhoto_urls(urlsStr);
                mDbManager.updateApplyInfor(applyInfo);
            }
        }
        String dateStr = applyInfo.getDateline();
        String date = DateUtil.formatData5(Long.parseLong(dateStr));
        // Only status "0" shows the application time. "2" and "3" set the same buttons as
        // initUiAndListener, which onClick then recognizes by label.
        if ("0".equals(apply_info)) {
            dateline.setVisibility(View.VISIBLE);
            dateline.setText("申请时间:" + StringUtils.formatEmptyNull(date));
        } else if ("2".equals(apply_info)) {
            btnOne.setVisibility(View.VISIBLE);
            btnOne.setText("再次申请");
        } else if (apply_info.equals("3")) {
            btnOne.setVisibility(View.VISIBLE);
            btnOne.setBackgroundResource(R.drawable.btn_green_bg);
            btnOne.setText("编辑资料");
        }
    }

}
