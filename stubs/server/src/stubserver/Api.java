// The stand-in server's endpoints (one per ApiService call): each answer is computed from the seed
// data (data/*.json) and the state kept while the server runs: users, tokens, SMS codes,
// comments, collections, reading history, subscriptions, points, votes, punches and records.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

class Api {

    /** One request: its parameters (query, form and multipart text), files and headers. */
    static class Req {
        String token, device, version, timestamp;
        final Map<String, String> p = new LinkedHashMap<>();
        final List<Object[]> files = new ArrayList<>();

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // Seed keys for the server's own use, not sent in list items.
    private static final String[] HIDDEN = {"ch", "sub", "body", "src", "caps", "topic", "cls", "officer", "ddh",
            "vote", "time", "pics", "summary", "classes", "kind", "shows", "password", "username", "phone", "uid", "z_id", "c_id", "a_id"};

    private final JsonObject d = new JsonObject();
    private final long start = now();
    private final Random random = new Random();
    private int seq = 1000;

    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<JsonObject> comments = new ArrayList<>();
    // Rows {uid, id, kind, time}: collections (kind 1 news/photos, 2 video, 3 paper) and reading
    // history (kind 1 news/photos, 2 video, 3 topic), newest first.
    private final List<JsonObject> collects = new ArrayList<>();
    private final List<JsonObject> visits = new ArrayList<>();
    private final Map<String, List<String>> chosen = new HashMap<>();
    private final Set<String> subscribed = new HashSet<>();
    private final Set<String> done = new HashSet<>();
    private final Map<String, Long> cleared = new HashMap<>();
    private final Map<String, Integer> counts = new HashMap<>();
    private final Map<String, Integer> searches = new HashMap<>();
    private final Map<String, Long> punches = new HashMap<>();
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private final List<byte[]> uploads = new ArrayList<>();
    private int splashes;
    // The article page with the app's NewsDetailConstant markers (data/article.html).
    private final String template;

    Api(Path dir) throws IOException {
        template = Files.readString(dir.resolve("article.html"));
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.json")) {
            for (Path f : files) {
                JsonParser.parseString(Files.readString(f)).getAsJsonObject().entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
            }
        }
        // Seed items get times going back from now in the order they are listed.
        for (String k : new String[]{"news", "messages", "pushes"}) {
            List<JsonObject> l = list(k);
            for (int i = 0; i < l.size(); i++) l.get(i).addProperty("time", start - (k.equals("news") ? 3600L : 86400L) * (i + 1));
        }
        for (JsonObject u : list("users")) users.put(num(u, "userId"), u);
        for (JsonObject c : list("comments")) {
            c.addProperty("id", ++seq);
            c.addProperty("time", start - 600);
            comments.add(c);
        }
    }

    synchronized JsonElement call(String path, Req r) {
        try {
            return route(path, r);
        } catch (Fail f) {
            return err(f.code, f.getMessage());
        }
    }

    synchronized String code(String phone) {
        return codes.get(phone);
    }

    /** What was recorded under kind (e.g. "projectComment"), oldest first, as JSON. */
    synchronized String records(String kind) {
        return StubServer.GSON.toJson(records.getOrDefault(kind, List.of()));
    }

    synchronized byte[] upload(String name) {
        int i = Integer.parseInt(name.replaceAll("\\..*", ""));
        return i < uploads.size() ? uploads.get(i) : null;
    }

