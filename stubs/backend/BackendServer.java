// Stands in for the app's backend server: the endpoints the app and its Android part call, on in-memory state.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.*;

public class BackendServer {
    static class User {
        String phone, password;
        int userid;
        boolean isNew = true;
        final List<JsonObject> inquiries = new ArrayList<>();
        final Map<Integer, Boolean> joined = new HashMap<>(); // activityId -> its popup was shown
    }

    private final HttpServer server;
    private final JsonObject data;
    private final Random random = new Random();
    private final Map<String, User> users = new HashMap<>(), tokens = new HashMap<>();
    private final Map<String, String> issued = new HashMap<>(), pending = new HashMap<>();
    private final List<JsonElement> feedback = new ArrayList<>(), events = new ArrayList<>();
    private int nextUserId = 10001, nextInquiryId = 1;

    private BackendServer(int port, Path dataFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        data = JsonParser.parseString(Files.readString(dataFile).replace("{base}", url())).getAsJsonObject();
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port, Path data) throws IOException { return new BackendServer(port, data); }
    public int port() { return server.getAddress().getPort(); }
    public String url() { return "http://127.0.0.1:" + port(); }
    public void stop() { server.stop(0); }
    public synchronized String codeFor(String phone) { return issued.get(phone); }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(Integer.getInteger("backend.port", 8765), Path.of(System.getProperty("backend.data", "stubs/backend/data.json")));
        System.out.println("backend at " + s.url());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        String type = "application/json;charset=utf-8";
        int code = 200;
        if (path.equals("/api/oaidConfig/cert")) {
            body = ("-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder(64, "\n".getBytes()).encodeToString(("oaid cert for " + url()).getBytes())
                    + "\n-----END CERTIFICATE-----\n").getBytes();
            type = "application/x-pem-file";
        } else if (path.startsWith("/download/") || path.startsWith("/static/")) {
            body = new byte[64 * 1024]; // a generated package or image file
            byte[] name = path.getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < body.length; i++) body[i] = name[i % name.length];
            type = "application/octet-stream";
        } else {
            JsonObject p = new JsonObject();
            form(p, ex.getRequestURI().getRawQuery());
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            boolean isJson = text.startsWith("{") || text.startsWith("[");
            JsonElement json = isJson ? JsonParser.parseString(text) : JsonNull.INSTANCE;
            if (!isJson) form(p, text);
            if (json.isJsonObject()) json.getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
            JsonObject out = answer(path, p, json, tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("token"))));
            if (out == null) { code = 404; out = fail("404", "接口不存在"); }
            body = out.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private JsonObject answer(String path, JsonObject p, JsonElement json, User user) {
        String rest;
        switch (path) {
            case "/api/user/sendYzmV2": case "/api/user/sendYzm": {
                String phone = s(p, "phone");
                if (!phone.matches("1\\d{10}")) return fail("1", "请输入正确的手机号码");
                String c = String.valueOf(1000 + random.nextInt(9000));
                issued.put(phone, c);
                pending.put(phone, c);
                System.out.println("code for " + phone + ": " + c);
                return ok("验证码已发送", null);
            }
            case "/api/user/sjyzmLoginV2": {
                String phone = s(p, "phone");
                if (!checkCode(phone, s(p, "verify_code"))) return fail("1", "验证码错误或已过期");
                User u = users.get(phone);
                if (u == null) {
                    users.put(phone, u = new User());
                    u.phone = phone;
                    u.userid = nextUserId++;
                } else u.isNew = false;
                return ok("登录成功", login(u));
            }
            case "/api/user/sjmmLogin": {
                User u = users.get(s(p, "phone"));
                if (u == null) return fail("1", "该手机号未注册，请使用验证码登录");
                if (u.password == null || !u.password.equals(s(p, "password"))) return fail("1", "手机号或密码错误");
                u.isNew = false;
                return ok("登录成功", login(u));
            }
            case "/api/user/forgetPassword": {
                String phone = s(p, "phone");
                User u = users.get(phone);
                if (u == null) return fail("1", "该手机号未注册");
                if (s(p, "password").isEmpty()) return fail("1", "请输入新密码");
                if (!checkCode(phone, s(p, "verify_code"))) return fail("1", "验证码错误或已过期");
                u.password = s(p, "password");
                return ok("密码设置成功", null);
            }
            case "/api/region/allCity": {
                JsonArray a = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("cities")) {
                    JsonObject c = new JsonObject();
                    c.add("name", e.getAsJsonObject().get("name"));
                    c.add("pinyin", e.getAsJsonObject().get("pinyin"));
                    a.add(c);
                }
                return ok("", a);
            }
            case "/order/vehicleCombine/listRecommend": return ok("", data.get("carTypes"));
            case "/api/agreement/list": return ok("", data.get("agreementList"));
            case "/api/appVersion/latest": return ok("", data.get("appVersion"));
            case "/biz/banner/list": {
                JsonArray a = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("banners"))
                    if (s(p, "adType").isEmpty() || s(e.getAsJsonObject(), "adType").equals(s(p, "adType"))) a.add(e);
                return ok("", a);
            }
            case "/api/appMatrixFeedback/add": {
                if (s(p, "content").isBlank()) return fail("1", "请填写反馈内容");
                JsonObject f = new JsonObject();
                f.addProperty("phone", user == null ? null : user.phone);
                f.addProperty("content", s(p, "content"));
                feedback.add(f);
                return ok("反馈成功", null);
            }
            case "/api/bury/collect": case "/api/bury/collectNoLogin": {
                for (JsonElement e : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
                    events.add(e);
                    System.out.println("event " + (e.isJsonObject() ? s(e.getAsJsonObject(), "eventName") : e));
                }
                return ok("", null);
            }
            case "/api/oaidConfig/getUrlV2": {
                JsonObject o = new JsonObject();
                o.addProperty("oaidCertUrl", url() + "/api/oaidConfig/cert");
                return ok("", o);
            }
        }
        if ((rest = after(path, "/api/agreement/info/")) != null) {
            JsonElement a = data.getAsJsonObject("agreements").get(rest);
            return a == null ? fail("1", "协议不存在") : ok("", a);
        }
        if (after(path, "/biz/appMatrixContactInfo/getByApp/") != null) return ok("", data.get("contact"));
        if (after(path, "/api/inquiryNameConfig/get/") != null) return ok("", data.get("buttonNames"));
        if ((rest = after(path, "/api/user/geocoder/")) != null) {
            String[] ll = rest.split(",");
            double lat, lng;
            try {
                lat = Double.parseDouble(ll.length == 2 ? ll[0] : s(p, "lat"));
                lng = Double.parseDouble(ll.length == 2 ? ll[1] : s(p, "lng"));
            } catch (NumberFormatException e) { return fail("1", "定位失败"); }
            String best = null;
            double bestD = Double.MAX_VALUE;
            for (JsonElement e : data.getAsJsonArray("cities")) {
                JsonObject c = e.getAsJsonObject();
                double dy = c.get("lat").getAsDouble() - lat, dx = (c.get("lng").getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
                if (dx * dx + dy * dy < bestD) { bestD = dx * dx + dy * dy; best = s(c, "name"); }
            }
            return ok("", new JsonPrimitive(best));
        }
        boolean needsUser = path.startsWith("/api/inquiry/") || path.startsWith("/couponActivity/") || path.startsWith("/api/coupon/");
        if (needsUser && user == null) return fail("401", "请先登录");
        switch (path) {
            case "/api/inquiry/submit": {
                String from = s(p, "originCity"), to = s(p, "destCity"), car = s(p, "carType");
                if (from.isEmpty() || to.isEmpty()) return fail("1", "请选择出发地和目的地");
                if (car.isEmpty()) return fail("1", "请选择车型");
                if (from.equals(to)) return fail("1", "出发地和目的地不能相同");
                JsonObject i = new JsonObject();
                i.addProperty("id", nextInquiryId++);
                i.addProperty("ctime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                for (String k : new String[]{"originCity", "destCity", "carType", "carTypeCode", "remark", "orderType", "orderSource"}) if (p.has(k)) i.add(k, p.get(k));
                user.inquiries.add(i);
                return ok("询价提交成功", null);
            }
            case "/api/inquiry/list": {
                JsonArray a = new JsonArray();
                for (int k = user.inquiries.size() - 1; k >= 0; k--) {
                    JsonObject i = user.inquiries.get(k), o = new JsonObject();
                    for (String f : new String[]{"id", "ctime", "originCity", "destCity", "carType"}) o.add(f, i.get(f));
                    a.add(o);
                }
                return ok("", a);
            }
            case "/couponActivity/autoJoin": {
                JsonArray a = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("couponActivities")) {
                    int id = e.getAsJsonObject().get("activityId").getAsInt();
                    if (e.getAsJsonObject().get("auto").getAsBoolean() && !user.joined.containsKey(id)) { user.joined.put(id, false); a.add(id); }
                }
                return ok("", a);
            }
            case "/couponActivity/showPop": {
                JsonArray a = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("couponActivities")) {
                    JsonObject act = e.getAsJsonObject(), o = new JsonObject();
                    if (!s(p, "bizType").isEmpty() && !s(act, "bizType").equals(s(p, "bizType"))) continue;
                    int id = act.get("activityId").getAsInt();
                    Boolean shown = user.joined.get(id);
                    o.addProperty("activityId", id);
                    o.addProperty("needPop", shown == null || !shown); // to claim, or credited but not shown yet
                    o.addProperty("status", shown == null ? 1 : 2);
                    o.add("background", act.get("background"));
                    o.add("coupons", act.get("coupons"));
                    if (shown != null) user.joined.put(id, true);
                    a.add(o);
                }
                return ok("", a);
            }
            case "/api/coupon/largeHandcart/getCanCouponNum": {
                int count = 0;
                int sum = 0;
                for (JsonElement e : data.getAsJsonArray("couponActivities")) {
                    if (!user.joined.containsKey(e.getAsJsonObject().get("activityId").getAsInt())) continue;
                    for (JsonElement c : e.getAsJsonObject().getAsJsonArray("coupons")) {
                        JsonObject cp = c.getAsJsonObject();
                        if (cp.get("bizType").getAsInt() != 3) continue;
                        count += cp.get("couponCount").getAsInt();
                        if (cp.get("discountType").getAsInt() == 1) sum += cp.get("discountAmount").getAsInt() * cp.get("couponCount").getAsInt();
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("count", count);
                o.addProperty("deductibleMoneySum", sum);
                return ok("", o);
            }
        }
        if ((rest = after(path, "/couponActivity/join/")) != null) {
            int id;
            try { id = Integer.parseInt(rest); } catch (NumberFormatException e) { return fail("1", "活动不存在"); }
            boolean known = false;
            for (JsonElement e : data.getAsJsonArray("couponActivities")) known |= e.getAsJsonObject().get("activityId").getAsInt() == id;
            if (!known) return fail("1", "活动不存在");
            if (user.joined.containsKey(id)) return fail("1", "您已领取过该活动的优惠券");
            user.joined.put(id, true);
            return ok("领取成功", null);
        }
        return null;
    }

    private boolean checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(pending.get(phone))) return false;
        pending.remove(phone);
        return true;
    }

    private JsonObject login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        JsonObject o = new JsonObject();
        o.addProperty("jwt", token);
        o.addProperty("userid", u.userid);
        o.addProperty("pic", url() + "/static/avatar.png");
        o.addProperty("nickname", "用户" + u.phone.substring(7));
        o.addProperty("showname", "用户" + u.phone.substring(7));
        for (String k : new String[]{"auth_status", "is_service_staff", "enterprise_auth_status", "msg_type", "isDeposit", "isWhiteOrder", "signContractType"}) o.addProperty(k, 0);
        o.addProperty("user_role", 1);
        o.addProperty("type", 1);
        o.addProperty("tag", "");
        o.addProperty("phone", u.phone);
        o.addProperty("isNew", u.isNew ? 1 : 0);
        o.addProperty("isNeedSetLoginPassword", u.password == null ? 1 : 0);
        o.addProperty("contactPhone", u.phone);
        return o;
    }

    private static void form(JsonObject p, String q) {
        if (q != null) for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.addProperty(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static String after(String path, String prefix) {
        return path.startsWith(prefix) && path.length() > prefix.length() ? path.substring(prefix.length()) : null;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    private static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = fail("0", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject fail(String status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }
}
