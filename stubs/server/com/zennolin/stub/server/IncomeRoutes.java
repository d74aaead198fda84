/*
 * Stand-in backend (see StubServer): the signed-in user's credit ledger (table credit_logs, one
 * record per credit movement with its action code), listed by action codes with the user's
 * totals, and withdrawals (action code 6) to a bound payout account (table payout_accounts).
 */
package com.zennolin.stub.server;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class IncomeRoutes {

  /** The action codes that are income (the 收入 screen's 全部). */
  static final Set<String> INCOME_CODES = new HashSet<>(Arrays.asList(
      "1", "2", "3", "8", "9", "10", "12", "31", "50", "51", "52", "60", "72", "73", "82", "87",
      "89"));
  static final String WITHDRAW_CODE = "6";
  static final int WITHDRAWALS_A_MONTH = 3;
  /** Credits for one yuan. */
  static final int CREDITS_A_YUAN = 10;

  static void register(final StubServer server) {
    server.on("income/list", call -> {
      Set<String> codes = new HashSet<>(Arrays.asList(call.required("actions").split(",")));
      List<JSONObject> rows = new ArrayList<>();
      for (JSONObject log : logsOf(server, call.uid())) {
        if (codes.contains(log.getString("action_code"))) {
          rows.add(log);
        }
      }
      rows.sort((a, b) -> Long.compare(b.getLongValue("dateline"), a.getLongValue("dateline")));
      JSONObject result = StubServer.page(rows, call.intParam("page", 1));
      long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
      long inTreatment = 0, paid = 0, incomeToday = 0, incomeTotal = 0;
      for (JSONObject log : logsOf(server, call.uid())) {
        String code = log.getString("action_code");
        if (WITHDRAW_CODE.equals(code)) {
          if ("0".equals(log.getString("status"))) {
            inTreatment += log.getLongValue("money");
          } else {
            paid += log.getLongValue("money");
          }
        } else if (INCOME_CODES.contains(code)) {
          incomeTotal += log.getLongValue("credits");
          if (log.getLongValue("dateline") >= today) {
            incomeToday += log.getLongValue("credits");
          }
        }
      }
      result.put("withdraw_in_treatment", String.valueOf(inTreatment));
      result.put("withdraw_success", String.valueOf(paid));
      result.put("income_today", String.valueOf(incomeToday));
      result.put("income_total", String.valueOf(incomeTotal));
      return result;
    });
    server.on("withdraw/info", call -> {
      List<JSONObject> accounts = accountsOf(server, call.uid());
      JSONObject info = new JSONObject();
      info.put("have_count", withdrawalsLeft(server, call.uid()));
      info.put("withdraw_count", String.valueOf(withdrawable(call.user)));
      info.put("account", accounts.isEmpty() ? noAccount() : accounts.get(0));
      info.put("account_list", accounts);
      return info;
    });
    server.on("withdraw/apply", call -> {
      long amount;
      try {
        amount = Long.parseLong(call.required("amount").trim());
      } catch (NumberFormatException e) {
        throw new StubServer.ApiError("请输入正确的金额");
      }
      if (amount <= 0) {
        throw new StubServer.ApiError("请输入正确的金额");
      }
      if (withdrawalsLeft(server, call.uid()) <= 0) {
        throw new StubServer.ApiError("本月提现次数已用完");
      }
      List<JSONObject> accounts = accountsOf(server, call.uid());
      if (accounts.isEmpty()) {
        throw new StubServer.ApiError("请先绑定提现账号");
      }
      if (amount > withdrawable(call.user)) {
        throw new StubServer.ApiError("提现金额不能超过可提现金额");
      }
      long credits = amount * CREDITS_A_YUAN;
      call.user.put("credits", String.valueOf(call.user.getLongValue("credits") - credits));
      JSONObject account = accounts.get(0);
      JSONObject log = new JSONObject();
      log.put("id", server.newId());
      log.put("uid", call.uid());
      log.put("action_code", WITHDRAW_CODE);
      log.put("title", "提现到" + account.getString("bankname") + " ￥" + amount);
      log.put("credits", String.valueOf(credits));
      log.put("money", String.valueOf(amount));
      log.put("status", "0");
      log.put("dateline", String.valueOf(System.currentTimeMillis() / 1000));
      server.table("credit_logs").add(0, log);
      return "提现申请已提交，预计1-3个工作日到账";
    });
  }

  private static List<JSONObject> logsOf(StubServer server, String uid) {
    List<JSONObject> logs = new ArrayList<>();
    for (JSONObject log : server.table("credit_logs")) {
      if (uid.equals(log.getString("uid"))) {
        logs.add(log);
      }
    }
    return logs;
  }

  private static List<JSONObject> accountsOf(StubServer server, String uid) {
    List<JSONObject> accounts = new ArrayList<>();
    for (JSONObject account : server.table("payout_accounts")) {
      if (uid.equals(account.getString("uid"))) {
        accounts.add(account);
      }
    }
    return accounts;
  }

  /** Whole yuan the user's credits are worth. */
  private static long withdrawable(JSONObject user) {
    return Math.max(0, user.getLongValue("credits") / CREDITS_A_YUAN);
  }

  private static int withdrawalsLeft(StubServer server, String uid) {
    long monthStart = LocalDate.now().withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault())
        .toEpochSecond();
    int done = 0;
    for (JSONObject log : logsOf(server, uid)) {
      if (WITHDRAW_CODE.equals(log.getString("action_code"))
          && log.getLongValue("dateline") >= monthStart) {
        done++;
      }
    }
    return Math.max(0, WITHDRAWALS_A_MONTH - done);
  }

  private static JSONObject noAccount() {
    JSONObject account = new JSONObject();
    account.put("accountno", "");
    account.put("accountname", "");
    account.put("bankname", "");
    return account;
  }
}