    private JsonElement route(String path, Req r) {
        JsonObject u = me(r);
        int id = r.i("contentid", 0);
        return switch (path) {
            // Configuration, splash, update, area codes, the user-setting lists
            case "user/getUrlLink" -> ok(d.get("urls"));
            case "adv/loading" -> ok(list("splash").get(splashes++ % list("splash").size()));
            case "system/version" -> {
                JsonObject v = d.getAsJsonObject("update").deepCopy();
                v.addProperty("upgradeFlag", newer(str(v, "lastVersion"), r.version) ? 1 : 0);
                yield ok(v);
            }
            case "system/getArea" -> {
                for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("areas").entrySet()) {
                    if (!r.s("areaname").isEmpty() && r.s("areaname").startsWith(e.getKey())) yield ok(o("code", e.getValue()));
                }
                throw new Fail(-1, "未找到该地区");
            }
            case "user" -> o("code", 0, "msg", "成功", "data", d.get("settings"));
            case "user/getNewestActivity" -> ok(d.get("activity"));
            // Columns and subscriptions
            case "channel/city" -> ok(d.get("city"));
            case "channel/index" -> {
                JsonObject model = d.getAsJsonObject("models").getAsJsonObject(r.s("modelid"));
                if (model == null) throw new Fail(-1, "栏目不存在");
                Map<String, JsonObject> all = columns(model);
                // a city picked for the local column stays among the user's columns
                d.getAsJsonArray("city").forEach(c -> all.putIfAbsent(str(c.getAsJsonObject(), "channelId"), c.getAsJsonObject()));
                List<String> ids = new ArrayList<>(chosen.getOrDefault(key(r), List.of()));
                ids.retainAll(all.keySet());
                if (ids.isEmpty()) model.getAsJsonArray("user").forEach(e -> ids.add(e.getAsString()));
                JsonArray mine = new JsonArray();
                ids.forEach(c -> mine.add(all.get(c)));
                // the categories offer the columns the user has not taken
                JsonArray sub = new JsonArray();
                for (JsonElement cat : model.getAsJsonArray("sub")) {
                    JsonObject left = cat.getAsJsonObject().deepCopy();
                    JsonArray data = new JsonArray();
                    left.getAsJsonArray("data").forEach(c -> {
                        if (!ids.contains(str(c.getAsJsonObject(), "channelId"))) data.add(c);
                    });
                    left.add("data", data);
                    sub.add(left);
                }
                yield ok(o("main", mine, "user", mine, "sub", sub));
            }
            case "channel/saveChannel" -> {
                List<String> ids = new ArrayList<>();
                JsonParser.parseString(r.s("channelIdStr")).getAsJsonArray().forEach(e -> ids.add(str(e.getAsJsonObject(), "channelId")));
                chosen.put(key(r), ids);
                yield ok(null, "保存成功");
            }
            // News lists, details, topics, photo sets, search
            case "news/index" -> {
                String ch = r.s("categoryId"), sub = r.s("subId");
                long ts = r.timestamp == null ? 0 : Long.parseLong(r.timestamp);
                yield ok(page(items(n -> in(n, "ch", ch) && (sub.isEmpty() || num(n, "showType") == 13 || in(n, "sub", sub))
                        && (ts <= 0 || n.get("time").getAsLong() <= ts)), r));
            }
            case "news/newNum" -> ok(items(n -> in(n, "ch", r.s("channelId")) && n.get("time").getAsLong() > r.i("time", 0)).size());
            case "news/show", "news/showVideo" -> {
                JsonObject n = find(id);
                boolean video = path.endsWith("Video");
                visit(u, id, video ? "2" : "1");
                JsonObject v = o("data", html(n), "collect", collected(u, id, video ? "2" : "1"), "channelId", channel(n), "share", share(n));
                if (video) v.add("video", o("videoImg", firstPic(n), "videoUrl", str(n, "videoUrl"), "title", str(n, "title")));
                yield ok(v);
            }
            case "news/picture" -> {
                JsonObject n = find(id);
                visit(u, id, "1");
                JsonArray g = new JsonArray();
                JsonArray caps = n.has("caps") ? n.getAsJsonArray("caps") : new JsonArray();
                for (int i = 0; i < n.getAsJsonArray("pics").size(); i++) {
                    g.add(o("url", pic(n.getAsJsonArray("pics").get(i).getAsString()), "description", i < caps.size() ? caps.get(i) : ""));
                }
                yield ok(o("isCollect", collected(u, id, "1"), "channelId", channel(n), "share", share(n), "gallerys", g));
            }
            case "topic/topicList" -> ok(page(items(n -> num(n, "type") == 2
                    && (r.s("categoryId").equals("null") || r.s("categoryId").isEmpty() || in(n, "ch", r.s("categoryId")))), r));
            case "topic/index" -> {
                int tid = r.i("topicId", 0), cls = r.i("classfiyId", 0);
                JsonObject t = find(tid);
                if (r.i("page", 1) == 1) visit(u, tid, "3");
                List<JsonObject> l = items(n -> num(n, "topic") == tid && (cls <= 0 || num(n, "cls") == cls));
                yield ok(o("topicImageUrl", firstPic(t), "summary", str(t, "summary"), "shareEntity", share(t),
                        "classfiyList", t.get("classes"), "newsList", page(l, r)));
            }
            case "search/getSerchNews" -> {
                String k = r.s("keyword").toLowerCase(), type = r.s("type");
                if (!k.isEmpty()) searches.merge(r.s("keyword"), 1, Integer::sum);
                yield ok(page(items(n -> !k.isEmpty() && num(n, "contentid") > 0 && kind(n).equals(type)
                        && (str(n, "title") + str(n, "body")).toLowerCase().contains(k)), r));
            }
            case "search/hotSearch" -> {
                Map<String, Integer> hot = new HashMap<>(searches);
                d.getAsJsonObject("hot").entrySet().forEach(e -> hot.merge(e.getKey(), e.getValue().getAsInt(), Integer::sum));
                JsonArray a = new JsonArray();
                hot.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).limit(10).forEach(e -> a.add(e.getKey()));
                yield ok(a);
            }
            // Collections and reading history
            case "user/addCollect" -> {
                need(r);
                if (collected(u, r.i("newsId", 0), r.s("type"))) throw new Fail(-1, "已收藏");
                find(r.i("newsId", 0));
                collects.add(0, row(u, r.i("newsId", 0), r.s("type")));
                yield ok(null, "收藏成功");
            }
            case "news/iscollect" -> {
                need(r);
                if (!collected(u, id, r.s("type"))) throw new Fail(-1, "未收藏");
                yield ok(null, "已收藏");
            }
            case "user/deleteCollectByParams" -> {
                need(r);
                collects.removeIf(c -> mine(c, u, r.s("type")) && num(c, "id") == id);
                yield ok(null, "已取消收藏");
            }
            case "user/deleteCollect" -> {
                need(r);
                collects.removeIf(c -> mine(c, u, r.s("type")));
                yield ok(null, "已清空");
            }
            case "user/getNewsCollection" -> ok(page(rows(collects, need(r), r.s("type")), r));
            case "user/getNewsVisitLogList", "user/getCategoryVisitLogList" -> ok(page(rows(visits, need(r), r.s("type")), r));
            case "user/deleteAllNewsVisitLog", "user/deleteAllCategoryVisitLog" -> {
                need(r);
                visits.removeIf(c -> mine(c, u, r.s("type")));
                yield ok(null, "已清空");
            }
            // Comments, reports, feedback, tips, statistics, points
            case "comment/saveComment" -> {
                need(r);
                if (r.s("content").isEmpty()) throw new Fail(-1, "评论内容不能为空");
                find(id);
                comments.add(o("id", ++seq, "contentid", id, "uid", num(u, "userId"), "content", r.s("content"),
                        "parentId", r.i("parentId", 0), "city", r.s("userCity"), "time", now()));
                yield ok(null, "评论成功");
            }
            case "user/reportNews" -> record("report", r, "举报成功，我们会尽快处理");
            case "user/addUserFeedback" -> {
                if (r.s("content").isEmpty()) throw new Fail(-1, "请填写反馈内容");
                yield record("feedback", r, "感谢您的反馈");
            }
            case "user/newsBroke" -> {
                if (r.s("title").isEmpty() || r.s("title").equals("null")) throw new Fail(-1, "请填写标题");
                yield record("broke", r, "爆料成功，感谢您的线索");
            }
            case "stats/index", "stats/share" -> record(path, r, "成功");
            case "stats/video" -> {
                counts.merge("hits" + id, 1, Integer::sum);
                yield record(path, r, "成功");
            }
            case "integral/index" -> {
                need(r);
                int points = d.getAsJsonObject("points").has(r.s("type")) ? d.getAsJsonObject("points").get(r.s("type")).getAsInt() : 0;
                String k = num(u, "userId") + "|" + r.s("type") + "|" + r.s("targetId") + (r.s("type").equals("1") ? "|" + day(now()) : "");
                boolean award = points > 0 && done.add(k);
                if (award) counts.merge("points" + num(u, "userId"), points, Integer::sum);
                yield ok(o("info", award ? "积分 +" + points : ""));
            }
            case "user/getIntegral" -> ok(counts.getOrDefault("points" + num(need(r), "userId"), 0));
            // Messages
            case "user/getMfMessageList" -> ok(page(messages("messages", "id", "title"), r));
            case "user/getPushMessageList" -> ok(page(messages("pushes", "title"), r));
            case "user/getMfMessageInfo" -> {
                for (JsonObject m : list("messages")) {
                    if (num(m, "id") == r.i("id", 0)) {
                        if (u != null) done.add("read" + num(u, "userId") + "|" + r.i("id", 0));
                        yield ok(o("addTime", m.get("time"), "content", m.get("content")));
                    }
                }
                throw new Fail(-1, "消息不存在");
            }
            case "user/getMfCommentList" -> ok(page(myComments(need(r), false), r));
            case "user/getReCommentList" -> ok(page(myComments(need(r), true), r));
            case "user/unreadMessage" -> {
                int uid = num(need(r), "userId");
                long n = myComments(u, true).stream().filter(c -> c.get("createTime").getAsLong() > since(uid, 2)).count()
                        + list("messages").stream().filter(m -> m.get("time").getAsLong() > since(uid, 3) && !done.contains("read" + uid + "|" + num(m, "id"))).count()
                        + list("pushes").stream().filter(m -> m.get("time").getAsLong() > since(uid, 4)).count();
                yield ok(n);
            }
            case "user/updateUnReadMessage" -> {
                cleared.put(num(need(r), "userId") + "|" + r.s("type"), now());
                yield ok(null, "成功");
            }
            // Accounts
            case "v1/user/sendLoginCode" -> sms(StubServer.decrypt(r.s("username")));
            case "v1/user/sendVerificationCode" -> sms(StubServer.decrypt(r.s("phone")));
            case "v1/user/login" -> {
                String phone = StubServer.decrypt(r.s("username"));
                check(phone, StubServer.decrypt(r.s("password")));
                JsonObject user = user("phone", phone);
                if (user == null) user = newUser(phone, "");
                JsonObject v = first(list("volunteers"), x -> str(x, "phone").equals(phone));
                if (v != null) user.addProperty("thirdUid", num(v, "uid"));
                yield ok(login(user), "登录成功");
            }
            case "v1/user/volunteerLogin" -> {
                String name = StubServer.decrypt(r.s("username")), pwd = StubServer.decrypt(r.s("password"));
                JsonObject v = first(list("volunteers"), x -> str(x, "username").equals(name) && str(x, "password").equals(pwd));
                if (v == null) throw new Fail(-1, "用户名或密码错误");
                JsonObject user = user("thirdUid", str(v, "uid"));
                if (user == null) {
                    user = newUser(str(v, "phone"), str(v, "usernames"));
                    user.addProperty("thirdUid", num(v, "uid"));
                    user.addProperty("img", str(v, "photo"));
                }
                yield ok(login(user), "登录成功");
            }
            case "user/otherPlateformLogin" -> {
                String openid = r.s("source") + ":" + r.s("uid");
                JsonObject user = user("openid", openid);
                if (user == null) {
                    user = newUser("", r.s("name"));
                    user.addProperty("openid", openid);
                    user.addProperty("img", r.s("iconurl"));
                    user.addProperty("sex", r.s("sex"));
                }
                yield ok(login(user), "登录成功");
            }
            case "v1/user/updateUserPhone" -> {
                need(r);
                String phone = StubServer.decrypt(r.s("phone"));
                check(phone, StubServer.decrypt(r.s("code")));
                JsonObject other = user("phone", phone);
                if (other != null && other != u) throw new Fail(-1, "该手机号已绑定其他账号");
                u.addProperty("phone", phone);
                yield ok(null, "绑定成功");
            }
            case "user/userInfo" -> ok(need(r));
            case "user/updateInfo" -> {
                need(r);
                for (String k : new String[]{"identiCode", "name", "brith"}) if (r.p.containsKey(k)) u.addProperty(k, r.s(k));
                if (r.p.containsKey("city")) {
                    // The picker sends region codes; the profile keeps their names.
                    StringBuilder c = new StringBuilder();
                    for (String k : new String[]{"city", "city1", "city2"}) {
                        if (!r.s(k).isEmpty()) c.append(' ').append(d.getAsJsonObject("regions").has(r.s(k)) ? str(d.getAsJsonObject("regions"), r.s(k)) : r.s(k));
                    }
                    u.addProperty("city", c.toString().trim());
                }
                String[][] picks = {{"sex", "sexList"}, {"xueli", "xueLiList"}, {"hangye", "hangYeList"}};
                for (String[] k : picks) {
                    JsonObject item = first(list("settings", k[1]), x -> str(x, "id").equals(r.s(k[0])));
                    if (item != null) u.addProperty(k[0], str(item, "name"));
                }
                for (Object[] f : r.files) if (f[0].equals("img")) u.addProperty("img", save(f));
                yield ok(null, "保存成功");
            }
            case "user/updateNickName" -> {
                if (r.s("identiCode").isEmpty()) throw new Fail(-1, "请输入识别码");
                need(r).addProperty("identiCode", r.s("identiCode"));
                yield ok(null, "提交成功");
            }
            // Politics and party
            case "office/getOfficePersonList" -> {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject p : list("officials")) {
                    l.add(o("id", p.get("id"), "name", p.get("name"), "logo", p.get("logo"), "current_job", p.get("current_job"),
                            "newList", page(items(n -> num(n, "officer") == num(p, "id")), null)));
                }
                yield ok(page(l, r));
            }
            case "office/getOfficePersonInfo", "office/getPersonInfo" -> {
                JsonObject p = first(list("officials"), x -> str(x, "id").equals(r.s("officer_id")));
                if (p == null) throw new Fail(-1, "人员不存在");
                p = p.deepCopy();
                int oid = num(p, "id");
                p.add("newList", page(items(n -> num(n, "officer") == oid), r));
                yield ok(p);
            }
            case "header/channel" -> {
                JsonArray out = new JsonArray();
                out.add(o("catid", 0, "cateName", "我的订阅", "list", party(u, null)));
                for (JsonObject c : list("party")) out.add(o("catid", c.get("catid"), "cateName", c.get("cateName"), "list", party(u, c)));
                yield ok(out);
            }
            case "header/myHeader" -> ok(page(list(party(need(r), null)), r));
            case "header/search" -> {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : list("party")) {
                    for (JsonElement e : party(u, c)) {
                        if (!r.s("keyword").isEmpty() && str(e.getAsJsonObject(), "title").contains(r.s("keyword"))) l.add(e.getAsJsonObject());
                    }
                }
                yield ok(page(l, r));
            }
            case "header/addHeader" -> {
                if (!subscribed.add(num(need(r), "userId") + "|" + r.s("dingid"))) throw new Fail(-1, "已订阅");
                yield ok(null, "订阅成功");
            }
            case "header/disHeader" -> {
                subscribed.remove(num(need(r), "userId") + "|" + r.s("dingid"));
                yield ok(null, "已取消订阅");
            }
            case "header/headerNews" -> ok(page(items(n -> num(n, "ddh") == r.i("ddhId", -1)), r));
            // Media: menu, TV and radio channels with their current programme, accounts
            case "mediaCate/getMediaCate" -> ok(d.get("media"));
            case "media/getLiveChannelNewList", "media/getMediaList" -> {
                JsonArray a = new JsonArray();
                String hm = new SimpleDateFormat("HH:mm").format(new Date());
                for (JsonObject c : list("live")) {
                    if (!str(c, "kind").equals(r.s("type"))) continue;
                    JsonObject t = hide(c.deepCopy());
                    if (c.has("shows")) {
                        for (JsonElement s : c.getAsJsonArray("shows")) {
                            if (s.getAsJsonArray().get(0).getAsString().compareTo(hm) <= 0) t.add("live_name", s.getAsJsonArray().get(1));
                        }
                    }
                    a.add(t);
                }
                yield ok(a);
            }
            // E-paper
            case "v1/paper/getPaper" -> {
                // The issue by its id, else the newest on or before the date picked (paper_time_id), else the newest.
                List<JsonObject> papers = new ArrayList<>(list("papers"));
                papers.sort(Comparator.comparing((JsonObject x) -> str(x, "date")).reversed());
                String date = r.s("paper_time_id");
                JsonObject issue = first(papers, x -> str(x, "paper_id").equals(r.s("paper_id")) || str(x, "date").equals(r.s("paper_id")));
                if (issue == null) issue = first(papers, x -> date.isEmpty() || str(x, "date").compareTo(date) <= 0);
                if (issue == null) throw new Fail(-1, "该日期暂无报纸");
                float w = r.i("width", 1080), h = w * 4 / 3;
                JsonArray pages = new JsonArray(), catalog = new JsonArray();
                for (JsonElement pe : issue.getAsJsonArray("newsB")) {
                    JsonObject p = pe.getAsJsonObject();
                    JsonArray sections = new JsonArray();
                    for (JsonElement se : p.getAsJsonArray("section")) {
                        JsonArray box = se.getAsJsonObject().getAsJsonArray("box");
                        int cid = num(se.getAsJsonObject(), "id");
                        JsonArray pos = new JsonArray();
                        pos.add(o("x", box.get(0).getAsFloat() * w, "y", box.get(1).getAsFloat() * h));
                        pos.add(o("x", box.get(2).getAsFloat() * w, "y", box.get(3).getAsFloat() * h));
                        sections.add(o("pos", pos, "base", o("contentid", cid, "paper_id", issue.get("paper_id"))));
                        catalog.add(o("contentid", cid, "paper_id", issue.get("paper_id"), "title", str(find(cid), "title"), "pageName", p.get("name")));
                    }
                    pages.add(o("name", p.get("name"), "pic", p.get("pic"), "section", sections));
                }
                yield ok(o("data", o("paperName", issue.get("paperName"), "newsB", pages), "data2", catalog));
            }
            case "paper/show" -> {
                JsonObject n = find(id);
                yield ok(o("title", n.get("title"), "result", html(n), "collect", collected(u, id, "3"), "share", share(n)));
            }
            // Volunteers
            case "volenteer/getVolenteerInfo" -> ok(hide(volunteer(r.s("uid"))));
            case "volenteer/top" -> {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject v : list("volunteers")) {
                    JsonObject x = volunteer(str(v, "uid"));
                    l.add(o("uid", v.get("uid"), "usernames", x.get("usernames"), "pic", x.get("photo"), "servicetime", x.get("servicetime")));
                }
                l.sort(Comparator.comparingDouble(x -> -x.get("servicetime").getAsDouble()));
                l.forEach(x -> x.remove("servicetime"));
                yield ok(l);
            }
            case "volenteer/getVolenteerProject" -> ok(page(list("projects"), r));
            case "volenteer/getProjectInfo" -> {
                JsonObject p = first(list("projects"), x -> str(x, "project_id").equals(r.s("pid")));
                if (p == null) throw new Fail(-1, "项目不存在");
                yield ok(p);
            }
            case "volenteer/addProjectComment" -> {
                if (r.s("comment").isEmpty()) throw new Fail(-1, "请填写评论内容");
                JsonArray imgs = new JsonArray();
                r.files.forEach(f -> imgs.add(save(f)));
                records.computeIfAbsent("projectComment", k -> new ArrayList<>()).add(o("uid", r.s("uid"), "pid", r.s("pid"), "comment", r.s("comment"), "img", imgs));
                yield ok(null, "发表成功");
            }
            case "volenteer/sign" -> punch(r);
            // Robot chat, programmes
            case "robot/robotchat" -> ok(o("data", o("answer", answer(r.s("question")))));
            case "program/downList" -> ok(page(list("programs"), r));
            case "program/downDetail" -> {
                JsonObject p = first(list("programs"), x -> num(x, "id") == r.i("id", 0));
                if (p == null) throw new Fail(-1, "节目不存在");
                yield ok(p);
            }
            default -> err(-1, "未知接口 " + path);
        };
    }

    /** An HTML page: an article (voting first when opt is given) or one of the named pages. */
    synchronized String page(Api.Req r) {
        int id = r.i("contentid", 0);
        if (id == 0) {
            JsonObject p = d.getAsJsonObject("pages").getAsJsonObject(r.s("name"));
            if (p == null) throw new Fail(-1, "页面不存在");
            // an account's page (weibo, wechat) lists the articles of its source
            StringBuilder l = new StringBuilder();
            for (JsonObject n : items(x -> p.has("src") && x.has("contentid") && str(x, "src").equals(str(p, "src")))) {
                l.append("<li><a href=\"page?contentid=").append(num(n, "contentid")).append("\">").append(esc(str(n, "title"))).append("</a></li>");
            }
            return "<html><head><meta charset=\"utf-8\"></head><body><h2>" + str(p, "title") + "</h2><p>" + str(p, "body") + "</p>"
                    + (l.length() > 0 ? "<ul>" + l + "</ul>" : "") + "</body></html>";
        }
        JsonObject n = find(id);
        JsonObject u = me(r);
        String voter = u != null ? "u" + num(u, "userId") : "d" + r.device;
        if (!r.s("opt").isEmpty() && n.has("vote") && done.add("vote" + id + "|" + voter)) counts.merge("vote" + id + "|" + r.s("opt"), 1, Integer::sum);
        return html(n);
    }

    // ---- answers built from data and state

    private JsonObject me(Req r) {
        Integer id = r.token == null ? null : tokens.get(r.token);
        return id == null ? null : users.get(id);
    }

    /** The logged-in user, else 10003: no token, or one that is unknown or replaced by a newer login. */
    private JsonObject need(Req r) {
        JsonObject u = me(r);
        if (u == null) throw new Fail(10003, r.token == null || r.token.isEmpty() ? "请先登录" : "登录已失效，请重新登录");
        return u;
    }

    private JsonObject user(String key, String value) {
        return first(new ArrayList<>(users.values()), u -> !value.isEmpty() && str(u, key).equals(value));
    }

    private JsonObject newUser(String phone, String name) {
        JsonObject u = o("userId", ++seq, "name", name, "img", pic("gray"), "phone", phone,
                "sex", "", "brith", "", "city", "", "xueli", "", "hangye", "");
        users.put(seq, u);
        return u;
    }

    /** A new token for the user (an older one stops working) and the login answer. */
    private JsonObject login(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.values().remove(num(u, "userId"));
        tokens.put(token, num(u, "userId"));
        JsonObject v = first(list("volunteers"), x -> num(x, "uid") == num(u, "thirdUid") && num(x, "uid") > 0);
        return o("id", u.get("userId"), "username", str(u, "phone"), "token", token, "thirdUid", num(u, "thirdUid"),
                "auth_flag", str(u, "name").isEmpty() ? 1 : 0, "phone_flag", str(u, "phone").isEmpty() ? 0 : 1,
                "z_id", v == null ? "" : str(v, "z_id"), "c_id", v == null ? "" : str(v, "c_id"), "a_id", v == null ? "" : str(v, "a_id"));
    }

    private JsonObject sms(String phone) {
        if (!phone.matches("1\\d{10}")) throw new Fail(-1, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[SMS] " + phone + ": 验证码 " + code);
        return ok(null, "验证码已发送");
    }

    private void check(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) throw new Fail(-1, "验证码错误");
        codes.remove(phone);
    }

    /** Subscription key: the user id the app sends, else the device. */
    private static String key(Req r) {
        return r.s("uid").isEmpty() ? "d" + r.device : "u" + r.s("uid");
    }

    private static Map<String, JsonObject> columns(JsonObject model) {
        Map<String, JsonObject> all = new LinkedHashMap<>();
        for (JsonElement cat : model.getAsJsonArray("sub")) {
            for (JsonElement c : cat.getAsJsonObject().getAsJsonArray("data")) {
                c.getAsJsonObject().add("catId", cat.getAsJsonObject().get("catId"));
                all.put(str(c.getAsJsonObject(), "channelId"), c.getAsJsonObject());
            }
        }
        return all;
    }

    private List<JsonObject> items(Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : list("news")) if (p.test(n)) l.add(item(n));
        return l;
    }

    /** A News2Entity row: pictures, counts and nested rows filled in, server-only keys left out. */
    private JsonObject item(JsonObject n) {
        JsonObject o = n.deepCopy();
        int id = num(n, "contentid");
        if (n.has("pics")) {
            JsonArray t = new JsonArray();
            n.getAsJsonArray("pics").forEach(p -> t.add(o("url", pic(p.getAsString()))));
            o.add("titlePics", t);
            o.addProperty("picNum", t.size());
        }
        if (id > 0) {
            o.addProperty("commentNum", comments.stream().filter(c -> num(c, "contentid") == id).count());
            o.addProperty("views", String.valueOf(num(n, "views") + counts.getOrDefault("hits" + id, 0)));
        }
        for (String k : new String[]{"falshList", "topicList", "imageList"}) {
            if (!n.has(k)) continue;
            JsonArray a = new JsonArray();
            n.getAsJsonArray(k).forEach(e -> a.add(item(find(e.getAsInt()))));
            o.add(k, a);
        }
        return hide(o);
    }

    private static JsonObject hide(JsonObject o) {
        for (String k : HIDDEN) o.remove(k);
        return o;
    }

    private JsonObject find(int id) {
        for (String k : new String[]{"news", "paperArticles"}) {
            JsonObject n = first(list(k), x -> num(x, "contentid") == id && id > 0);
            if (n != null) return n;
        }
        throw new Fail(-1, "内容不存在");
    }

    /** Search tab of an item: 2 videos, 3 topics, 1 the rest. */
    private static String kind(JsonObject n) {
        return n.has("videoUrl") ? "2" : num(n, "type") == 2 ? "3" : "1";
    }

    private static int channel(JsonObject n) {
        String ch = str(n, "ch").split(",")[0];
        return ch.isEmpty() ? 0 : Integer.parseInt(ch);
    }

    private static String firstPic(JsonObject n) {
        return n.has("pics") ? pic(n.getAsJsonArray("pics").get(0).getAsString()) : "";
    }

    private static String pic(String name) {
        return name.startsWith("{base}") ? name : "{base}files/" + name + ".png";
    }

    private JsonObject share(JsonObject n) {
        String body = str(n, "body").replace("|", "");
        return o("title", n.get("title"), "content", body.length() > 40 ? body.substring(0, 40) : body,
                "webLink", n.has("webLink") ? str(n, "webLink") : "{base}smapp/page?contentid=" + num(n, "contentid"), "titlePic", firstPic(n));
    }

    /** The article page: the template filled with title, source and time, media, text, its vote and its comments. */
    private String html(JsonObject n) {
        int id = num(n, "contentid");
        StringBuilder media = new StringBuilder();
        if (n.has("videoUrl")) media.append("<video controls poster=\"").append(firstPic(n)).append("\" src=\"").append(str(n, "videoUrl")).append("\"></video>");
        else if (n.has("pics")) n.getAsJsonArray("pics").forEach(p -> media.append("<img class=\"pic\" src=\"").append(pic(p.getAsString())).append("\"/>"));
        StringBuilder text = new StringBuilder();
        for (String p : str(n, "body").split("\\|")) text.append("<p>").append(esc(p)).append("</p>");
        StringBuilder vote = new StringBuilder();
        if (n.has("vote")) {
            JsonArray opts = n.getAsJsonArray("vote");
            vote.append("<h4>投票</h4>");
            for (int i = 0; i < opts.size(); i++) {
                vote.append("<p><a href=\"{base}smapp/page?contentid=").append(id).append("&opt=").append(i).append("\">")
                        .append(esc(opts.get(i).getAsString())).append("</a> ").append(counts.getOrDefault("vote" + id + "|" + i, 0)).append("票</p>");
            }
        }
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : comments) if (num(c, "contentid") == id) l.add(c);
        StringBuilder said = new StringBuilder();
        for (JsonObject c : l) {
            JsonObject parent = first(comments, x -> num(x, "id") == num(c, "parentId"));
            said.append("<p><b>").append(esc(name(c))).append("</b>").append(parent == null ? "" : " 回复 " + esc(name(parent)))
                    .append("：").append(esc(str(c, "content"))).append("</p>");
        }
        String[][] fill = {{"<!--newsId-->", "" + id}, {"<!--channelId-->", "" + channel(n)}, {"<!--url-->", str(share(n), "webLink")},
                {"<!--title-->", esc(str(n, "title"))}, {"<!--source-->", esc(str(n, "src"))}, {"<!--editor-->", ""},
                {"<!--publish_time-->", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(n.has("time") ? n.get("time").getAsLong() * 1000 : start * 1000))},
                {"<!--image_content-->", media.toString()}, {"<!--zihao-->", "bmes"}, {"<!--content-->", text.toString()},
                {"<!--vote-->", vote.toString()}, {"<!--follow_count-->", "" + l.size()}, {"<!--comment_list-->", said.toString()}};
        String page = template;
        for (String[] f : fill) page = page.replace(f[0], f[1]);
        return page;
    }

    private String name(JsonObject comment) {
        JsonObject u = users.get(num(comment, "uid"));
        return u == null || str(u, "name").isEmpty() ? "网友" : str(u, "name");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private JsonObject row(JsonObject u, int id, String kind) {
        return o("uid", num(u, "userId"), "id", id, "kind", kind, "time", now());
    }

    private static boolean mine(JsonObject row, JsonObject u, String kind) {
        return num(row, "uid") == num(u, "userId") && str(row, "kind").equals(kind);
    }

    private boolean collected(JsonObject u, int id, String kind) {
        return u != null && collects.stream().anyMatch(c -> mine(c, u, kind) && num(c, "id") == id);
    }

    private void visit(JsonObject u, int id, String kind) {
        if (u == null) return;
        visits.removeIf(v -> mine(v, u, kind) && num(v, "id") == id);
        visits.add(0, row(u, id, kind));
    }

    /** A user's collected or visited items as list rows; paper articles as type 14 rows. */
    private List<JsonObject> rows(List<JsonObject> from, JsonObject u, String kind) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : from) {
            if (!mine(c, u, kind)) continue;
            JsonObject n = find(num(c, "id"));
            l.add(kind.equals("3") && !n.has("type") ? o("contentid", n.get("contentid"), "type", 14, "showType", 2,
                    "title", n.get("title"), "commentNum", comments.stream().filter(x -> num(x, "contentid") == num(n, "contentid")).count()) : item(n));
        }
        return l;
    }

    /** The user's comments (MsgCommentEntity) or the replies to them (MsgReplyEntity), newest first. */
    private List<JsonObject> myComments(JsonObject u, boolean replies) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : comments) {
            JsonObject parent = first(comments, x -> num(x, "id") == num(c, "parentId"));
            String title = str(find(num(c, "contentid")), "title");
            if (!replies && num(c, "uid") == num(u, "userId")) {
                l.add(0, o("newsTitle", title, "createTime", c.get("time"), "content", c.get("content")));
            } else if (replies && parent != null && num(parent, "uid") == num(u, "userId")) {
                l.add(0, o("comment", parent.get("content"), "newsTitle", title, "createTime", c.get("time"),
                        "recomentName", name(c), "recomment", c.get("content")));
            }
        }
        return l;
    }

    private List<JsonObject> messages(String key, String... fields) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : list(key)) {
            JsonObject o = o("addTime", m.get("time"));
            for (String f : fields) o.add(f, m.get(f));
            l.add(o);
        }
        return l;
    }

    private long since(int uid, int type) {
        return cleared.getOrDefault(uid + "|" + type, 0L);
    }

    /** Party accounts of a category (or, with null, those the user follows), isding filled in. */
    private JsonArray party(JsonObject u, JsonObject cat) {
        JsonArray a = new JsonArray();
        for (JsonObject c : list("party")) {
            for (JsonElement e : c.getAsJsonArray("list")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                boolean on = u != null && subscribed.contains(num(u, "userId") + "|" + num(p, "siteid"));
                p.addProperty("isding", on ? 1 : 0);
                p.add("catid", c.get("catid"));
                if (cat == c || cat == null && on) a.add(p);
            }
        }
        return a;
    }

    /** A volunteer with the service hours of the seed plus those of finished punches. */
    private JsonObject volunteer(String uid) {
        JsonObject v = first(list("volunteers"), x -> str(x, "uid").equals(uid));
        if (v == null) throw new Fail(-1, "志愿者不存在");
        v = v.deepCopy();
        double hours = v.get("servicetime").getAsDouble() + counts.getOrDefault("minutes" + uid, 0) / 60.0;
        v.addProperty("servicetime", String.format(java.util.Locale.ROOT, "%.1f", hours));
        return v;
    }

    /** Punch in (bj 1) or out (bj 2) of a project; cm is the app's double MD5 of pid+uid+zid+bj. */
    private JsonObject punch(Req r) {
        String pid = r.s("pid"), uid = r.s("uid");
        JsonObject p = first(list("projects"), x -> str(x, "project_id").equals(pid));
        String error = !r.s("cm").equals(StubServer.md5(StubServer.md5(pid + "+" + uid + "+" + r.s("zid") + "+" + r.s("bj")))) ? "error：校验失败"
                : p == null ? "error：项目不存在" : null;
        // with seconds: the app reckons the time served from these (VolunteerUserHelper.getDistanceTime)
        String fmt = "yyyy-MM-dd HH:mm:ss";
        if (error == null && r.s("bj").equals("1")) {
            if (punches.containsKey(uid)) error = "error：您已签到，请先签退";
            else {
                volunteer(uid);
                punches.put(uid, now());
                // where the volunteer stood when signing in
                records.computeIfAbsent("punch", k -> new ArrayList<>()).add(o("uid", uid, "pid", pid, "lat", r.s("lat"), "lng", r.s("lng")));
                return o("error", "0", "project_name", p.get("project_name"), "time_start", new SimpleDateFormat(fmt).format(new Date()),
                        "message", p.get("project_introduction"));
            }
        } else if (error == null) {
            Long in = punches.remove(uid);
            if (in == null) error = "error：您还未签到";
            else {
                counts.merge("minutes" + uid, (int) ((now() - in) / 60), Integer::sum);
                return o("error", "0", "project_name", p.get("project_name"), "time_end", new SimpleDateFormat(fmt).format(new Date()));
            }
        }
        return o("error", error);
    }

    /** The robot's answer: a matching entry of its data, else a news title sharing two characters with the question. */
    private String answer(String q) {
        for (JsonObject a : list("robot")) {
            for (JsonElement k : a.getAsJsonArray("k")) if (q.contains(k.getAsString())) return str(a, "a");
        }
        for (JsonObject n : list("news")) {
            for (int i = 0; i + 2 <= q.length(); i++) {
                if (num(n, "contentid") > 0 && str(n, "title").contains(q.substring(i, i + 2))) return "为您找到相关新闻：《" + str(n, "title") + "》";
            }
        }
        return d.get("robotDefault").getAsString();
    }

    private JsonObject record(String kind, Req r, String msg) {
        JsonObject o = new JsonObject();
        r.p.forEach(o::addProperty);
        JsonArray f = new JsonArray();
        r.files.forEach(x -> f.add(save(x)));
        if (f.size() > 0) o.add("files", f);
        records.computeIfAbsent(kind, k -> new ArrayList<>()).add(o);
        return ok(null, msg);
    }

    /** Keeps an uploaded file; served at /files/up/N.EXT. */
    private String save(Object[] file) {
        String name = (String) file[1];
        uploads.add((byte[]) file[2]);
        return "{base}files/up/" + (uploads.size() - 1) + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
    }

    // ---- small helpers

    static JsonObject ok(Object data) {
        return ok(data, "成功");
    }

    static JsonObject ok(Object data, String msg) {
        JsonObject o = o("code", 0, "msg", msg);
        if (data != null) o.add("data", tree(data));
        return o;
    }

    static JsonObject err(int code, String msg) {
        return o("code", code, "msg", msg);
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    private static JsonElement tree(Object v) {
        return v instanceof JsonElement ? (JsonElement) v : StubServer.GSON.toJsonTree(v);
    }

    private List<JsonObject> list(String key) {
        return list(d.getAsJsonArray(key));
    }

    private List<JsonObject> list(String key, String inner) {
        return list(d.getAsJsonObject(key).getAsJsonArray(inner));
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        a.forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    private static JsonObject first(List<JsonObject> l, Predicate<JsonObject> p) {
        for (JsonObject o : l) if (p.test(o)) return o;
        return null;
    }

    /** One page of l: page and pageSize (or pagesize) as the app sends them, 10 a page by default; r null: the first two. */
    private static JsonArray page(List<JsonObject> l, Req r) {
        int size = r == null ? 2 : r.i("pageSize", r.i("pagesize", 10));
        int from = r == null ? 0 : (Math.max(1, r.i("page", 1)) - 1) * size;
        JsonArray a = new JsonArray();
        l.stream().skip(from).limit(size).forEach(a::add);
        return a;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String k) {
        String s = str(o, k);
        return s.matches("-?\\d+") ? Integer.parseInt(s) : 0;
    }

    private static boolean in(JsonObject o, String k, String v) {
        return ("," + str(o, k) + ",").contains("," + v + ",");
    }

    private static boolean newer(String latest, String current) {
        String[] a = latest.split("\\."), b = String.valueOf(current).split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length && a[i].matches("\\d+") ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length && b[i].matches("\\d+") ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x > y;
        }
        return false;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String day(long t) {
        return new SimpleDateFormat("yyyyMMdd").format(new Date(t * 1000));
    }
}
