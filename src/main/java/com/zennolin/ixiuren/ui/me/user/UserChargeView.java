/*
 * Declares callbacks that a charge screen's view implements so a presenter can deliver results:
 * credit detail, WeChat and Alipay order parameters, an Alipay key, the payment channel list, and
 * a credits-update signal.
 */
package com.zennolin.ixiuren.ui.me.user;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.CreditDean;
import com.zennolin.ixiuren.model.PayChannelBean;
import com.zennolin.ixiuren.pay.alipay.AlipayKey;

import java.util.List;

public interface UserChargeView extends MvpView {
    void getDetailInfo(CreditDean creditDean);

    void getWxPayInfo(String s);

    void getWxOrder(String appid, String partnerId, String prepayId, String noncesStr, String sign);

    void getAlipayOrder(String orderInfo, String sign, String app_id, String f_app_id);

    void updateCredits();

    void getPayKey(AlipayKey alipayKey);

    void getPayChannelList(List<PayChannelBean> list);


}
