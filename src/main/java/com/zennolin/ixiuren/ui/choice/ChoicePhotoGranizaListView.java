/*
 * Callbacks for a screen that lists organizations and photographers. Each list has separate
 * refresh and load-more entries, and organization pages also carry a PageBean. Follow updates
 * target one row by position, and two calls show or hide a loading indicator.
 */
package com.zennolin.ixiuren.ui.choice;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.Organization;
import com.zennolin.ixiuren.model.PageBean;
import com.zennolin.ixiuren.model.json.PhotoGrapherData;

import java.util.List;

public interface ChoicePhotoGranizaListView extends MvpView {
    public void loadMoreOrganization(List<Organization> organizationList, PageBean pageBean);
    public void refreshOrganization(List<Organization> organizationList, PageBean pageBean);
    public void updateFollow(int position);
    public void loadMorePhotoer(PhotoGrapherData photoGrapherData);
    public void refreshPhotoer(PhotoGrapherData photoGrapherData);
    public void showfragmentloading();
    public void hidefragmentloading();
}
