/*
 * Callbacks through which a presenter delivers replaced and appended model pages, follow updates
 * and loading state.
 */
package com.zennolin.ixiuren.ui.choice;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.ModelItemData;

public interface ChoiceModelListItemView extends MvpView {


    void refresh(ModelItemData data);

    void updateFollow(int position);

    void loadMore(ModelItemData data);

    void showfragmentloading();


    void hidefragmentloading();

}
