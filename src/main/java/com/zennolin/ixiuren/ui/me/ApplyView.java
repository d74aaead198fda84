/*
 * View contract with one callback that hands a loaded ApplyInfo to the screen implementing it.
 */
package com.zennolin.ixiuren.ui.me;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.ApplyInfo;

public interface ApplyView extends MvpView {
    void ApplyInfo(ApplyInfo data);
}
