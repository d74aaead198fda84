// Stand-in for the Alipay payment SDK (com.alipay.sdk.app.PayTask): no billing service here, so no order is ever paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * payV2 answers as the SDK does when the user leaves the payment unfinished: resultStatus "6001"
 * (paid would be "9000", which this stand-in never answers). Nothing is charged.
 */
public class PayTask {

  public PayTask(Activity activity) {
  }

  /** Blocks like the SDK (call it off the main thread) and answers unpaid. */
  public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
    Map<String, String> result = new HashMap<>();
    result.put("resultStatus", "6001");
    result.put("memo", "支付未完成");
    result.put("result", "");
    return result;
  }
}
