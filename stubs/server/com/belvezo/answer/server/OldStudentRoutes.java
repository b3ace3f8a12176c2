// Stand-in for the app's REST server, which cannot be had: a small working replacement run beside the app
// (tests and the start), not built into it.
package com.belvezo.answer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The older student screens' endpoints (under com.belvezo.answer.student: the old tab screen, message
 * centre, wallet, coupons, cash-back and withdrawal, points, daily picks, exams, courses, orders) at
 * api.qaservice.example, on the same stored data as the main version's: users and their balance, teachers,
 * questions ("topics"), messages, daily picks ("dailypush"), the wallet's records ("currency_logs") and
 * the question banks ("tiku"); cash-back ("fanxian"), points ("jifen"), coupons and orders are lists of
 * their own. The token is the last part of the path.
 */
public class OldStudentRoutes {
    private static final String API = "api.qaservice.example";
    /** The least amount a withdrawal may be (yuan). */
    private static final BigDecimal MIN_WITHDRAWAL = new BigDecimal(100);

    private final Store store;

    OldStudentRoutes(Store store) {
        this.store = store;
    }

    void register(Server server) {
        server.route(API, "/teacher/teacher_list_by_score", this::teachersByScore);
        server.route(API, "/teacher/topics_list_max_score", this::topTopics);
        server.route(API, "/topicslogin/myTopicList/*", this::myTopics);
        server.route(API, "/userinfo/mysInfo/*", this::myInfo);
        server.route(API, "/msg/list/*", this::messages);
        server.route(API, "/msg/unread_count/*", this::unreadCount);
        server.route(API, "/wallet/info/*", this::walletInfo);
        server.route(API, "/wallet/log/*", this::walletLog);
        server.route(API, "/coupon/list/*", req -> ownRows(req, "coupons"));
        server.route(API, "/order/list/*", req -> ownRows(req, "orders"));
        server.route(API, "/earnings/fanxianList/*", this::cashBacks);
        server.route(API, "/earnings/withdraw/*", this::withdraw);
        server.route(API, "/userinfo/jifenList/*", this::points);
        server.route(API, "/dailypush/list/*", this::dailyPicks);
        server.route(API, "/exam/list/*", this::exams);
        server.route(API, "/userinfo/shareCode/*", req -> "S" + user(req).id);
    }

    private Store.User user(Request req) {
        return AccountRoutes.user(store, req.path.substring(req.path.lastIndexOf('/') + 1));
    }

    /** An answer whose paging fields sit beside code and data (the old paged results). */
    private static Server.Raw paged(List<JsonObject> all, Request req, int defaultSize) {
        int size = Math.max(1, req.intParam("size", defaultSize));
        int page = Math.max(1, req.intParam("page", 1));
        int from = Math.min(all.size(), (page - 1) * size);
        JsonArray data = new JsonArray();
        for (JsonObject o : all.subList(from, Math.min(all.size(), from + size))) {
            data.add(o);
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", 1);
        body.addProperty("msg", "成功");
        body.add("data", data);
        body.addProperty("count", data.size());
        body.addProperty("all_page", Math.max(1, (all.size() + size - 1) / size));
        body.addProperty("page", page);
        body.addProperty("size", size);
        return new Server.Raw("application/json; charset=utf-8", Server.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** The rows of the list that belong to the user (user_id), in stored order. */
    private List<JsonObject> mine(String list, Store.User user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list(list)) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == user.id) {
                rows.add(e.getAsJsonObject().deepCopy());
            }
        }
        return rows;
    }

