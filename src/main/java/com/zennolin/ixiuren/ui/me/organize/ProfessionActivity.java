/*
 * Lets the user edit a list of up to five profession labels shown as tappable chips in a flow
 * layout. The starting list comes from the launching intent. Tapping a chip removes it and redraws
 * the layout, and the add button opens a ProfessionDialog whose text is appended before a redraw.
 * The same list object is changed in place throughout. Choosing the save menu item posts it in a
 * ChangeProfessionEvent over RxBus and closes the screen.
 */
package com.zennolin.ixiuren.ui.me.organize;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.utils.DensityUtil;
import com.zennolin.ixiuren.widget.FlowLayout;
import com.zennolin.ixiuren.widget.ProfessionDialog;

import java.util.ArrayList;
import java.util.List;

public class ProfessionActivity extends BaseActivity {

    private ArrayList<String> title = new ArrayList<>();
    private ArrayList<String> proInfo = new ArrayList<>();
    /**
     * The list travels under the "proInfo" extra, the key that initUiAndListener reads back.
     */
    public static void actionStart(Context context,ArrayList<String> professionInfo){
        Intent intent = new Intent(context,ProfessionActivity.class);
        intent.putStringArrayListExtra("proInfo",professionInfo);
        context.startActivity(intent);
    }
    @Override
    public int initContentView() {
        return R.layout.activity_profession;
    }

    private LayoutInflater mInflater;
    @BindView(R.id.buyerFlowLayout) FlowLayout flowLayout;
    /**
     * tvInfo and view are overwritten for each inflated chip, so after a redraw they hold only the
     * last chip.
     */
    TextView tvInfo;
    View view ;

    @Override
    public void initUiAndListener() {
        // If the extra is absent this is null and no chips are drawn.
        proInfo = getIntent().getStringArrayListExtra("proInfo");
        // The inflater must be set here, before setTraces or setTracesSave inflate any chip.
        mInflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        add.setOnClickListener(this);
        if (proInfo != null) {
            setTraces(flowLayout, proInfo);
        }
}


    /**
     * Draws one chip per label. Each chip's listener removes its label by position, clears the
     * layout and redraws from the shortened list. Example: for [A, B, C], tapping B removes index
     * 1, leaving [A, C], which is redrawn as two chips indexed 0 and 1. An empty list draws
     * nothing.
     */
    public void  setTraces(final FlowLayout flowLayout, final List<String> proInfo) {
        if (proInfo != null && proInfo.size() > 0) {
            // One params object is shared by every chip: wrap-content size, with a 16 dp left and
            // top margin converted to pixels and no right or bottom margin.
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            int marginleft = DensityUtil.dip2px(ProfessionActivity.this,16);
            lp.setMargins(marginleft, marginleft, 0, 0);
            for (int i = 0; i < proInfo.size(); i++) {
                String keyword = proInfo.get(i);
                view  = mInflater.inflate(R.layout.professioninfo_item, null);
                tvInfo = (TextView) view.findViewById(R.id.tv_proinfo);
                tvInfo.setText(keyword);
                flowLayout.addView(view, lp);
                final int finalI = i;
                tvInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        proInfo.remove(finalI);
                        flowLayout.removeAllViews();
                        setTraces(flowLayout,proInfo);
                    }
                });
            }
        }
    }
    /**
     * Same drawing and tap-to-remove as setTraces, but each item view is enabled and its text set
     * to white. Removals here redraw through this method again, so after any dialog addition every
     * later redraw keeps this style.
     */
    public void  setTracesSave(final FlowLayout flowLayout, final List<String> proInfo) {
        if (proInfo != null && proInfo.size() > 0) {
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            int marginleft = DensityUtil.dip2px(ProfessionActivity.this,16);
            lp.setMargins(marginleft, marginleft, 0, 0);
            for (int i = 0; i < proInfo.size(); i++) {
                String keyword = proInfo.get(i);
                view  = mInflater.inflate(R.layout.professioninfo_item, null);
                tvInfo = (TextView) view.findViewById(R.id.tv_proinfo);
                tvInfo.setText(keyword);
                view.setEnabled(true);
                tvInfo.setTextColor(getResources().getColor(R.color.white));
                final int finalI = i;
                flowLayout.addView(view, lp);
                tvInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        proInfo.remove(finalI);
                        flowLayout.removeAllViews();
                        setTracesSave(flowLayout,proInfo);
                    }
                });
            }
        }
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

    @BindView(R.id.iv_add) ImageView add;
    @Override
    public void onClick(View v) {
        // The dialog opens only while fewer than five labels exist. With four, it opens and a
        // fifth can be added; with five, a short toast appears instead.
        if(v.getId() == R.id.iv_add){
            if (proInfo.size() < 5){
                showDialog();
            }else {
                Toast.makeText(ProfessionActivity.this, "只能添加5个职业", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showDialog() {
        final ProfessionDialog professionDialog = new ProfessionDialog(ProfessionActivity.this);
        // Not cancelable, so the dialog closes only through its OK or cancel button.
        professionDialog.setCancelable(false);
        professionDialog.setOnDialogButtonClickListener(new ProfessionDialog.OnDialogButtonClickListener() {
            @Override
            public void onOkButtonClick(Dialog dialog, View view) {

                // The entered text is appended as given, and then all chips are redrawn with
                // setTracesSave.
                String professInfo = professionDialog.getProfessInfo();
                proInfo.add(professInfo);
                flowLayout.removeAllViews();
                setTracesSave(flowLayout,proInfo);
                dialog.cancel();
            }

            @Override
            public void onCancelButtonClick(Dialog dialog, View view) {
                dialog.cancel();
            }
        });
        professionDialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTitle("职业");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the nickname menu, whose saveNickname item serves as the save action here.
        getMenuInflater().inflate(R.menu.menu_nickname, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.saveNickname){
            // The event carries the edited list object itself, and then the screen closes.
            RxBus.getDefault().post(new MePersonalInfoActivity.ChangeProfessionEvent(proInfo));
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
