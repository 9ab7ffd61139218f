// Stand-in for the app's API server, which is not available: a small working replacement written
// for this project, answering from its data file (stubs/server/shopguide-data.json).
package com.obrinor.shoppingguide.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's API server (not available): a small working replacement for tests and the start example.
 * Every request is a form POST to /api; every value but sign is Base64 of its text, sign is the MD5 of the
 * other fields sorted by key ("key=value&..." with the values as sent). Answers are computed from the data file.
 */
public class ApiStubServer {

    public interface Route {
        Object handle(Map<String, String> fields, String userId);
    }

    private static final String EDITOR_PATH = "editor";
    private final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final List<String> requestedRoutes = new CopyOnWriteArrayList<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer server;

    public ApiStubServer(File dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        routes.put("home/agg-class", this::aggClass);
        routes.put("ddq/rounds", this::ddqRounds);
        routes.put("ddq/goods", this::ddqGoods);
        routes.put("search/hot-words", this::hotWords);
        routes.put("search/category-words", this::categoryWords);
        routes.put("search/related-words", this::relatedWords);
        routes.put("goods/list", this::goodsList);
        routes.put("editor/url", this::editorUrl);
        routes.put("pin/groups", this::pinGroups);
        routes.put("pin/goods", this::pinGoods);
        routes.put("home/module", this::homeModule);
        routes.put("home/coupon-times", this::couponTimes);
        routes.put("home/pick", this::pick);
        routes.put("user/login", this::login);
        routes.put("user/goods", this::userGoods);
        routes.put("user/favourites/delete", this::deleteFavourites);
        routes.put("user/info", this::userInfo);
        routes.put("user/password", this::password);
        routes.put("app/config", this::appConfig);
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api", this::serve);
        server.createContext("/" + EDITOR_PATH, this::serveEditor);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public List<String> getRequestedRoutes() {
        return new ArrayList<>(requestedRoutes);
    }

    // For the login route: a new token for the user.
    String issueToken(String userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try {
            answer = answer(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            answer = reply(1, e.getMessage(), null);
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String body) {
        // fields as sent (Base64), sorted by key for the signature
        Map<String, String> sent = new TreeMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            sent.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        String sign = sent.remove("sign");
        StringBuilder signed = new StringBuilder();
        Map<String, String> fields = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : sent.entrySet()) {
            if (signed.length() > 0) {
                signed.append('&');
            }
            signed.append(entry.getKey()).append('=').append(entry.getValue());
            fields.put(entry.getKey(), new String(Base64.getDecoder().decode(entry.getValue()), StandardCharsets.UTF_8));
        }
        String r = fields.get("r");
        if (r != null) {
            requestedRoutes.add(r);
        }
        if (sign == null || !sign.equals(md5(signed.toString()))) {
            return reply(1, "bad sign", null);
        }
        Route route = r == null ? null : routes.get(r);
        if (route == null) {
            return reply(1, "unknown route", null);
        }
        String token = fields.get("token");
        String userId = token == null ? null : tokens.get(token);
        return reply(0, "", gson.toJsonTree(route.handle(fields, userId)));
    }

    private JsonObject reply(int status, String msg, JsonElement payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("msg", msg);
        reply.add("data", payload);
        return reply;
    }

    // home/agg-class: the categories whose type is the requested one, in file order
    private Object aggClass(Map<String, String> fields, String userId) {
        String type = fields.get("type");
        if (type == null) {
            throw new IllegalArgumentException("missing type");
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            if (!type.equals(category.get("type").getAsString())) {
                continue;
            }
            JsonObject item = new JsonObject();
            for (String key : new String[]{"cid", "name", "banner", "jump_type", "jump_value", "sub_class"}) {
                item.add(key, category.get(key));
            }
            list.add(item);
        }
        return list;
    }

    // goods/list: the goods of category cid ("" = all, or a 9.9 entry's tag), ordered by sort (0 file order, 1 sales,
    // 2 price up, 3 price down), one page of them
    private Object goodsList(Map<String, String> fields, String userId) {
        String cid = fields.getOrDefault("cid", "");
        double maxPrice = Double.MAX_VALUE;
        // a 9.9 entry's tag: the goods of its category (jump_value, "" = all) priced 9.9 or less
        JsonObject nine = module("nine_nav");
        for (JsonElement entry : nine == null ? new JsonArray() : nine.getAsJsonArray("module_data")) {
            if (entry.getAsJsonObject().get("id").getAsString().equals(cid)) {
                cid = entry.getAsJsonObject().get("jump_value").getAsString();
                maxPrice = 9.9;
                break;
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject goods : goods()) {
            if ((cid.isEmpty() || cid.equals(goods.get("cid").getAsString()))
                    && goods.get("price").getAsDouble() <= maxPrice) {
                list.add(goods);
            }
        }
        String sort = fields.getOrDefault("sort", "0");
        if (sort.equals("1")) {
            list.sort((a, b) -> b.get("sales").getAsInt() - a.get("sales").getAsInt());
        } else if (sort.equals("2") || sort.equals("3")) {
            list.sort((a, b) -> Double.compare(a.get("price").getAsDouble(), b.get("price").getAsDouble()));
            if (sort.equals("3")) {
                java.util.Collections.reverse(list);
            }
        }
        return page(list, fields);
    }

    // editor/url: the editor page's path under the base url
    private Object editorUrl(Map<String, String> fields, String userId) {
        return EDITOR_PATH;
    }

    // GET /editor: the editor page, a list of the goods with title, price and coupon
    private void serveEditor(HttpExchange exchange) throws IOException {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><ul>");
        for (JsonObject goods : goods()) {
            html.append("<li>").append(goods.get("title").getAsString()).append(" ¥")
                    .append(goods.get("price").getAsString()).append(" -").append(goods.get("coupon_value").getAsString())
                    .append("</li>");
        }
        byte[] bytes = html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // search/hot-words: the hot words of the data file, in file order
    private Object hotWords(Map<String, String> fields, String userId) {
        return data.getAsJsonArray("hot_words");
    }

    // search/category-words: the names of the categories of type 0, as words
    private Object categoryWords(Map<String, String> fields, String userId) {
        List<Map<String, String>> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            if (category.get("type").getAsString().equals("0")) {
                list.add(java.util.Collections.singletonMap("name", category.get("name").getAsString()));
            }
        }
        return list;
    }

    // search/related-words: the hot words, then the goods titles, containing keyword (at most 10)
    private Object relatedWords(Map<String, String> fields, String userId) {
        String keyword = fields.getOrDefault("keyword", "");
        if (keyword.isEmpty()) {
            throw new IllegalArgumentException("missing keyword");
        }
        java.util.Set<String> words = new java.util.LinkedHashSet<>();
        for (JsonElement element : data.getAsJsonArray("hot_words")) {
            words.add(element.getAsJsonObject().get("name").getAsString());
        }
        for (JsonObject goods : goods()) {
            words.add(goods.get("title").getAsString());
        }
        List<Map<String, String>> list = new ArrayList<>();
        for (String word : words) {
            if (word.contains(keyword) && list.size() < 10) {
                list.add(java.util.Collections.singletonMap("name", word));
            }
        }
        return list;
    }

    // ddq/rounds: the rounds of the data file, two hours apart; offset 0 is the one running now
    private Object ddqRounds(Map<String, String> fields, String userId) {
        long now = System.currentTimeMillis() / 1000;
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("ddq_rounds")) {
            int offset = element.getAsJsonObject().get("offset").getAsInt();
            long time = now / 7200 * 7200 + offset * 7200L;
            String round = new SimpleDateFormat("HH:mm").format(new Date(time * 1000));
            JsonObject item = new JsonObject();
            item.addProperty("round", round);
            item.addProperty("round_show", round + (offset < 0 ? " 已开抢" : offset == 0 ? " 抢购中" : " 即将开始"));
            item.addProperty("status", offset < 0 ? 0 : offset == 0 ? 1 : 2);
            item.addProperty("round_time", time);
            list.add(item);
        }
        return list;
    }

    // ddq/goods: the goods of the round starting at round_time (a time ddq/rounds gave)
    private Object ddqGoods(Map<String, String> fields, String userId) {
        long roundTime = Long.parseLong(fields.get("round_time"));
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement element : data.getAsJsonArray("ddq_rounds")) {
            JsonObject round = element.getAsJsonObject();
            if (now / 7200 * 7200 + round.get("offset").getAsInt() * 7200L != roundTime) {
                continue;
            }
            JsonArray list = new JsonArray();
            for (JsonElement id : round.getAsJsonArray("goods")) {
                for (JsonObject goods : goods()) {
                    if (goods.get("id").equals(id)) {
                        JsonObject item = new JsonObject();
                        item.add("id", id);
                        item.add("goods_id", id);
                        item.add("title", goods.get("title"));
                        item.add("image", goods.get("pic"));
                        item.addProperty("price", goods.get("price").getAsString());
                        item.addProperty("coupon_value", goods.get("coupon_value").getAsString());
                        item.addProperty("sell_num", goods.get("sales").getAsString());
                        item.addProperty("start_time", roundTime);
                        list.add(item);
                    }
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("current_round", new SimpleDateFormat("HH:mm").format(new Date(roundTime * 1000)));
            answer.addProperty("is_started", roundTime <= now ? 1 : 0);
            answer.add("list", list);
            return answer;
        }
        throw new IllegalArgumentException("no such round");
    }

    // pin/groups: the pin groups (name and banner, "" for none), in file order
    private Object pinGroups(Map<String, String> fields, String userId) {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("pin_groups")) {
            JsonObject item = new JsonObject();
            item.add("name", element.getAsJsonObject().get("name"));
            item.add("banner", element.getAsJsonObject().get("banner"));
            list.add(item);
        }
        return list;
    }

    // pin/goods: the goods of the group at position (from 0), in the group's order
    private Object pinGoods(Map<String, String> fields, String userId) {
        JsonArray groups = data.getAsJsonArray("pin_groups");
        int position = Integer.parseInt(fields.getOrDefault("position", "-1"));
        if (position < 0 || position >= groups.size()) {
            throw new IllegalArgumentException("no such group");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : groups.get(position).getAsJsonObject().getAsJsonArray("goods")) {
            for (JsonObject goods : goods()) {
                if (goods.get("id").equals(id)) {
                    list.add(goods);
                }
            }
        }
        return list;
    }

    // home/module: the home module named by the field name (float, nine_nav)
    private Object homeModule(Map<String, String> fields, String userId) {
        JsonObject module = module(fields.get("name"));
        if (module == null) {
            throw new IllegalArgumentException("no such module");
        }
        return module;
    }

    // the home module of this name, null when the data file has none
    private JsonObject module(String name) {
        for (JsonElement element : data.has("home_modules") ? data.getAsJsonArray("home_modules") : new JsonArray()) {
            if (element.getAsJsonObject().get("module_name").getAsString().equals(name)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    // home/coupon-times: the pick rounds, newest first, each with the coupons of its goods
    private Object couponTimes(Map<String, String> fields, String userId) {
        List<Map<String, Object>> slots = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("pick_rounds")) {
            long time = element.getAsJsonObject().get("time").getAsLong();
            slots.add(Map.of("time", time, "coupon_num", (long) roundSaving(roundGoods(time + ""))));
        }
        slots.sort((a, b) -> Long.compare((Long) b.get("time"), (Long) a.get("time")));
        return Map.of("total_saving", slots);
    }

    // home/pick: the goods of the round whose time is the field round, and their coupons' sum as the saving
    private Object pick(Map<String, String> fields, String userId) {
        List<JsonObject> list = roundGoods(fields.getOrDefault("round", ""));
        return Map.of("list", list, "saving", (long) roundSaving(list));
    }

    private List<JsonObject> roundGoods(String time) {
        for (JsonElement element : data.getAsJsonArray("pick_rounds")) {
            if (element.getAsJsonObject().get("time").getAsString().equals(time)) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement id : element.getAsJsonObject().getAsJsonArray("goods")) {
                    for (JsonObject goods : goods()) {
                        if (goods.get("id").getAsString().equals(id.getAsString())) {
                            list.add(goods);
                        }
                    }
                }
                return list;
            }
        }
        throw new IllegalArgumentException("no such round");
    }

    private static double roundSaving(List<JsonObject> list) {
        double saving = 0;
        for (JsonObject goods : list) {
            saving += goods.get("coupon_value").getAsDouble();
        }
        return saving;
    }

    // user/login: the user whose account and password match, with a new token
    private Object login(Map<String, String> fields, String userId) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("account").getAsString().equals(fields.get("account"))
                    && user.get("password").getAsString().equals(fields.get("password"))) {
                JsonObject answer = new JsonObject();
                for (String key : new String[]{"id", "nickname", "avatar"}) {
                    answer.add(key, user.get(key));
                }
                answer.addProperty("token", issueToken(user.get("id").getAsString()));
                return answer;
            }
        }
        throw new IllegalArgumentException("账号或密码错误");
    }

    // user/goods: the goods of the user's list (favourites or browsed), in the list's order
    private Object userGoods(Map<String, String> fields, String userId) {
        String name = fields.getOrDefault("list", "");
        if (!name.equals("favourites") && !name.equals("browsed")) {
            throw new IllegalArgumentException("unknown list");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : user(userId).getAsJsonArray(name)) {
            for (JsonObject goods : goods()) {
                if (goods.get("id").equals(id)) {
                    list.add(goods);
                }
            }
        }
        return list;
    }

    // user/favourites/delete: removes the goods ids (comma separated) from the user's favourites
    private Object deleteFavourites(Map<String, String> fields, String userId) {
        List<String> ids = java.util.Arrays.asList(fields.getOrDefault("ids", "").split(","));
        JsonArray favourites = user(userId).getAsJsonArray("favourites");
        for (int i = favourites.size() - 1; i >= 0; i--) {
            if (ids.contains(favourites.get(i).getAsString())) {
                favourites.remove(i);
            }
        }
        return null;
    }

    // user/info: the user's nickname, avatar and saved money
    private Object userInfo(Map<String, String> fields, String userId) {
        JsonObject user = user(userId);
        JsonObject answer = new JsonObject();
        for (String key : new String[]{"id", "nickname", "avatar", "saved_money"}) {
            answer.add(key, user.get(key));
        }
        return answer;
    }

    // user/password: the user's new password
    private Object password(Map<String, String> fields, String userId) {
        user(userId).addProperty("password", fields.get("password"));
        return null;
    }

    // app/config: share text, newest version and its download; with code, that page's address
    // (a user's page, such as the cart, carries the user id)
    private Object appConfig(Map<String, String> fields, String userId) {
        JsonObject config = data.getAsJsonObject("app_config");
        JsonObject answer = new JsonObject();
        for (String key : new String[]{"share_text", "version_name", "download_url"}) {
            answer.add(key, config.get(key));
        }
        if (fields.containsKey("code")) {
            JsonElement url = config.getAsJsonObject("pages").get(fields.get("code"));
            if (url == null) {
                throw new IllegalArgumentException("unknown page");
            }
            String address = url.getAsString();
            if (address.contains("{user}")) {
                address = address.replace("{user}", user(userId).get("id").getAsString());
            }
            answer.addProperty("url", address);
        }
        return answer;
    }

    // the goods of the data file, in file order
    private List<JsonObject> goods() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("goods")) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    // the user of the data file with this id; status 1 when there is none (not logged in)
    private JsonObject user(String userId) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(userId)) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("not logged in");
    }

    // one page of the list: fields page (from 1, default 1) and page_size (default 20)
    private static List<JsonObject> page(List<JsonObject> list, Map<String, String> fields) {
        int page = Integer.parseInt(fields.getOrDefault("page", "1"));
        int size = Integer.parseInt(fields.getOrDefault("page_size", "20"));
        int from = Math.min((page - 1) * size, list.size());
        return new ArrayList<>(list.subList(from, Math.min(from + size, list.size())));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dataFile = new File(args.length > 1 ? args[1] : "stubs/server/shopguide-data.json");
        ApiStubServer server = new ApiStubServer(dataFile);
        server.start(port);
        System.out.println(server.getBaseUrl());
    }
}