    /** TeacherData, the best satisfaction first, with whether the user follows each. */
    private Object teachersByScore(Request req) {
        int userId = req.intParam("user_id", 0);
        List<JsonObject> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonElement e : store.list("teachers")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("teach_id", t.get("teach_id"));
                row.add("pic", t.get("pic"));
                row.add("nick_name", t.get("nick_name"));
                row.add("qiangda_num", t.get("qiangda_num"));
                row.add("satisfaction", t.get("satisfaction"));
                row.add("target_num", t.get("target_num"));
                row.add("isV", t.get("vip_icon"));
                row.addProperty("isAttention", store.follows(userId, t.get("teach_id").getAsInt()));
                row.add("tips", t.get("tips"));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> b.get("satisfaction").getAsString().compareTo(a.get("satisfaction").getAsString()));
        return rows;
    }

    /** Topics: the answered questions most read, with their teacher's picture and tags. */
    private Object topTopics(Request req) {
        List<JsonObject> rows = new ArrayList<>();
        synchronized (store) {
            List<JsonObject> topics = new ArrayList<>();
            for (JsonElement e : store.list("topics")) {
                topics.add(e.getAsJsonObject());
            }
            topics.sort((a, b) -> b.get("read_num").getAsInt() - a.get("read_num").getAsInt());
            for (JsonObject t : topics.subList(0, Math.min(5, topics.size()))) {
                JsonObject row = new JsonObject();
                row.add("_id", t.get("_id"));
                row.add("content", t.get("content"));
                JsonArray tips = new JsonArray();
                for (JsonElement id : t.getAsJsonArray("tips")) {
                    for (JsonElement tag : store.list("subscription_tags")) {
                        if (tag.getAsJsonObject().get("_id").getAsInt() == id.getAsInt()) {
                            JsonObject tip = new JsonObject();
                            tip.add("tip_id", id);
                            tip.add("tip_name", tag.getAsJsonObject().get("tip_name"));
                            tips.add(tip);
                        }
                    }
                }
                row.add("tips", tips);
                row.add("industry_name", tips.size() == 0 ? null : tips.get(0).getAsJsonObject().get("tip_name"));
                for (JsonElement e : store.list("teachers")) {
                    if (e.getAsJsonObject().get("teach_id").getAsInt() == t.get("teach_id").getAsInt()) {
                        row.add("pic", e.getAsJsonObject().get("pic"));
                    }
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** MyTopic: the user's questions (the main version's "topics"), newest first. */
    private Object myTopics(Request req) {
        Store.User user = user(req);
        List<JsonObject> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonElement e : store.list("topics")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("author_id").getAsInt() != user.id) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("_id", t.get("_id"));
                row.add("content", t.get("content"));
                row.add("type", t.get("type"));
                row.add("evaluation_type", t.get("evaluation_type"));
                row.add("teach_id", t.get("teach_id"));
                row.add("pic", t.get("teach_pic"));
                row.add("tips", t.get("tips_name"));
                row.add("timestamp_formate", t.get("timestamp_formate"));
                row.add("timestamp", t.get("asked_at"));
                row.add("update_at", t.get("update_at"));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Long.compare(b.get("timestamp").getAsLong(), a.get("timestamp").getAsLong()));
        return req.page(rows, 20);
    }

    /** SUserInfo: the user with the number of questions, of teachers followed and of questions evaluated well. */
    private Object myInfo(Request req) {
        Store.User user = user(req);
        int asked = 0;
        int praised = 0;
        synchronized (store) {
            for (JsonElement e : store.list("topics")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("author_id").getAsInt() == user.id) {
                    asked++;
                    praised += t.get("evaluation_type").getAsInt() >= 2 ? 1 : 0; // 好评 or 超级好评
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("_id", user.id);
            data.addProperty("nick_name", user.nick_name);
            data.addProperty("pic", user.pic);
            data.addProperty("topic_num", String.valueOf(asked));
            data.addProperty("attention_num", String.valueOf(mine("attentions", user).size()));
            data.addProperty("evaluation_num", String.valueOf(praised));
            return data;
        }
    }

    /** MessResult: the user's messages (the main version's "messages"), newest first. */
    private Object messages(Request req) {
        Store.User user = user(req);
        List<JsonObject> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonObject m : mine("messages", user)) {
                JsonObject row = new JsonObject();
                row.add("title", m.get("title"));
                row.addProperty("content", m.has("content") ? m.get("content").getAsString() : "");
                row.add("timestamp", m.get("timestamp"));
                row.add("msg_action", m.get("msg_action"));
                row.add("define_info", m.get("define_info"));
                row.add("msg_button_text", m.get("msg_button_text"));
                row.addProperty("user_id", user.id);
                row.add("is_open", m.get("is_read"));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Long.compare(b.get("timestamp").getAsLong(), a.get("timestamp").getAsLong()));
        return paged(rows, req, 15);
    }

    private Object unreadCount(Request req) {
        Store.User user = user(req);
        int count = 0;
        synchronized (store) {
            for (JsonObject m : mine("messages", user)) {
                count += m.get("is_read").getAsInt() == 0 ? 1 : 0;
            }
        }
        return count;
    }

    private static BigDecimal money(JsonObject row, String field) {
        return new BigDecimal(row.get(field).getAsString().replace("+", ""));
    }

    /** The balance, the cash-back received (sum of "fanxian") and the number of unused coupons. */
    private Object walletInfo(Request req) {
        Store.User user = user(req);
        synchronized (store) {
            BigDecimal cashback = BigDecimal.ZERO;
            for (JsonObject f : mine("fanxian", user)) {
                cashback = cashback.add(money(f, "mmoney"));
            }
            int coupons = 0;
            for (JsonObject c : mine("coupons", user)) {
                coupons += c.get("state").getAsInt() == 0 ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("balance", BigDecimal.valueOf(user.balance).setScale(2).toPlainString());
            data.addProperty("cashback", cashback.setScale(2).toPlainString());
            data.addProperty("coupons", coupons);
            return data;
        }
    }

    /** The wallet's income (iscost 0) or expenses (iscost 1) as records {title, money, time}. */
    private Object walletLog(Request req) {
        Store.User user = user(req);
        int iscost = req.intParam("iscost", 0);
        List<JsonObject> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonObject log : mine("currency_logs", user)) {
                if (log.get("iscost").getAsInt() == iscost) {
                    JsonObject row = new JsonObject();
                    row.add("title", log.get("memo"));
                    row.add("money", log.get("money"));
                    row.add("time", log.get("create_time"));
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /** The user's coupons or orders in the state, as records {title, money, time}. */
    private Object ownRows(Request req, String list) {
        Store.User user = user(req);
        int state = req.intParam("state", 0);
        List<JsonObject> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonObject o : mine(list, user)) {
                if (o.get("state").getAsInt() == state) {
                    JsonObject row = new JsonObject();
                    row.add("title", o.get("title"));
                    row.add("money", o.get("money"));
                    row.add("time", o.get("time"));
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /** FanxianBean: a page of the user's cash-backs; count is the number on the page. */
    private Object cashBacks(Request req) {
        Store.User user = user(req);
        List<JsonObject> rows;
        synchronized (store) {
            rows = mine("fanxian", user);
        }
        Server.Raw page = paged(rows, req, 20);
        JsonObject body = com.google.gson.JsonParser.parseString(new String(page.body, StandardCharsets.UTF_8)).getAsJsonObject();
        body.addProperty("count", String.valueOf(body.getAsJsonArray("data").size()));
        return new Server.Raw(page.type, Server.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Pays the amount out of the balance to the Alipay account: the password must be the user's, the
     * amount at least 100 and at most the balance. The payout is kept as an expense of the wallet.
     */
    private Object withdraw(Request req) {
        Store.User user = user(req);
        BigDecimal amount;
        try {
            amount = new BigDecimal(req.param("money", "").trim());
        } catch (NumberFormatException e) {
            throw new Server.Failure(AccountRoutes.PARAM_WRONG, "提现金额不正确");
        }
        if (req.param("name", "").trim().isEmpty() || req.param("account", "").trim().isEmpty()) {
            throw new Server.Failure(30406, "姓名，支付宝，金额不能为空!");
        }
        synchronized (store) {
            if (!user.password.equals(req.param("password"))) {
                throw new Server.Failure(30302, "密码不正确");
            }
            if (amount.compareTo(MIN_WITHDRAWAL) < 0) {
                throw new Server.Failure(AccountRoutes.PARAM_WRONG, "提现金额不能低于100元!");
            }
            BigDecimal balance = BigDecimal.valueOf(user.balance);
            if (amount.compareTo(balance) > 0) {
                throw new Server.Failure(AccountRoutes.PARAM_WRONG, "提现金额不能大于余额!");
            }
            user.balance = balance.subtract(amount).doubleValue();
            JsonObject log = new JsonObject();
            log.addProperty("user_id", user.id);
            log.addProperty("iscost", 1);
            log.addProperty("memo", "提现到支付宝 " + req.param("account").trim());
            log.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            log.addProperty("money", "-" + amount.setScale(2).toPlainString());
            store.list("currency_logs").add(log);
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", 1);
        body.addProperty("msg", "提现申请已提交");
        body.addProperty("data", "");
        return new Server.Raw("application/json; charset=utf-8", Server.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** JifenBean: a page of the user's points records. */
    private Object points(Request req) {
        Store.User user = user(req);
        synchronized (store) {
            return req.page(mine("jifen", user), 15);
        }
    }

    /** TopicsResultNew: a page of the daily picks of the type (1 audio, 2 articles, 3 videos). */
    private Object dailyPicks(Request req) {
        user(req);
        int type = req.intParam("type", 1);
        List<JsonObject> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonElement e : store.list("dailypush")) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("recommend_type").getAsInt() != type) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("_id", d.get("_id"));
                row.add("recommend_type", d.get("recommend_type"));
                row.add("recommend_title", d.get("recommend_title"));
                row.add("recommend_info", d.get("summary"));
                row.add("recommend_infourl", type == 3 ? d.get("video_url") : d.get("recommend_infourl"));
                row.add("recommend_picurl", d.has("recommend_picurl") ? d.get("recommend_picurl") : d.get("recommend_radio_banner"));
                row.add("recommend_radio_time", d.get("recommend_radio_time"));
                row.add("recommend_time", d.has("str_time_text") ? d.get("str_time_text") : d.get("timestamp_text"));
                rows.add(row);
            }
        }
        return paged(rows, req, 15);
    }

    /** Kaoshi: the question banks (the main version's "tiku"); their addresses are whole, so hostUrl is empty. */
    private Object exams(Request req) {
        user(req);
        synchronized (store) {
            JsonObject tiku = store.object("tiku");
            JsonObject data = new JsonObject();
            data.addProperty("hostUrl", "");
            data.add("tikuList", tiku.get("tikuList").deepCopy());
            data.add("tikuLimitList", tiku.get("tikuLimitList").deepCopy());
            return data;
        }
    }
}
