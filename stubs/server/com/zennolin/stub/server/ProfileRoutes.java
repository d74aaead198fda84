/*
 * Stand-in backend (see StubServer): the signed-in user's profile: one field at a time, a new
 * account's first details, and its avatar picture.
 */
package com.zennolin.stub.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Base64;
import java.util.List;

class ProfileRoutes {

  /** The profile fields a user may set through profile/update. */
  private static final List<String> FIELDS = Arrays.asList("nickname", "qq", "wechat",
      "sina_mblog_url", "aboutme", "occupation", "school");

  static void register(final StubServer server) {
    server.on("profile/update", call -> {
      String field = call.required("field");
      if (!FIELDS.contains(field)) {
        throw new StubServer.ApiError("不能修改 " + field);
      }
      String value = call.param("value") == null ? "" : call.param("value");
      if ("nickname".equals(field)) {
        checkNickname(server, call, value);
      }
      call.user.put(field, value);
      return StubServer.publicUser(call.user);
    });
    server.on("profile/guide", call -> {
      checkNickname(server, call, call.required("nickname"));
      String gender = call.required("gender");
      if (!"m".equals(gender) && !"f".equals(gender)) {
        throw new StubServer.ApiError("性别不对");
      }
      call.user.put("nickname", call.param("nickname"));
      call.user.put("gender", gender);
      call.user.put("birth_year", call.required("birth_year"));
      call.user.put("birth_month", call.required("birth_month"));
      call.user.put("birth_day", call.required("birth_day"));
      return StubServer.publicUser(call.user);
    });
    server.on("profile/avatar", call -> {
      if (!call.uid().equals(call.required("uid"))) {
        throw new StubServer.ApiError("只能修改自己的头像");
      }
      String avatar = upload(server, call, call.param("type"), call.required("avatar"));
      call.user.put("avatar", avatar);
      return avatar;
    });
  }

  /** Stores a picture (Base64) that the caller sent; answers its address. */
  static String upload(StubServer server, StubServer.Call call, String type, String base64) {
    byte[] picture = Base64.getDecoder().decode(base64);
    if (!isJpegOrPng(picture)) {
      throw new StubServer.ApiError("不是图片");
    }
    JSONObject upload = new JSONObject();
    upload.put("id", server.newId());
    upload.put("uid", call.uid());
    upload.put("type", type);
    upload.put("size", picture.length);
    upload.put("data", base64);
    server.table("uploads").add(upload);
    return "upload/" + upload.getString("id") + ".jpg";
  }

  /** A nickname: not empty, at most 10 characters, and no other user's. */
  private static void checkNickname(StubServer server, StubServer.Call call, String nickname) {
    if (nickname.trim().isEmpty()) {
      throw new StubServer.ApiError("昵称不能为空");
    }
    if (nickname.length() > 10) {
      throw new StubServer.ApiError("昵称不能超过10个字");
    }
    JSONObject owner = server.find("users", "nickname", nickname);
    if (owner != null && owner != call.user) {
      throw new StubServer.ApiError("昵称已被占用");
    }
  }

  private static boolean isJpegOrPng(byte[] b) {
    return b.length > 3 && ((b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8
        || (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G');
  }
}
