package com.zennolin.ixiuren.ui.me;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.SignInList;
import com.zennolin.ixiuren.model.dao.SignIn;

import java.util.List;

public interface SignView extends MvpView {

    /** Today's sign-in was recorded; the record carries its prize. */
    void SignSucceed(SignIn prizeBean);

    void showSiginDialog(SignInList signInList);

    /** One month's records. */
    void refresh(List<SignIn> prizeList);
}
