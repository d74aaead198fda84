/*
 * Tabbed collection page. initViews builds three child fragments, wraps them in
 * ChoiceTagPagerAdapter, and links the pager and tab bar so that swiping and tapping stay in step.
 * The @BindView fields are filled by MeCollectFragment$$ViewBinder, so initViews needs that
 * binding done before it runs. The layout's search and rank icons are hidden on this page.
 */
package com.zennolin.ixiuren.ui.me.user;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseFragment;
import com.zennolin.ixiuren.ui.state.fragment.StateAllFragment;

import java.util.ArrayList;
import java.util.List;

public class MeCollectFragment extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.rankIv)
    ImageView rankIv;

    private List<Fragment> mFragments;

    private ChoiceTagPagerAdapter mChoiceTagPagerAdapter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts this fragment into the host activity's options-menu callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_main_choice;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        isHasActionbar(true);
        // MODE_FIXED spreads the three tabs across the bar's width instead of letting them scroll.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mFragments = new ArrayList<>();
        mFragments.add(CollectPortrayFragment.newInstance());
        mFragments.add(CollectActionFragment.newInstance());
        mFragments.add(StateAllFragment.newInstance("collectionstate"));
        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        mChoiceTagPagerAdapter = new MeCollectFragment.ChoiceTagPagerAdapter(getChildFragmentManager(), getActivity(), mFragments);
        mViewPager.setAdapter(mChoiceTagPagerAdapter);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        // setupWithViewPager builds the tabs from the adapter's getPageTitle, so the tab labels
        // come from titles.
        mTabLayout.setupWithViewPager(mViewPager);
        search.setVisibility(View.GONE);
        rankIv.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void loadData(int page, boolean pullToRefresh) {

    }


    /**
     * Adapter that pairs each position with a fragment from mFragments and a label from titles.
     * getCount reads titles, so mFragments must hold at least titles.length entries or getItem
     * throws IndexOutOfBoundsException; both hold three here. For example, position 2 returns the
     * StateAllFragment, labelled titles[2].
     */
    class ChoiceTagPagerAdapter extends FragmentPagerAdapter {

        private Context context;
        private String[] titles = {"写真", "活动", "动态"};
        List<Fragment> mFragments;

        public ChoiceTagPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
            super(fm);
            this.context = context;
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }



}
