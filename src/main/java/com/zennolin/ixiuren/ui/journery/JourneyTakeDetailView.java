/*
 * The callbacks the presenter uses to deliver loaded detail data, extra pages, and follow results
 * to the screen.
 */
package com.zennolin.ixiuren.ui.journery;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.json.JourneyTakeDetailData;

public interface JourneyTakeDetailView extends MvpView {

    void refresh(JourneyTakeDetailData mJourneyTakeDetailData);

    void loadMore(JourneyTakeDetailData mJourneyTakeDetailData);

    void updateFollow(String zennolin_uid);
}
