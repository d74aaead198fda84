/*
 * Builds the 精选 tab's view: a ViewPager with two pages bound to a TabLayout, a hidden rankIv icon,
 * and a search button that opens SearchActivity. The pager uses the child fragment manager, so the
 * page fragments belong to this fragment rather than to the activity.
 */
package com.zennolin.ixiuren.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.ui.choice.ChoicePhotoFragment;
import com.zennolin.ixiuren.ui.choice.ChoicePhotoerOrganizaFragment;
import com.zennolin.ixiuren.ui.choice.SearchActivity;

/**
 * The 精选 tab: two pages, the photo index and the photographers/organizations, and a search icon.
 */
public class MainChoiceFragment extends Fragment {

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_main_choice, container, false);
    final String[] titles = {getString(R.string.choice_photo), getString(R.string.choice_photoer)};
    ViewPager pager = (ViewPager) view.findViewById(R.id.viewpager);
    // FragmentPagerAdapter calls getItem only for a page it has not yet added, so position 0 and
    // the PHOTOER page are each built once and then reused.
    pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
      @Override public Fragment getItem(int position) {
        return position == 0 ? new ChoicePhotoFragment()
            : ChoicePhotoerOrganizaFragment.newInstance(ChoicePhotoerOrganizaFragment.PHOTOER);
      }

      @Override public int getCount() {
        // The page count comes from titles, so adding a page means adding both a title and a
        // getItem branch.
        return titles.length;
      }

      @Override public CharSequence getPageTitle(int position) {
        return titles[position];
      }
    });
    ((TabLayout) view.findViewById(R.id.tabs)).setupWithViewPager(pager);
    view.findViewById(R.id.rankIv).setVisibility(View.GONE);
    view.findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        startActivity(new Intent(getActivity(), SearchActivity.class));
      }
    });
    return view;
  }
}
