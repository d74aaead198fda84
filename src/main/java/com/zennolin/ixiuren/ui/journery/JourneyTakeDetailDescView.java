/*
 * A view callback that receives the loaded description data for a journey take.
 */
package com.zennolin.ixiuren.ui.journery;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.json.JourneyTakeDetailDescData;

public interface JourneyTakeDetailDescView extends MvpView {

    void getDesc(JourneyTakeDetailDescData mJourneyTakeDetailDescData);
}
