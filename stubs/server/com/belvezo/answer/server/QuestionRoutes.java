// Stand-in for the app's REST server, which cannot be had: a small working replacement run beside the app
// (tests and the start), not built into it.
package com.belvezo.answer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Questions, their chat, rewards and recharging (TopicsloginApis, UserinfoApis.topic_input_tips_v300,
 * FileUpApis, MoneyApis, MsgApis; the socket in {@link QuestionSocket}). A question waits for a teacher
 * for question_rules.wait_seconds; the month's first question_rules.free_per_month questions are free,
 * others carry a reward (tip_kd) paid from the balance. Orders stay unpaid: WeChat's server is not here.
 * The teacher's client is not part of the app; its calls come to the host teacher.example (take a
 * question, reply, ask for a drawing board), and reach the student through the socket and the chat endpoints.
 */
public class QuestionRoutes {

    /** The app's ApiException codes. */
    static final int NO_BALANCE = 40090;
    static final int NO_FREE = 40103;
    static final int NO_TAG = 40104;
    static final int COLLECTED = 60114;
    static final int UPLOAD_ERROR = 70002;

    /** TopicType ordinals. */
    static final int WAITING = 0, TIMED_OUT = 1, TAKEN = 2, ENDED = 3;

    private final Store store;
    private final QuestionSocket socket;
    private final Map<String, String> messages = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger();

    QuestionRoutes(Store store) {
        this.store = store;
        socket = new QuestionSocket(store);
        socket.onMessage = this::forward;
    }

    void register(Server server) {
        String t = "/topicslogin/";
        server.route("service.example", t + "getTipType", req -> list(req, "tip_types"));
        server.route("service.example", t + "topics_free_num", this::freeNum);
        server.route("service.example", t + "topics_add_v300", this::ask);
        server.route("service.example", t + "topic_times", this::times);
        server.route("service.example", t + "reSubmit_v200", this::resubmit);
        server.route("service.example", t + "getTopicsInfo_v200", this::info);
        server.route("service.example", t + "topicReply", this::reply);
        server.route("service.example", t + "student_end_topic", this::end);
        server.route("service.example", t + "collection_topic", req -> collect(req, true));
        server.route("service.example", t + "uncollection_topic", req -> collect(req, false));
        server.route("service.example", "/userinfo/topic_input_tips_v300", req -> list(req, "topic_tips"));
        server.route("service.example", "/currency/getCurrencyType", req -> list(req, "currency_types"));
        server.route("service.example", "/currency/getCurrencyLog", this::currencyLog);
        server.route("service.example", "/orders/create_currency_order", this::createOrder);
        server.route("service.example", "/orders/comfirmorder_v2", this::confirmOrder);
        server.route("service.example", "/msg/PostMsg", this::postMsg);
        server.route("service.example", "/msg/GetMsg", this::getMsg);
        server.route("teacher.example", "/take_topic", this::teacherTake);
        server.route("teacher.example", "/reply", this::teacherReply);
        server.route("teacher.example", "/drawing_request", this::teacherDrawingRequest);
        socket.register(server);
    }

    private Store.User user(Request req) {
        return AccountRoutes.user(store, req.param("access_token"));
    }

    private Object list(Request req, String name) {
        user(req);
        return store.list(name);
    }

    private JsonObject rules() {
        return store.object("question_rules");
    }

    // ---- asking -------------------------------------------------------------------------------------

    /** Free questions the user has left this month. */
    private int freeLeft(Store.User user) {
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        int used = 0;
        for (JsonElement e : store.list("topics")) {
            JsonObject q = e.getAsJsonObject();
            if (q.get("author_id").getAsInt() == user.id && q.get("tip").getAsInt() == 0
                    && q.get("asked_at").getAsLong() >= month.getTimeInMillis()) {
                used++;
            }
        }
        return Math.max(0, rules().get("free_per_month").getAsInt() - used);
    }

    /** TopicFreeNumBean. */
    private Object freeNum(Request req) {
        Store.User user = user(req);
        synchronized (store) {
            int left = freeLeft(user);
            JsonObject data = new JsonObject();
            data.addProperty("free_num", left);
            data.addProperty("is_free", left > 0);
            data.addProperty("free_text", "请详细描述你的问题，本月还可免费提问<font color='#FF7F00'>" + left + "</font>次");
            data.addProperty("is_show", left == 0);
            data.addProperty("is_show_text", "本月的免费提问已用完");
            data.addProperty("is_show_text_tip", "打赏老师后可继续提问，老师会优先解答");
            return data;
        }
    }

