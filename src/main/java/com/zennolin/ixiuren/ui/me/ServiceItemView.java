/*
 * View contract that receives service content as a string from a presenter.
 */
package com.zennolin.ixiuren.ui.me;

import com.zennolin.ixiuren.base.MvpView;

public interface ServiceItemView extends MvpView {
    void getServiceContent(String bean);
}
