/*
 * Callbacks for the password screen: raw detail data, and change completion.
 */
package com.zennolin.ixiuren.ui.me.organize;

import com.zennolin.ixiuren.base.MvpView;

public interface ChangePasswordView extends MvpView {
    void getDetailInfo(String data);

    void changePassword();

}
