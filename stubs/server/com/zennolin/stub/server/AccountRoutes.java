/*
 * Stand-in backend (see StubServer): the signed-in account's security. Password change (the old
 * password checked, except when the account still has its default one), email binding with a
 * mailed code (the mail is a row of email_codes) and unbinding a linked sign-in (users.oauth, e.g.
 * "qq,wechat,sina").
 */
package com.zennolin.stub.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

class AccountRoutes {

  private static final Random RANDOM = new Random();

  static void register(final StubServer server) {
    server.on("account/password", call -> {
      JSONObject user = call.user;
      String newPassword = call.required("new_password");
      if (!"1".equals(user.getString("is_default_password"))
          && !call.required("old_password").equals(user.getString("password"))) {
        throw new StubServer.ApiError("原密码错误");
      }
      if (newPassword.trim().length() < 6) {
        throw new StubServer.ApiError("密码至少6位");
      }
      user.put("password", newPassword);
      user.put("is_default_password", "0");
      return StubServer.publicUser(user);
    });
    server.on("account/email", call -> {
      String type = call.required("type");
      String email = call.required("email").trim();
      List<JSONObject> mails = server.table("email_codes");
      if ("send_email".equals(type)) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
          throw new StubServer.ApiError("邮箱格式不正确");
        }
        mails.removeIf(mail -> call.uid().equals(mail.getString("uid")));
        JSONObject mail = new JSONObject();
        mail.put("uid", call.uid());
        mail.put("email", email);
        mail.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
        mails.add(mail);
        return StubServer.publicUser(call.user);
      }
      if (!"bind_email".equals(type)) {
        throw new StubServer.ApiError("不支持的操作 " + type);
      }
      JSONObject sent = null;
      for (JSONObject mail : mails) {
        if (call.uid().equals(mail.getString("uid")) && email.equals(mail.getString("email"))) {
          sent = mail;
        }
      }
      if (sent == null || !sent.getString("code").equals(call.param("code"))) {
        throw new StubServer.ApiError("验证码错误");
      }
      mails.remove(sent);
      call.user.put("email", email);
      call.user.put("is_bind_email", "1");
      return StubServer.publicUser(call.user);
    });
    server.on("account/unbind", call -> {
      String oauth = call.user.getString("oauth");
      List<String> links = new ArrayList<>(Arrays.asList(
          oauth == null || oauth.isEmpty() ? new String[0] : oauth.split(",")));
      if (!links.remove(call.required("type"))) {
        throw new StubServer.ApiError("未绑定该账号");
      }
      call.user.put("oauth", String.join(",", links));
      return StubServer.publicUser(call.user);
    });
  }
}
