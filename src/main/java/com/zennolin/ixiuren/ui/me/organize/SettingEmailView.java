/*
 * View callback a presenter calls once an email check succeeds.
 */
package com.zennolin.ixiuren.ui.me.organize;

import com.zennolin.ixiuren.base.MvpView;

public interface SettingEmailView extends MvpView {

    void checkEmailSuccess();
}
