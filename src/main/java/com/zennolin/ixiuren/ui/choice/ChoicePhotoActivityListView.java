/*
 * Callbacks for delivering a first page and further pages of ChoiceListData to a view.
 */
package com.zennolin.ixiuren.ui.choice;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.json.ChoiceListData;

public interface ChoicePhotoActivityListView extends MvpView {

    void refresh(ChoiceListData data);


    void loadMore(ChoiceListData data);

}