    /** topics_add_v300: json (URL-encoded question), tip_kd (the reward, 0 for a free question). */
    private Object ask(Request req) {
        Store.User user = user(req);
        JsonObject q = JsonParser.parseString(URLDecoder.decode(req.param("json", "{}"), StandardCharsets.UTF_8)).getAsJsonObject();
        String content = string(q, "content").trim();
        if (content.length() < 10) {
            throw new Server.Failure(AccountRoutes.PARAM_WRONG, "问题描述不能少于10个字");
        }
        if (string(q, "device_id").isEmpty()) {
            throw new Server.Failure(AccountRoutes.PARAM_WRONG, "无法识别设备");
        }
        JsonObject tag = tag(string(q, "tips_id"));
        if (tag == null) {
            throw new Server.Failure(NO_TAG, "没有此标签");
        }
        int tip = Integer.parseInt(req.param("tip_kd", "0"));
        synchronized (store) {
            if (tip == 0 && freeLeft(user) == 0) {
                throw new Server.Failure(NO_FREE, "本月的免费提问已用完");
            }
            if (tip > 0) {
                pay(user, tip);
            }
            long now = System.currentTimeMillis();
            String id = "q" + now + "-" + ids.incrementAndGet();
            JsonObject topic = new JsonObject();
            topic.addProperty("_id", id);
            topic.addProperty("author_id", user.id);
            topic.addProperty("author_name", user.nick_name);
            topic.addProperty("content", content);
            topic.addProperty("tips_id", tag.get("_id").getAsInt());
            topic.addProperty("tips_name", tag.get("tip_name").getAsString());
            topic.addProperty("industry_id", string(q, "industry_id"));
            topic.addProperty("channel_type", string(q, "channel_type"));
            topic.add("tkMap", q.get("tkMap"));
            topic.addProperty("device_id", string(q, "device_id"));
            topic.addProperty("tip", tip);
            topic.addProperty("asked_at", now);
            topic.addProperty("created_at", now);
            topic.addProperty("type", WAITING);
            topic.addProperty("teach_id", 0);
            topic.addProperty("teach_name", "");
            topic.addProperty("teach_pic", "");
            topic.addProperty("evaluation_type", 0);
            topic.add("evaluation", new JsonObject());
            topic.add("tips", new JsonArray());
            topic.addProperty("read_num", 0);
            JsonArray replies = new JsonArray();
            replies.add(chat(id, user.id, user.nick_name, user.pic, 0, content, "", now));
            JsonArray files = new JsonArray();
            String filesText = string(q, "files");
            for (JsonElement f : JsonParser.parseString(filesText.isEmpty() ? "[]" : filesText).getAsJsonArray()) {
                String url = f.getAsJsonObject().get("absolute_url").getAsString();
                files.add(url);
                replies.add(chat(id, user.id, user.nick_name, user.pic, 1, url, f.toString(), now));
            }
            topic.add("files", files);
            topic.add("topic_replay", replies);
            store.list("topics").add(topic);
            user.topic_num++;
            JsonObject data = new JsonObject();
            data.addProperty("topic_id", id);
            return data.toString();
        }
    }

