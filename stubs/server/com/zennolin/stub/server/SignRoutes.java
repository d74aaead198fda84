/*
 * Stand-in backend (see StubServer): daily sign-ins (table signins: {id, uid, year, month, day,
 * dateline, xiuqiu, credits, is_have_prize, prize}). A sign-in, once a day, gives 1 秀球 and 5 秀币;
 * every 7th of a month 5 秀球 more as its prize. Seed rows give their day as days_ago, made a date
 * when the server starts, so the seed stays recent.
 */
package com.zennolin.stub.server;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class SignRoutes {

  static final int XIUQIU = 1;
  static final int CREDITS = 5;
  static final int PRIZE_EVERY = 7;
  static final int PRIZE_XIUQIU = 5;

  static void register(final StubServer server) {
    LocalDate today = LocalDate.now();
    for (JSONObject row : server.table("signins")) {
      if (row.containsKey("days_ago")) {
        setDay(row, today.minusDays(row.getIntValue("days_ago")));
        row.remove("days_ago");
      }
    }
    for (JSONObject user : server.table("users")) {
      String uid = user.getString("zennolin_uid");
      user.put("is_sign", signedOn(server, uid, today) ? "1" : "0");
      for (JSONObject row : server.table("signins")) {
        if (uid.equals(row.getString("uid")) && (!user.containsKey("first_sign")
            || "0".equals(user.getString("first_sign"))
            || row.getLongValue("dateline") < user.getLongValue("first_sign"))) {
          user.put("first_sign", row.getString("dateline"));
        }
      }
    }
    server.on("sign/list", call -> {
      String[] parts = call.required("month").split("-");
      int year;
      int month;
      try {
        year = Integer.parseInt(parts[0]);
        month = Integer.parseInt(parts[1]);
      } catch (RuntimeException e) {
        throw new StubServer.ApiError("月份格式不对");
      }
      if (parts.length != 2 || month < 1 || month > 12) {
        throw new StubServer.ApiError("月份格式不对");
      }
      call.user.put("is_sign", signedOn(server, call.uid(), LocalDate.now()) ? "1" : "0");
      return withTotals(month(server, call.uid(), year, month));
    });
    server.on("sign/add", call -> {
      LocalDate day = LocalDate.now();
      if (signedOn(server, call.uid(), day)) {
        throw new StubServer.ApiError("今天已经签到过了");
      }
      List<JSONObject> month = month(server, call.uid(), day.getYear(), day.getMonthValue());
      boolean prize = (month.size() + 1) % PRIZE_EVERY == 0;
      int xiuqiu = XIUQIU + (prize ? PRIZE_XIUQIU : 0);
      JSONObject row = new JSONObject();
      row.put("id", server.newId());
      row.put("uid", call.uid());
      setDay(row, day);
      row.put("xiuqiu", String.valueOf(xiuqiu));
      row.put("credits", String.valueOf(CREDITS));
      row.put("is_have_prize", prize ? "1" : "0");
      row.put("prize", prize ? "秀球×" + PRIZE_XIUQIU : "");
      server.table("signins").add(row);
      add(call.user, "xiuqiu", xiuqiu);
      add(call.user, "xiuqiu_sign", xiuqiu);
      add(call.user, "credits_sign", CREDITS);
      add(call.user, "credits", CREDITS);
      call.user.put("is_sign", "1");
      if (!call.user.containsKey("first_sign") || "0".equals(call.user.getString("first_sign"))) {
        call.user.put("first_sign", row.getString("dateline"));
      }
      month.add(row);
      List<JSONObject> rows = withTotals(month);
      JSONObject answer = rows.get(rows.size() - 1);
      answer.put("sign_time", day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth());
      answer.put("sign_count", String.valueOf(rows.size()));
      return answer;
    });
  }

  private static void setDay(JSONObject row, LocalDate day) {
    row.put("year", String.valueOf(day.getYear()));
    row.put("month", String.valueOf(day.getMonthValue()));
    row.put("day", String.valueOf(day.getDayOfMonth()));
    row.put("dateline", String.valueOf(day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()));
  }

  private static boolean signedOn(StubServer server, String uid, LocalDate day) {
    return !days(server, uid, day.getYear(), day.getMonthValue(), day.getDayOfMonth()).isEmpty();
  }

  /** The user's records of a month, by day. */
  private static List<JSONObject> month(StubServer server, String uid, int year, int month) {
    return days(server, uid, year, month, 0);
  }

  private static List<JSONObject> days(StubServer server, String uid, int year, int month, int day) {
    List<JSONObject> rows = new ArrayList<>();
    for (JSONObject row : server.table("signins")) {
      if (uid.equals(row.getString("uid")) && row.getIntValue("year") == year
          && row.getIntValue("month") == month && (day == 0 || row.getIntValue("day") == day)) {
        rows.add(row);
      }
    }
    rows.sort((a, b) -> Integer.compare(a.getIntValue("day"), b.getIntValue("day")));
    return rows;
  }

  /** Copies of the month's records, each with the month's totals. */
  private static List<JSONObject> withTotals(List<JSONObject> month) {
    int xiuqiu = 0;
    int credits = 0;
    for (JSONObject row : month) {
      xiuqiu += row.getIntValue("xiuqiu");
      credits += row.getIntValue("credits");
    }
    List<JSONObject> rows = new ArrayList<>();
    for (JSONObject row : month) {
      JSONObject copy = new JSONObject(new HashMap<>(row));
      copy.put("this_month_sign", String.valueOf(month.size()));
      copy.put("this_month_xiuqiu", String.valueOf(xiuqiu));
      copy.put("this_month_credits", String.valueOf(credits));
      rows.add(copy);
    }
    return rows;
  }

  private static void add(JSONObject user, String field, int amount) {
    String value = user.getString(field);
    int now = value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    user.put(field, String.valueOf(now + amount));
  }
}
