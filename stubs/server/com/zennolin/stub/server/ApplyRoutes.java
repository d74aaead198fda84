/*
 * Stand-in backend (see StubServer): role applications (table applies: {uid, account, apply_type
 * M|G, state, prompt_message, realname, mobile, intro, photo_urls, photo_ids, dateline}). state
 * is what the user's apply_info shows: 0 in review, 1 passed, 2 refused, 21/22/23/3 to be edited.
 */
package com.zennolin.stub.server;

import com.alibaba.fastjson.JSONObject;

class ApplyRoutes {

  static void register(final StubServer server) {
    for (JSONObject apply : server.table("applies")) {
      JSONObject user = server.user(apply.getString("uid"));
      user.put("apply_info", apply.getString("state"));
      user.put("apply_type", apply.getString("apply_type"));
    }
    server.on("apply/info", call -> {
      JSONObject apply = server.find("applies", "uid", call.uid());
      if (apply == null) {
        throw new StubServer.ApiError("还没有提交过申请");
      }
      return apply;
    });
    server.on("apply/submit", call -> {
      String type = call.required("apply_type");
      if (!"M".equals(type) && !"G".equals(type)) {
        throw new StubServer.ApiError("申请类型不对");
      }
      String realname = call.required("realname");
      String mobile = call.required("mobile");
      JSONObject apply = server.find("applies", "uid", call.uid());
      if (apply == null) {
        apply = new JSONObject();
        apply.put("uid", call.uid());
        apply.put("account", call.user.getString("account"));
        server.table("applies").add(apply);
      } else if ("0".equals(apply.getString("state"))) {
        throw new StubServer.ApiError("申请正在审核中,请耐心等待");
      } else if ("1".equals(apply.getString("state"))) {
        throw new StubServer.ApiError("你已通过认证");
      }
      apply.put("apply_type", type);
      apply.put("realname", realname);
      apply.put("mobile", mobile);
      apply.put("intro", call.param("intro") == null ? "" : call.param("intro"));
      apply.put("photo_urls", call.param("photo_urls"));
      apply.put("photo_ids", call.param("photo_ids"));
      apply.put("state", "0");
      apply.put("prompt_message", "申请已提交,请耐心等待审核结果");
      apply.put("dateline", String.valueOf(System.currentTimeMillis() / 1000));
      call.user.put("apply_info", "0");
      call.user.put("apply_type", type);
      return apply;
    });
  }
}