    /** The second-level tag with this id, null if none. */
    private JsonObject tag(String id) {
        for (JsonElement e : store.list("topic_tips")) {
            for (JsonElement t : e.getAsJsonObject().getAsJsonArray("second_tip")) {
                if (t.getAsJsonObject().get("_id").getAsString().equals(id)) {
                    return t.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Takes a reward from the balance and logs it; the amount must be one of the tip types. */
    private void pay(Store.User user, int tip) {
        boolean known = false;
        for (JsonElement e : store.list("tip_types")) {
            known |= e.getAsJsonObject().get("currency_type_money").getAsInt() == tip;
        }
        if (!known) {
            throw new Server.Failure(AccountRoutes.PARAM_WRONG, "打赏金额不正确");
        }
        if (user.balance < tip) {
            throw new Server.Failure(NO_BALANCE, "余额不足，请充值");
        }
        user.balance -= tip;
        user.allcost += tip;
        log(user, 1, "打赏提问", -tip);
    }

    private void log(Store.User user, int iscost, String memo, double money) {
        JsonObject entry = new JsonObject();
        entry.addProperty("user_id", user.id);
        entry.addProperty("iscost", iscost);
        entry.addProperty("memo", memo);
        entry.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        entry.addProperty("money", String.format("%+.2f", money));
        store.list("currency_logs").add(entry);
    }

    private static JsonObject chat(String topicId, int userId, String name, String pic, int type, String content,
                                   String fileJson, long time) {
        JsonObject chat = new JsonObject();
        chat.addProperty("topic_id", topicId);
        chat.addProperty("user_id", userId);
        chat.addProperty("user_name", name);
        chat.addProperty("user_pic", pic);
        chat.addProperty("reply_type", type);
        chat.addProperty("reply_content", content);
        chat.addProperty("duration", 0);
        chat.addProperty("file_json", fileJson);
        chat.addProperty("timestamp", time);
        return chat;
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The topic, which must exist. */
    private JsonObject topic(String id) {
        for (JsonElement e : store.list("topics")) {
            if (e.getAsJsonObject().get("_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Server.Failure(AccountRoutes.PARAM_WRONG, "问题不存在");
    }

    /** The user's own topic. */
    private JsonObject own(Store.User user, String id) {
        JsonObject topic = topic(id);
        if (topic.get("author_id").getAsInt() != user.id) {
            throw new Server.Failure(AccountRoutes.PARAM_WRONG, "不是你的问题");
        }
        return topic;
    }

    /** Milliseconds left for a teacher to take the waiting topic (negative once it timed out). */
    private long left(JsonObject topic) {
        return topic.get("created_at").getAsLong() + rules().get("wait_seconds").getAsLong() * 1000
                - System.currentTimeMillis();
    }

    /** The state: a waiting topic that nobody took in time has timed out. */
    private int type(JsonObject topic) {
        int type = topic.get("type").getAsInt();
        return type == WAITING && left(topic) < 0 ? TIMED_OUT : type;
    }

    /** WaitBean of the user's topic. */
    private Object times(Request req) {
        Store.User user = user(req);
        synchronized (store) {
            JsonObject topic = own(user, req.param("topic_id"));
            JsonObject data = new JsonObject();
            data.addProperty("full_time", rules().get("wait_seconds").getAsLong() * 1000);
            data.addProperty("surplus_time", left(topic));
            return data;
        }
    }

    /** reSubmit_v200: a timed-out topic waits again, with the reward tip_kd (0 for none) paid now. */
    private Object resubmit(Request req) {
        Store.User user = user(req);
        int tip = Integer.parseInt(req.param("tip_kd", "0"));
        synchronized (store) {
            JsonObject topic = own(user, req.param("topic_id"));
            if (type(topic) != TIMED_OUT) {
                throw new Server.Failure(AccountRoutes.PARAM_WRONG, "问题正在等待老师或已被接受");
            }
            if (tip > 0) {
                pay(user, tip);
                topic.addProperty("tip", topic.get("tip").getAsInt() + tip);
            }
            topic.addProperty("created_at", System.currentTimeMillis());
            return "";
        }
    }

    /** TopicChatBean; collection_id is the _id of the user's collection record of the topic, if any. */
    private Object info(Request req) {
        Store.User user = user(req);
        synchronized (store) {
            JsonObject topic = topic(req.param("topic_id"));
            JsonArray replies = topic.getAsJsonArray("topic_replay");
            JsonObject data = new JsonObject();
            data.addProperty("_id", topic.get("_id").getAsString());
            data.add("teach_id", topic.get("teach_id"));
            data.add("author_id", topic.get("author_id"));
            data.add("evaluation_type", topic.get("evaluation_type"));
            data.addProperty("type", type(topic));
            data.addProperty("update_at", replies.get(replies.size() - 1).getAsJsonObject().get("timestamp").getAsLong());
            JsonObject collection = collection(user, topic.get("_id").getAsString());
            data.addProperty("collection_id", collection == null ? "" : collection.get("_id").getAsString());
            data.add("teach_pic", topic.get("teach_pic"));
            data.add("author_name", topic.get("author_name"));
            data.add("teach_name", topic.get("teach_name"));
            data.add("evaluation_bumanyi", store.list("evaluation_reasons"));
            data.add("topic_replay", replies);
            data.add("evaluation", topic.get("evaluation"));
            return data;
        }
    }

    /** topicReply: json (URL-encoded ChatBean) from the author of a taken topic; a picture's url replaces the local path. */
    private Object reply(Request req) {
        Store.User user = user(req);
        JsonObject in = JsonParser.parseString(URLDecoder.decode(req.param("json", "{}"), StandardCharsets.UTF_8)).getAsJsonObject();
        synchronized (store) {
            JsonObject topic = own(user, string(in, "topic_id"));
            if (type(topic) != TAKEN) {
                throw new Server.Failure(AccountRoutes.PARAM_WRONG, "问题未在答疑中");
            }
            int type = in.get("reply_type").getAsInt();
            String content = string(in, "reply_content");
            String fileJson = string(in, "file_json");
            if (type == 1 || type == 2) {
                content = JsonParser.parseString(fileJson).getAsJsonObject().get("absolute_url").getAsString();
            }
            if (content.trim().isEmpty()) {
                throw new Server.Failure(AccountRoutes.PARAM_WRONG, "发送内容不能为空");
            }
            JsonObject chat = chat(topic.get("_id").getAsString(), user.id, user.nick_name, user.pic, type, content,
                    fileJson, System.currentTimeMillis());
            if (in.has("duration")) {
                chat.add("duration", in.get("duration"));
            }
            topic.getAsJsonArray("topic_replay").add(chat);
            return chat;
        }
    }

    /** student_end_topic: the author ends the taken topic with score 0 (with eval_contents), 1 or 2. */
    private Object end(Request req) {
        Store.User user = user(req);
        int score;
        try {
            score = Integer.parseInt(req.param("score", ""));
        } catch (NumberFormatException e) {
            score = -1;
        }
        if (score < 0 || score > 2) {
            throw new Server.Failure(AccountRoutes.PARAM_WRONG, "请先选择评价");
        }
        synchronized (store) {
            JsonObject topic = own(user, req.param("topic_id"));
            if (type(topic) != TAKEN) {
                throw new Server.Failure(AccountRoutes.PARAM_WRONG, "问题未在答疑中");
            }
            topic.addProperty("type", ENDED);
            topic.addProperty("evaluation_type", score + 1);
            JsonObject evaluation = new JsonObject();
            evaluation.addProperty("score", score);
            evaluation.addProperty("eval_contents", score == 0 ? req.param("eval_contents", "") : "");
            topic.add("evaluation", evaluation);
            return new JsonObject();
        }
    }

    private Object collect(Request req, boolean on) {
        Store.User user = user(req);
        synchronized (store) {
            String topicId = topic(req.param("topic_id")).get("_id").getAsString();
            JsonObject collection = collection(user, topicId);
            if (on && collection != null) {
                throw new Server.Failure(COLLECTED, "问题已收藏");
            }
            if (on) {
                long now = System.currentTimeMillis();
                collection = new JsonObject();
                collection.addProperty("_id", "c" + now + "-" + ids.incrementAndGet());
                collection.addProperty("user_id", user.id);
                collection.addProperty("topics_id", topicId);
                collection.addProperty("timestamp", now);
                store.list("collections").add(collection);
            } else {
                store.list("collections").remove(collection);
            }
            return "";
        }
    }

    /** The user's collection record of the topic, null if none. */
    private JsonObject collection(Store.User user, String topicId) {
        for (JsonElement e : store.list("collections")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("user_id").getAsInt() == user.id && c.get("topics_id").getAsString().equals(topicId)) {
                return c;
            }
        }
        return null;
    }

    // ---- money --------------------------------------------------------------------------------------

    /** ChongZhiXiaoFeiBean: the user's spending (iscost=1) or top-ups (iscost=0), newest (last kept) first, by page. */
    private Object currencyLog(Request req) {
        Store.User user = user(req);
        int iscost = req.intParam("iscost", 0);
        int size = Math.max(1, req.intParam("size", 20));
        int skip = (Math.max(1, req.intParam("page", 1)) - 1) * size;
        JsonArray page = new JsonArray();
        int index = 0;
        synchronized (store) {
            JsonArray logs = store.list("currency_logs");
            for (int i = logs.size() - 1; i >= 0; i--) {
                JsonObject entry = logs.get(i).getAsJsonObject();
                if (entry.get("user_id").getAsInt() == user.id && entry.get("iscost").getAsInt() == iscost
                        && index++ >= skip && page.size() < size) {
                    JsonObject row = new JsonObject();
                    row.add("memo", entry.get("memo"));
                    row.add("create_time", entry.get("create_time"));
                    row.add("money", entry.get("money"));
                    page.add(row);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("data", page);
        return data;
    }

    /** OrderBean of a new unpaid order for one of the currency types. */
    private Object createOrder(Request req) {
        Store.User user = user(req);
        synchronized (store) {
            JsonObject type = null;
            for (JsonElement e : store.list("currency_types")) {
                if (e.getAsJsonObject().get("_id").getAsString().equals(req.param("currency_type_id"))) {
                    type = e.getAsJsonObject();
                }
            }
            if (type == null) {
                throw new Server.Failure(AccountRoutes.PARAM_WRONG, "充值金额不正确");
            }
            JsonArray orders = store.list("currency_orders");
            JsonObject order = new JsonObject();
            order.addProperty("id", orders.size() + 1);
            order.addProperty("orderno", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (orders.size() + 1));
            order.addProperty("user_id", user.id);
            order.add("currency_type_id", type.get("_id"));
            order.add("cost", type.get("currency_type_cost"));
            order.addProperty("paid", false);
            orders.add(order);
            JsonObject data = new JsonObject();
            data.add("id", order.get("id"));
            data.add("orderno", order.get("orderno"));
            return data;
        }
    }

    /** WeiXinOrderBean for the user's unpaid order: what the WeChat SDK needs to ask WeChat to pay. */
    private Object confirmOrder(Request req) throws Exception {
        Store.User user = user(req);
        JsonObject order = null;
        synchronized (store) {
            for (JsonElement e : store.list("currency_orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("id").getAsString().equals(req.param("order_id")) && o.get("orderno").getAsString().equals(req.param("order_no"))
                        && o.get("user_id").getAsInt() == user.id) {
                    order = o;
                }
            }
        }
        if (order == null || order.get("paid").getAsBoolean()) {
            throw new Server.Failure(AccountRoutes.PARAM_WRONG, "订单不存在或已支付");
        }
        JsonObject data = new JsonObject();
        data.addProperty("partnerid", "1900000109");
        // The prepay id is made here from the order number, whereas WeChat Pay issues it from its
        // own server when the order is placed there, and the partner id is one fixed value for
        // every order; nothing in this stub ever sets an order's paid to true.
        data.addProperty("prepayid", "wx" + order.get("orderno").getAsString());
        data.addProperty("package", "Sign=WXPay");
        data.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (String k : new String[]{"noncestr", "package", "partnerid", "prepayid", "timestamp"}) {
            signed.append(k).append('=').append(data.get(k).getAsString()).append('&');
        }
        StringBuilder sign = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(signed.toString().getBytes(StandardCharsets.UTF_8))) {
            sign.append(String.format("%02X", b));
        }
        data.addProperty("sign", sign.toString());
        return data;
    }

    // ---- socket messages ----------------------------------------------------------------------------

    /** PostMsg: keeps the message (json) and answers its msg_id. */
    private Object postMsg(Request req) {
        String json = req.param("json", "");
        JsonParser.parseString(json).getAsJsonObject();
        String id = "m" + ids.incrementAndGet();
        synchronized (messages) {
            messages.put(id, json);
        }
        return id;
    }

    /** GetMsg: the kept message of the msg_id (token). */
    private Object getMsg(Request req) {
        synchronized (messages) {
            String json = messages.get(req.param("token", ""));
            if (json == null) {
                throw new Server.Failure(AccountRoutes.PARAM_WRONG, "消息不存在");
            }
            return json;
        }
    }

    /** A client's socket message (msg_id of a posted message) goes on to its to_user. */
    private void forward(int from, JsonElement message) {
        JsonObject m = message.getAsJsonObject();
        for (JsonElement to : m.getAsJsonArray("to_user")) {
            JsonObject note = new JsonObject();
            note.add("module", m.get("module"));
            note.add("msg_id", m.get("msg_id"));
            socket.send(Integer.parseInt(to.getAsString()), note);
        }
    }

    /** Keeps a message for the user and tells the user's sockets its msg_id. */
    private void push(int userId, JsonObject message) {
        String id = "m" + ids.incrementAndGet();
        message.addProperty("msg_id", id);
        synchronized (messages) {
            messages.put(id, message.toString());
        }
        JsonObject note = new JsonObject();
        note.add("module", message.get("module"));
        note.addProperty("msg_id", id);
        socket.send(userId, note);
    }

    private JsonObject topicMessage(String action, JsonObject topic, int from) {
        JsonObject m = message("topics", action, from, topic.get("author_id").getAsInt());
        m.addProperty("is_confirm", false);
        m.add("topic_id", topic.get("_id"));
        return m;
    }

    /** A socket message of the module's action, from one user to another. */
    private static JsonObject message(String module, String action, int from, int toUser) {
        JsonObject m = new JsonObject();
        m.addProperty("module", module);
        m.addProperty("action", action);
        m.addProperty("type", module + "." + action);
        m.addProperty("from_user", "" + from);
        JsonArray to = new JsonArray();
        to.add("" + toUser);
        m.add("to_user", to);
        m.addProperty("create_time", System.currentTimeMillis());
        return m;
    }

    // ---- the teacher's client -----------------------------------------------------------------------

    private JsonObject teacher(Request req) {
        for (JsonElement e : store.list("teachers")) {
            if (e.getAsJsonObject().get("teach_id").getAsString().equals(req.param("teacher_id"))) {
                return e.getAsJsonObject();
            }
        }
        throw new Server.Failure(AccountRoutes.PARAM_WRONG, "老师不存在");
    }

    /** A teacher takes a waiting topic (teacher_id, topic_id); the author hears chat_waiting_success. */
    private Object teacherTake(Request req) {
        JsonObject teacher = teacher(req);
        JsonObject m;
        synchronized (store) {
            JsonObject topic = topic(req.param("topic_id"));
            if (type(topic) != WAITING) {
                throw new Server.Failure(AccountRoutes.PARAM_WRONG, "问题已被接受或已超时");
            }
            topic.addProperty("type", TAKEN);
            topic.add("teach_id", teacher.get("teach_id"));
            topic.add("teach_name", teacher.get("nick_name"));
            topic.add("teach_pic", teacher.get("pic"));
            m = topicMessage("chat_waiting_success", topic, teacher.get("teach_id").getAsInt());
            m.add("teacher_name", teacher.get("nick_name"));
            m.add("teacher_id", teacher.get("teach_id"));
        }
        push(m.get("to_user").getAsJsonArray().get(0).getAsInt(), m);
        return "";
    }

    /** The teacher of a taken topic replies (teacher_id, topic_id, reply_content); the author hears it as chat. */
    private Object teacherReply(Request req) {
        JsonObject teacher = teacher(req);
        JsonObject m;
        synchronized (store) {
            JsonObject topic = topic(req.param("topic_id"));
            if (type(topic) != TAKEN || topic.get("teach_id").getAsInt() != teacher.get("teach_id").getAsInt()) {
                throw new Server.Failure(AccountRoutes.PARAM_WRONG, "问题不在此老师的答疑中");
            }
            JsonObject chat = chat(topic.get("_id").getAsString(), teacher.get("teach_id").getAsInt(),
                    teacher.get("nick_name").getAsString(), teacher.get("pic").getAsString(), 0,
                    req.param("reply_content", ""), "", System.currentTimeMillis());
            topic.getAsJsonArray("topic_replay").add(chat);
            m = topicMessage("chat", topic, teacher.get("teach_id").getAsInt());
            m.add("chat", chat);
            m.add("timestamp", chat.get("timestamp"));
        }
        push(m.get("to_user").getAsJsonArray().get(0).getAsInt(), m);
        return "";
    }

    /** A teacher asks a student (teacher_id, user_id) to draw together; the student hears drawingBoard request. */
    private Object teacherDrawingRequest(Request req) {
        JsonObject teacher = teacher(req);
        int userId = Integer.parseInt(req.param("user_id"));
        JsonObject m = message("drawingBoard", "request", teacher.get("teach_id").getAsInt(), userId);
        m.addProperty("screen_width", "720");
        m.addProperty("screen_height", "1280");
        m.add("request_user_nickname", teacher.get("nick_name"));
        m.add("request_user_pic", teacher.get("pic"));
        push(userId, m);
        return "";
    }
}
