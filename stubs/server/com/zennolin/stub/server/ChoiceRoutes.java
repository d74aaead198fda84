/*
 * Stand-in backend (see StubServer): the 精选 tab. Photo sets (table taotu) by category, models,
 * photographers and organizations (users by role_type M, P, O) by sort, follows (table follows),
 * a user's page, search, a photo set's detail, its operations (table operations: forwards with
 * their text, favorites) and download info.
 */
package com.zennolin.stub.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

class ChoiceRoutes {

  static void register(final StubServer server) {
    server.on("choice/index", call -> {
      int page = call.intParam("page", 1);
      JSONObject result = StubServer.page(newest(server.table("taotu")), page);
      JSONObject index = new JSONObject();
      if (page == 1) {
        List<JSONObject> journeys = new ArrayList<>();
        for (JSONObject group : server.table("journeys")) {
          JSONObject row = new JSONObject();
          for (String field : new String[] {"group_id", "name", "main_picture", "lefttime"}) {
            row.put(field, group.get(field));
          }
          journeys.add(row);
        }
        index.put("journeys", journeys);
      }
      index.put("taotu", result.get("list"));
      index.put("page", result.get("page"));
      return index;
    });
    server.on("taotu/list", call -> {
      String type = call.required("type");
      if (!Arrays.asList("new", "hot", "recommend", "lvpai", "free").contains(type)) {
        throw new StubServer.ApiError("没有这个分类 " + type);
      }
      List<JSONObject> rows = new ArrayList<>();
      for (JSONObject set : newest(server.table("taotu"))) {
        if ("recommend".equals(type) ? "1".equals(set.getString("recommend"))
            : "lvpai".equals(type) ? "1".equals(set.getString("lvpai"))
            : !"free".equals(type) || toInt(set.getString("needed")) == 0) {
          rows.add(set);
        }
      }
      if ("hot".equals(type)) {
        rows.sort(byNumber("hot"));
      }
      JSONObject page = StubServer.page(rows, call.intParam("page", 1));
      JSONObject category = new JSONObject();
      category.put("taotu", page.get("list"));
      category.putAll(page.getJSONObject("page"));
      JSONObject result = new JSONObject();
      result.put(type, category);
      return result;
    });
    server.on("model/list", call -> {
      String type = call.required("type");
      List<JSONObject> models = new ArrayList<>();
      for (JSONObject user : role(server, "M")) {
        if ("recommend".equals(type) && !"1".equals(user.getString("recommend"))
            || "near".equals(type) && (call.user.getString("city") == null
                || !call.user.getString("city").equals(user.getString("city")))) {
          continue;
        }
        models.add(person(server, call, user));
      }
      if ("regdate".equals(type)) {
        models.sort(byNumber("dateline"));
      } else if ("follower".equals(type)) {
        models.sort(byNumber("follower_count"));
      } else if (!"recommend".equals(type) && !"near".equals(type)) {
        throw new StubServer.ApiError("没有这个排序 " + type);
      }
      JSONObject page = StubServer.page(models, call.intParam("page", 1));
      page.put("m", page.remove("list"));
      return page;
    });
    server.on("photographer/list", call -> {
      List<JSONObject> photographers = new ArrayList<>();
      for (JSONObject user : role(server, "P")) {
        photographers.add(person(server, call, user));
      }
      photographers.sort(byNumber(call.param("order") == null ? "follower_count"
          : call.param("order")));
      JSONObject page = StubServer.page(photographers, call.intParam("page", 1));
      page.put("g", page.remove("list"));
      return page;
    });
    server.on("organization/list", call -> {
      List<JSONObject> organizations = new ArrayList<>();
      for (JSONObject user : role(server, "O")) {
        organizations.add(person(server, call, user));
      }
      organizations.sort(byNumber(call.param("order") == null ? "follower_count"
          : call.param("order")));
      return StubServer.page(organizations, call.intParam("page", 1));
    });
    server.on("choice/follow", call -> {
      String followUid = call.required("follow_uid");
      if (followUid.equals(call.uid())) {
        throw new StubServer.ApiError("不能关注自己");
      }
      JSONObject target = server.user(followUid);
      if (follows(server, call.uid(), followUid)) {
        throw new StubServer.ApiError("已经关注过了");
      }
      JSONObject follow = new JSONObject();
      follow.put("uid", call.uid());
      follow.put("follow_uid", followUid);
      server.table("follows").add(follow);
      target.put("follower_count", String.valueOf(toInt(target.getString("follower_count")) + 1));
      JSONObject result = new JSONObject();
      result.put("is_follow", "1");
      return result;
    });
    server.on("choice/user", call -> person(server, call, server.user(call.required("uid"))));
    server.on("choice/search", call -> {
      String keyword = call.param("keyword");
      if (keyword == null || keyword.trim().isEmpty()) {
        throw new StubServer.ApiError("请输入关键字");
      }
      List<JSONObject> users = new ArrayList<>();
      for (JSONObject user : server.table("users")) {
        if (user.getString("nickname") != null && user.getString("nickname").contains(keyword)) {
          users.add(person(server, call, user));
        }
      }
      List<JSONObject> sets = new ArrayList<>();
      for (JSONObject set : newest(server.table("taotu"))) {
        if (set.getString("title") != null && set.getString("title").contains(keyword)) {
          sets.add(set);
        }
      }
      JSONObject result = new JSONObject();
      result.put("users", users);
      result.put("taotu", sets);
      return result;
    });
    server.on("taotu/detail", call -> {
      JSONObject set = taotu(server, call.required("tid"));
      JSONObject detail = new JSONObject();
      for (String field : new String[] {"tid", "title", "cover", "description", "needed",
          "forward_count", "favorite_count"}) {
        detail.put(field, set.get(field));
      }
      detail.put("is_favorite", operated(server, call.uid(), "favorite", "taotu",
          set.getString("tid")) ? "1" : "0");
      detail.put("model", personOf(server, call, set.getString("uid")));
      detail.put("photographer", personOf(server, call, set.getString("photographer_uid")));
      detail.put("business", personOf(server, call, set.getString("business_uid")));
      return detail;
    });
    server.on("taotu/operate", call -> {
      String branchUid = call.required("branch_uid");
      String operate = call.required("operate");
      String type = call.required("type");
      String content = call.param("content");
      if (!"forward".equals(operate) && !"favorite".equals(operate)) {
        throw new StubServer.ApiError("不支持的操作 " + operate);
      }
      if ("forward".equals(operate) && (content == null || content.trim().isEmpty())) {
        throw new StubServer.ApiError("内容不能为空");
      }
      if ("favorite".equals(operate) && operated(server, call.uid(), operate, type, branchUid)) {
        throw new StubServer.ApiError("已经收藏过了");
      }
      JSONObject target = null;
      if ("taotu".equals(type)) {
        target = taotu(server, branchUid);
      } else if ("crowdfunding".equals(type)) {
        target = server.find("projects", "id", branchUid);
        if (target == null) {
          throw new StubServer.ApiError("项目不存在");
        }
      }
      if (target != null) {
        String count = operate + "_count";
        target.put(count, String.valueOf(toInt(target.getString(count)) + 1));
      }
      JSONObject row = new JSONObject();
      row.put("id", server.newId());
      row.put("uid", call.uid());
      row.put("branch_uid", branchUid);
      row.put("operate", operate);
      row.put("type", type);
      row.put("content", content);
      row.put("dateline", String.valueOf(System.currentTimeMillis() / 1000));
      server.table("operations").add(row);
      return operate;
    });
    server.on("taotu/down", call -> {
      JSONObject set = taotu(server, call.required("tid"));
      JSONObject info = new JSONObject();
      info.put("down_num", set.getString("down_count"));
      info.put("points", set.getString("needed"));
      return info;
    });
  }

