/*
 * View callbacks through which a presenter hands ChoiceIndexData to a photo list screen, for a
 * refresh or a further page.
 */
package com.zennolin.ixiuren.ui.choice;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.json.ChoiceIndexData;

public interface ChoicePhotoListView extends MvpView {

    void refresh(ChoiceIndexData data);

    void loadMore(ChoiceIndexData data);
}
