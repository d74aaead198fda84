/*
 * Stand-in for the app's backend server, which can't be had: a small HTTP server (JDK HttpServer)
 * that keeps its data in memory, loaded from the seed files in stubs/server/seed (one JSON array a
 * table), and does the work of each call the app's presenters make. Every answer is the envelope
 * {"code":0,"msg":"","data":...}; an error answer has a code other than 0 and its text in msg.
 * The caller is the user whose token comes in the "token" header.
 */
package com.zennolin.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

  public static final int PAGE_SIZE = 10;

  /** One call's work: its answer's data, or an ApiError. */
  public interface Route {
    Object handle(Call call);
  }

  /** An error answer with its message. */
  public static class ApiError extends RuntimeException {
    public ApiError(String msg) {
      super(msg);
    }
  }

  /** One request: its form or query fields and the signed-in caller. */
  public static class Call {
    public final Map<String, String> params;
    public final JSONObject user;

    Call(Map<String, String> params, JSONObject user) {
      this.params = params;
      this.user = user;
    }

    public String param(String name) {
      return params.get(name);
    }

    /** A field that must be there and not empty. */
    public String required(String name) {
      String value = params.get(name);
      if (value == null || value.trim().isEmpty()) {
        throw new ApiError("缺少参数 " + name);
      }
      return value;
    }

    public int intParam(String name, int def) {
      String value = params.get(name);
      return value == null || value.isEmpty() ? def : Integer.parseInt(value);
    }

    public String uid() {
      return user.getString("zennolin_uid");
    }
  }

  private final Map<String, List<JSONObject>> tables = new HashMap<>();
  private final Map<String, Route> routes = new HashMap<>();
  private HttpServer server;
  private long nextId = 1000;

  public StubServer(File seedDir) throws IOException {
    File[] files = seedDir.listFiles();
    if (files != null) {
      for (File file : files) {
        if (file.getName().endsWith(".json")) {
          String name = file.getName().substring(0, file.getName().length() - 5);
          String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
          tables.put(name, JSONArray.parseArray(json, JSONObject.class));
        }
      }
    }
    UserRoutes.register(this);
    FeedRoutes.register(this);
    IncomeRoutes.register(this);
    ProfileRoutes.register(this);
    ChoiceRoutes.register(this);
    JourneyRoutes.register(this);
    ChatRoutes.register(this);
    OrderRoutes.register(this);
    CollectRoutes.register(this);
    CreditRoutes.register(this);
    ChargeRoutes.register(this);
    RewardRoutes.register(this);
    AccountRoutes.register(this);
    TeamRoutes.register(this);
    FansRoutes.register(this);
    TaotuRoutes.register(this);
    SignRoutes.register(this);
    ApplyRoutes.register(this);
  }

  /** The server over the seed files of this checkout. */
  public StubServer() throws IOException {
    this(new File(System.getProperty("stub.seed", "stubs/server/seed")));
  }

  public void on(String path, Route route) {
    routes.put(path, route);
  }

  public List<JSONObject> table(String name) {
    List<JSONObject> rows = tables.get(name);
    if (rows == null) {
      rows = new ArrayList<>();
      tables.put(name, rows);
    }
    return rows;
  }

  /** The first row of a table whose field has the value, or null. */
  public JSONObject find(String table, String field, String value) {
    for (JSONObject row : table(table)) {
      if (value != null && value.equals(row.getString(field))) {
        return row;
      }
    }
    return null;
  }

  public JSONObject user(String uid) {
    JSONObject user = find("users", "zennolin_uid", uid);
    if (user == null) {
      throw new ApiError("用户不存在");
    }
    return user;
  }

  /** A user as others may see it: without its password and token. */
  public static JSONObject publicUser(JSONObject user) {
    JSONObject copy = new JSONObject(new HashMap<>(user));
    copy.remove("password");
    copy.remove("token");
    return copy;
  }

  public synchronized String newId() {
    return String.valueOf(nextId++);
  }

  /** One page of rows, with where it stands: {"list":[...],"page":{curr_page,total_page}}. */
  public static JSONObject page(List<?> rows, int page) {
    int total = Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
    int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
    int to = Math.min(rows.size(), from + PAGE_SIZE);
    JSONObject pageBean = new JSONObject();
    pageBean.put("curr_page", page);
    pageBean.put("total_page", total);
    JSONObject result = new JSONObject();
    result.put("list", new ArrayList<>(rows.subList(from, to)));
    result.put("page", pageBean);
    return result;
  }

  /** Starts on 127.0.0.1 at the port (0 for a free one) and gives the port. */
  public int start(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", this::serve);
    server.start();
    return server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  private void serve(HttpExchange exchange) throws IOException {
    JSONObject answer = new JSONObject();
    try {
      Map<String, String> params = new HashMap<>();
      parseForm(exchange.getRequestURI().getRawQuery(), params);
      parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
      String path = exchange.getRequestURI().getPath().substring(1);
      Route route = routes.get(path);
      if (route == null) {
        throw new ApiError("没有这个接口 " + path);
      }
      String token = exchange.getRequestHeaders().getFirst("token");
      JSONObject user = find("users", "token", token);
      if (user == null) {
        throw new ApiError("请先登录");
      }
      Object data;
      synchronized (this) {
        data = route.handle(new Call(params, user));
      }
      answer.put("code", 0);
      answer.put("msg", "");
      answer.put("data", data);
    } catch (ApiError e) {
      answer.put("code", 1);
      answer.put("msg", e.getMessage());
    }
    byte[] body = JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect)
        .getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(200, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  private static void parseForm(String form, Map<String, String> params) throws IOException {
    if (form == null || form.isEmpty()) {
      return;
    }
    for (String pair : form.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
      }
    }
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    for (int n; (n = in.read(buffer)) > 0; ) {
      out.write(buffer, 0, n);
    }
    return out.toByteArray();
  }

  /** Runs the server on the given port (8080 when none is given) until it is stopped. */
  public static void main(String[] args) throws IOException {
    int port = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("stub server on 127.0.0.1:" + port);
  }
}