  static int toInt(String value) {
    try {
      return Integer.parseInt(value.trim());
    } catch (RuntimeException e) {
      return 0;
    }
  }

  /** Biggest number in the field first. */
  static Comparator<JSONObject> byNumber(final String field) {
    return (a, b) -> toInt(b.getString(field)) - toInt(a.getString(field));
  }

  static List<JSONObject> newest(List<JSONObject> sets) {
    List<JSONObject> rows = new ArrayList<>(sets);
    rows.sort(byNumber("dateline"));
    return rows;
  }

  static List<JSONObject> role(StubServer server, String roleType) {
    List<JSONObject> users = new ArrayList<>();
    for (JSONObject user : server.table("users")) {
      if (roleType.equals(user.getString("role_type"))) {
        users.add(user);
      }
    }
    return users;
  }

  static boolean follows(StubServer server, String uid, String followUid) {
    for (JSONObject follow : server.table("follows")) {
      if (uid.equals(follow.getString("uid")) && followUid.equals(follow.getString("follow_uid"))) {
        return true;
      }
    }
    return false;
  }

  /** A user as the caller sees it: public fields and whether the caller follows them. */
  static JSONObject person(StubServer server, StubServer.Call call, JSONObject user) {
    JSONObject person = StubServer.publicUser(user);
    person.put("is_follow", follows(server, call.uid(), user.getString("zennolin_uid")) ? "1" : "0");
    return person;
  }

  /** The person of a uid, or null for none. */
  static JSONObject personOf(StubServer server, StubServer.Call call, String uid) {
    return uid == null || uid.isEmpty() ? null : person(server, call, server.user(uid));
  }

  static JSONObject taotu(StubServer server, String tid) {
    JSONObject set = server.find("taotu", "tid", tid);
    if (set == null) {
      throw new StubServer.ApiError("写真不存在");
    }
    return set;
  }

  static boolean operated(StubServer server, String uid, String operate, String type,
      String branchUid) {
    for (JSONObject row : server.table("operations")) {
      if (uid.equals(row.getString("uid")) && operate.equals(row.getString("operate"))
          && type.equals(row.getString("type")) && branchUid.equals(row.getString("branch_uid"))) {
        return true;
      }
    }
    return false;
  }
}
