/*
 * Callbacks through which a presenter pushes photo-detail results to the screen: the detail
 * payload, follow-state refreshes for three parties, an operation string, and the download count
 * and points as strings.
 */
package com.zennolin.ixiuren.ui.choice;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.json.ChoicePhotoDetailData;

public interface ChoicePhotoDetailView extends MvpView {
    public void getDetailInfo(ChoicePhotoDetailData choicePhotoDetailData);
    public void updatePhotoGrapherFollow();
    public void updateBusinessFollow();
    public void updateModelFollow();
    public void updateOperate(String operate);
    public void updateDownInfo(String downNum, String points);

}
