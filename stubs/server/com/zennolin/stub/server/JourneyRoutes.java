/*
 * Stand-in backend (see StubServer): journey (旅拍) groups (table journeys), their projects
 * (table projects, each with its models' uids) and the money given to them (table supports). A
 * group's progress, a project's amount and the top supporters are summed from supports.
 */
package com.zennolin.stub.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class JourneyRoutes {

  static void register(final StubServer server) {
    server.on("journey/detail", call -> {
      JSONObject group = group(server, call.required("group_id"));
      JSONObject detail = new JSONObject();
      for (String field : new String[] {"group_id", "name", "main_picture", "lefttime",
          "description"}) {
        detail.put(field, group.get(field));
      }
      List<JSONObject> projects = new ArrayList<>();
      List<Object> models = new ArrayList<>();
      int invested = 0;
      int wanted = 0;
      Set<String> supporters = new HashSet<>();
      for (JSONObject row : server.table("projects")) {
        if (group.getString("group_id").equals(row.getString("group_id"))) {
          JSONObject project = project(server, call, row);
          projects.add(project);
          models.addAll(project.getJSONArray("m"));
          invested += ChoiceRoutes.toInt(project.getString("amount_invested"));
          wanted += ChoiceRoutes.toInt(project.getString("amount_wanted"));
          for (JSONObject support : supports(server, row.getString("id"))) {
            supporters.add(support.getString("uid"));
          }
        }
      }
      detail.put("projects", projects);
      detail.put("m", models);
      detail.put("amount_invested", String.valueOf(invested));
      detail.put("invested", String.valueOf(supporters.size()));
      detail.put("lefttime_percentage",
          String.format(Locale.US, "%.1f", wanted == 0 ? 0.0 : invested * 100.0 / wanted));
      List<JSONObject> sets = new ArrayList<>();
      for (JSONObject set : ChoiceRoutes.newest(server.table("taotu"))) {
        if (group.getString("group_id").equals(set.getString("group_id"))) {
          JSONObject taotu = new JSONObject();
          for (String field : new String[] {"tid", "title", "cover"}) {
            taotu.put(field, set.get(field));
          }
          sets.add(taotu);
        }
      }
      detail.put("taotu", sets);
      return detail;
    });
    server.on("journey/desc", call -> {
      JSONObject group = group(server, call.required("group_id"));
      JSONObject desc = new JSONObject();
      for (String field : new String[] {"group_id", "name", "description", "content"}) {
        desc.put(field, group.get(field));
      }
      return desc;
    });
    server.on("journey/project", call -> {
      JSONObject row = server.find("projects", "id", call.required("id"));
      if (row == null) {
        throw new StubServer.ApiError("项目不存在");
      }
      return project(server, call, row);
    });
    server.on("journey/top10", call -> {
      JSONObject group = group(server, call.required("group_id"));
      String projectId = call.param("project_id");
      Map<String, Integer> amounts = new LinkedHashMap<>();
      for (JSONObject row : server.table("projects")) {
        if (group.getString("group_id").equals(row.getString("group_id"))
            && (projectId == null || projectId.equals(row.getString("id")))) {
          for (JSONObject support : supports(server, row.getString("id"))) {
            amounts.merge(support.getString("uid"),
                ChoiceRoutes.toInt(support.getString("amount")), Integer::sum);
          }
        }
      }
      List<JSONObject> top = new ArrayList<>();
      for (Map.Entry<String, Integer> entry : amounts.entrySet()) {
        JSONObject user = server.user(entry.getKey());
        JSONObject row = new JSONObject();
        row.put("zennolin_uid", entry.getKey());
        row.put("nickname", user.getString("nickname"));
        row.put("avatar", user.getString("avatar"));
        row.put("amount", String.valueOf(entry.getValue()));
        top.add(row);
      }
      top.sort(ChoiceRoutes.byNumber("amount"));
      return new ArrayList<>(top.subList(0, Math.min(10, top.size())));
    });
  }

  static JSONObject group(StubServer server, String groupId) {
    JSONObject group = server.find("journeys", "group_id", groupId);
    if (group == null) {
      throw new StubServer.ApiError("旅拍不存在");
    }
    return group;
  }

  static List<JSONObject> supports(StubServer server, String projectId) {
    List<JSONObject> rows = new ArrayList<>();
    for (JSONObject support : server.table("supports")) {
      if (projectId.equals(support.getString("project_id"))) {
        rows.add(support);
      }
    }
    return rows;
  }

  /** A project as the caller sees it: what it raised and its models with the follow state. */
  static JSONObject project(StubServer server, StubServer.Call call, JSONObject row) {
    JSONObject project = new JSONObject();
    for (String field : new String[] {"id", "group_id", "name", "description", "cover",
        "amount_wanted", "forward_count"}) {
      project.put(field, row.get(field));
    }
    int invested = 0;
    for (JSONObject support : supports(server, row.getString("id"))) {
      invested += ChoiceRoutes.toInt(support.getString("amount"));
    }
    project.put("amount_invested", String.valueOf(invested));
    List<JSONObject> models = new ArrayList<>();
    for (Object uid : row.getJSONArray("model_uids")) {
      models.add(ChoiceRoutes.person(server, call, server.user((String) uid)));
    }
    project.put("m", models);
    return project;
  }
}
