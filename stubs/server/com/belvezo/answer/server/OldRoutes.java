// Stand-in for the app's REST server, which cannot be had: a small working replacement run beside the app
// (tests and the start), not built into it.
package com.belvezo.answer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The older version's endpoints (its HttpForRequest, UserApi and SoapForRequest) on the same stored data as
 * the main version's: users, teachers, follows ("attentions"), answered questions (the "topics" a teacher took,
 * with the tags of "subscription_tags"), collections and feedbacks. Log-in, registration and password reset by SMS
 * code, user info and nickname, teachers, their pages and followers, following, a user's page, the user's
 * follows and collections, feedback, log-out, and the socket messages' bodies (PostMsg stores one, GetMsg and
 * GetUnReadMsg give them back), and a question's chat ("topics", stored as QuestionRoutes stores them): its replies,
 * its teacher and evaluation options, ending it and evaluating it.
 */
public class OldRoutes {
    private static final String API = "api.qaservice.example";
    private static final String PASSPORT = "passport.qaservice.example";

    private final Store store;
    private final Map<String, JsonObject> messages = new LinkedHashMap<>();

    OldRoutes(Store store) {
        this.store = store;
    }

    void register(Server server) {
        server.route(PASSPORT, "/login", this::login);
        server.route(PASSPORT, "/security", req -> sendSms(req, true));
        server.route(PASSPORT, "/security_psw", req -> sendSms(req, false));
        server.route(PASSPORT, "/register", this::registerUser);
        server.route(PASSPORT, "/resetpsw", this::resetPassword);
        server.route(PASSPORT, "/user/info", this::userInfo);
        server.route(PASSPORT, "/user/profile", this::completeProfile);
        server.route(PASSPORT, "/user/edit/*", this::editNickName);
        server.route("passport.example", "/", this::soapLogin);
        server.route(API, "/user/logout/*", req -> {
            user(req);
            return "";
        });
        server.route(API, "/feedback/upload/*", this::feedback);
        server.route(API, "/userinfo/updateUserInfo/*", this::updateUserInfo);
        server.route(API, "/teacher/teacher_list", this::teacherList);
        server.route(API, "/teacher/teacher_info", this::teacherInfo);
        server.route(API, "/teacher/attentionList", this::attentionList);
        server.route(API, "/topicslogin/attention_user/*", req -> follow(req, true));
        server.route(API, "/topicslogin/unattention_user/*", req -> follow(req, false));
        server.route(API, "/topics/fansInfo", this::fansInfo);
        server.route(API, "/userinfo/myAttentionList/*", this::myAttentions);
        server.route(API, "/userinfo/deleteAttention/*", req -> delete(req, "attentions"));
        server.route(API, "/userinfo/myCollectionList/*", this::myCollections);
        server.route(API, "/userinfo/deleteCollection/*", req -> delete(req, "collections"));
        server.route(API, "/msg/PostMsg", this::postMsg);
        server.route(API, "/msg/GetMsg", this::getMsg);
        server.route(API, "/msg/GetUnReadMsg", this::unreadMsgs);
        server.route(API, "/topicslogin/getTopicsInfo/*", this::topicChat);
        server.route(API, "/teacher/topic_end_teacher_info", this::finishInfo);
        server.route(API, "/topicslogin/endTopic/*", this::endTopic);
        server.route(API, "/topicslogin/sendEvaluate/*", this::evaluate);
    }

    /** The access token is the last part of the path (…/{access_token}). */
    private Store.User user(Request req) {
        return AccountRoutes.user(store, req.path.substring(req.path.lastIndexOf('/') + 1));
    }

    private Object login(Request req) {
        Store.User user = store.user(req.param("user_name"));
        if (user == null || !user.password.equals(req.param("password"))) {
            throw new Server.Failure(30301, "用户名或密码不正确");
        }
        JsonObject data = new JsonObject();
        data.addProperty("access_token", store.newToken(user));
        return data;
    }

    /** Sends an SMS code: for registering, the phone must be new; for a new password, it must be a user's. */
    private Object sendSms(Request req, boolean forRegister) {
        String phone = req.param("phone", "");
        if (!phone.matches("1\\d{10}")) {
            throw new Server.Failure(AccountRoutes.PARAM_WRONG, "手机号格式不正确");
        }
        if (forRegister == (store.user(phone) != null)) {
            throw new Server.Failure(forRegister ? AccountRoutes.PHONE_TAKEN : 30312,
                    forRegister ? "该手机号已注册" : "用户名不存在");
        }
        String code = String.format("%06d", (int) (Math.random() * 1000000));
        store.putSmsCode(phone, code);
        // The code only goes to standard output here, so whoever tests registration or a password
        // reset reads it from this server's console; no text message reaches the phone.
        System.out.println("stand-in server: SMS code " + code + " to " + phone);
        return "";
    }

    private Object registerUser(Request req) {
        String phone = req.param("user_name", "");
        if (store.user(phone) != null) {
            throw new Server.Failure(30306, "用户名重复");
        }
        if (!store.useSmsCode(phone, req.param("security"))) {
            throw new Server.Failure(AccountRoutes.WRONG_SMS_CODE, "验证码错误");
        }
        store.addUser(phone, req.param("password"), req.param("nick_name", ""));
        return "";
    }

    private Object resetPassword(Request req) {
        Store.User user = store.user(req.param("user_name"));
        if (user == null) {
            throw new Server.Failure(30312, "用户名不存在");
        }
        if (!store.useSmsCode(user.username, req.param("security"))) {
            throw new Server.Failure(AccountRoutes.WRONG_SMS_CODE, "验证码错误");
        }
        user.password = req.param("password");
        return "";
    }

    private Object userInfo(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("access_token"));
        JsonObject data = new JsonObject();
        data.addProperty("_id", user.id);
        data.addProperty("nick_name", user.nick_name);
        data.addProperty("pic", user.pic);
        data.addProperty("vip", user.vip);
        data.addProperty("ac", user.ac);
        return data;
    }

    /** A new user's nickname, the user named by its phone and password. */
    private Object completeProfile(Request req) {
        Store.User user = store.user(req.param("user_name"));
        if (user == null || !user.password.equals(req.param("password"))) {
            throw new Server.Failure(30301, "用户名或密码不正确");
        }
        user.nick_name = req.param("nick_name", "");
        return "";
    }

    private Object editNickName(Request req) {
        user(req).nick_name = req.param("nick_name", "");
        return "";
    }

    private Object updateUserInfo(Request req) {
        Store.User user = user(req);
        String nick = req.param("nick_name", "");
        if (!nick.isEmpty()) {
            user.nick_name = nick;
        }
        String avatar = req.param("avatar_url", "");
        if (!avatar.isEmpty()) {
            user.pic = avatar;
        }
        return "";
    }

    private Object feedback(Request req) {
        Store.User user = user(req);
        String content = req.param("content", "").trim();
        if (content.isEmpty()) {
            throw new Server.Failure(30406, "丢失必须参数");
        }
        JsonObject item = new JsonObject();
        item.addProperty("user_id", user.id);
        item.addProperty("content", content);
        item.addProperty("timestamp", System.currentTimeMillis());
        synchronized (store) {
            store.list("feedbacks").add(item);
        }
        return "";
    }

    /** The SOAP log-in: the envelope's user_name and password; the answer's value is the JSON of /login. */
    private Object soapLogin(Request req) {
        String body = new String(req.body, java.nio.charset.StandardCharsets.UTF_8);
        Matcher name = Pattern.compile("<user_name>(.*?)</user_name>").matcher(body);
        Matcher password = Pattern.compile("<password>(.*?)</password>").matcher(body);
        Store.User user = name.find() ? store.user(name.group(1)) : null;
        String json;
        if (user != null && password.find() && user.password.equals(password.group(1))) {
            json = "{\"code\":1,\"msg\":\"成功\",\"data\":{\"access_token\":\"" + store.newToken(user) + "\"}}";
        } else {
            json = "{\"code\":30301,\"msg\":\"用户名或密码不正确\"}";
        }
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\""
                + "http://www.w3.org/2003/05/soap-envelope\"><soap:Body><loginResponse><return>"
                + json.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                + "</return></loginResponse></soap:Body></soap:Envelope>";
        return new Server.Raw("application/soap+xml; charset=utf-8", xml.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    // teachers, follows, questions, collections (the lists are shared with the main version's routes,
    // which change them under the store's lock)

    private JsonObject teacher(int id) {
        for (JsonElement t : store.list("teachers")) {
            if (t.getAsJsonObject().get("teach_id").getAsInt() == id) {
                return t.getAsJsonObject();
            }
        }
        throw new Server.Failure(30406, "没有这位老师");
    }

    private List<JsonObject> followers(int teachId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement a : store.list("attentions")) {
            if (a.getAsJsonObject().get("teach_id").getAsInt() == teachId) {
                list.add(a.getAsJsonObject());
            }
        }
        return list;
    }

    private Object teacherList(Request req) {
        int userId = req.intParam("user_id", 0);
        List<JsonObject> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonElement t : store.list("teachers")) {
                JsonObject row = t.getAsJsonObject().deepCopy();
                row.addProperty("isAttention", store.follows(userId, row.get("teach_id").getAsInt()));
                rows.add(row);
            }
        }
        return req.page(rows, 20);
    }

    private String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    private JsonObject follower(JsonObject a) {
        Store.User u = store.userById(a.get("user_id").getAsInt());
        JsonObject row = new JsonObject();
        row.addProperty("_id", a.get("_id").getAsString());
        row.addProperty("source_tuid", String.valueOf(a.get("user_id").getAsInt()));
        row.addProperty("target_tuid", String.valueOf(a.get("teach_id").getAsInt()));
        row.addProperty("timestamp", format(a.get("timestamp").getAsLong()));
        row.addProperty("nick_name", u == null ? "" : u.nick_name);
        row.addProperty("pic", u == null ? "" : u.pic);
        return row;
    }

    /** The names of the question's tags. */
    private List<String> tipNames(JsonObject topic) {
        List<String> names = new ArrayList<>();
        for (JsonElement id : topic.getAsJsonArray("tips")) {
            for (JsonElement tag : store.list("subscription_tags")) {
                if (tag.getAsJsonObject().get("_id").getAsInt() == id.getAsInt()) {
                    names.add(tag.getAsJsonObject().get("tip_name").getAsString());
                }
            }
        }
        return names;
    }

    /** An answered question as the teacher page and the collections show it (Topics). */
    private JsonObject topicRow(JsonObject topic) {
        JsonObject row = new JsonObject();
        row.addProperty("_id", topic.get("_id").getAsString());
        row.addProperty("content", topic.get("content").getAsString());
        row.add("pic", teacher(topic.get("teach_id").getAsInt()).get("pic"));
        List<String> names = tipNames(topic);
        row.addProperty("industry_name", names.isEmpty() ? "" : names.get(0));
        JsonArray tips = new JsonArray();
        for (int i = 0; i < names.size(); i++) {
            JsonObject tip = new JsonObject();
            tip.add("tip_id", topic.getAsJsonArray("tips").get(i));
            tip.addProperty("tip_name", names.get(i));
            tips.add(tip);
        }
        row.add("tips", tips);
        return row;
    }

    private List<JsonObject> topics(String key, int id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement t : store.list("topics")) {
            if (t.getAsJsonObject().get(key).getAsInt() == id && t.getAsJsonObject().get("teach_id").getAsInt() != 0) {
                list.add(t.getAsJsonObject());
            }
        }
        return list;
    }

    private Object teacherInfo(Request req) {
        int id = req.intParam("teacher_id", 0);
        synchronized (store) {
            JsonObject t = teacher(id);
            JsonObject data = new JsonObject();
            data.add("nick_name", t.get("nick_name"));
            data.add("pic", t.get("pic"));
            data.add("evaluation_num", t.get("satisfaction"));
            data.addProperty("qiangda_num", String.valueOf(t.get("qiangda_num").getAsInt()));
            data.add("target_num", t.get("target_num"));
            data.addProperty("attention", store.follows(req.intParam("user_id", 0), id));
            data.add("tips", t.get("tips"));
            JsonArray latest = new JsonArray();
            for (JsonObject a : followers(id)) {
                latest.add(follower(a));
            }
            data.add("attention_list", latest);
            JsonArray answered = new JsonArray();
            for (JsonObject topic : topics("teach_id", id)) {
                answered.add(topicRow(topic));
            }
            data.add("topics", answered);
            return data;
        }
    }

    private Object attentionList(Request req) {
        List<JsonObject> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonObject a : followers(req.intParam("teacher_id", 0))) {
                rows.add(follower(a));
            }
        }
        return req.page(rows, 20);
    }

    /** Follows or unfollows the teacher "target_tuid"; the teacher's follower count changes with it. */
    private Object follow(Request req, boolean on) {
        Store.User user = user(req);
        int teachId = req.intParam("target_tuid", 0);
        synchronized (store) {
            JsonObject teacher = teacher(teachId);
            boolean followed = store.follows(user.id, teachId);
            JsonArray list = store.list("attentions");
            if (on && !followed) {
                JsonObject a = new JsonObject();
                a.addProperty("_id", UUID.randomUUID().toString().replace("-", ""));
                a.addProperty("user_id", user.id);
                a.addProperty("teach_id", teachId);
                a.addProperty("timestamp", System.currentTimeMillis());
                list.add(a);
                teacher.addProperty("target_num", teacher.get("target_num").getAsInt() + 1);
            } else if (!on && followed) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    JsonObject a = list.get(i).getAsJsonObject();
                    if (a.get("user_id").getAsInt() == user.id && a.get("teach_id").getAsInt() == teachId) {
                        list.remove(i);
                    }
                }
                teacher.addProperty("target_num", teacher.get("target_num").getAsInt() - 1);
            }
        }
        return "";
    }

    /** A user's page: the user and the questions the user asked. */
    private Object fansInfo(Request req) {
        Store.User u = store.userById(req.intParam("user_id", 0));
        if (u == null) {
            throw new Server.Failure(30312, "用户名不存在");
        }
        synchronized (store) {
            List<JsonObject> asked = topics("author_id", u.id);
            int evaluated = 0;
            for (JsonObject t : asked) {
                evaluated += t.get("evaluation_type").getAsInt() > 0 ? 1 : 0;
            }
            int followed = 0;
            for (JsonElement a : store.list("attentions")) {
                followed += a.getAsJsonObject().get("user_id").getAsInt() == u.id ? 1 : 0;
            }
            JsonObject info = new JsonObject();
            info.addProperty("_id", u.id);
            info.addProperty("nick_name", u.nick_name);
            info.addProperty("pic", u.pic);
            info.addProperty("topic_num", String.valueOf(asked.size()));
            info.addProperty("evaluation_num", asked.isEmpty() ? "0" : String.valueOf((double) evaluated / asked.size()));
            info.addProperty("attention_num", String.valueOf(followed));
            JsonArray list = new JsonArray();
            for (JsonObject t : req.page(asked, 20)) {
                JsonObject row = new JsonObject();
                row.addProperty("_id", t.get("_id").getAsString());
                row.addProperty("content", t.get("content").getAsString());
                row.add("pic", teacher(t.get("teach_id").getAsInt()).get("pic"));
                row.addProperty("tips", String.join(" ", tipNames(t)));
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("userInfo", info);
            data.add("topicList", list);
            return data;
        }
    }

    private Object myAttentions(Request req) {
        Store.User user = user(req);
        List<JsonObject> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonElement e : store.list("attentions")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("user_id").getAsInt() != user.id) {
                    continue;
                }
                JsonObject t = teacher(a.get("teach_id").getAsInt());
                JsonObject row = new JsonObject();
                row.addProperty("_id", a.get("_id").getAsString());
                row.addProperty("target_tuid", String.valueOf(a.get("teach_id").getAsInt()));
                row.add("nick_name", t.get("nick_name"));
                row.add("teach_id", t.get("teach_id"));
                row.add("teach_pic", t.get("pic"));
                row.addProperty("target_num", String.valueOf(t.get("target_num").getAsInt()));
                row.add("qiangda_num", t.get("qiangda_num"));
                row.add("satisfaction", t.get("satisfaction"));
                row.add("tips", t.get("tips"));
                rows.add(row);
            }
        }
        return req.page(rows, 20);
    }

    private Object myCollections(Request req) {
        Store.User user = user(req);
        List<JsonObject> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonElement e : store.list("collections")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("user_id").getAsInt() != user.id) {
                    continue;
                }
                for (JsonElement t : store.list("topics")) {
                    if (t.getAsJsonObject().get("_id").getAsString().equals(c.get("topics_id").getAsString())) {
                        JsonObject row = new JsonObject();
                        row.addProperty("_id", c.get("_id").getAsString());
                        row.add("topic", topicRow(t.getAsJsonObject()));
                        rows.add(row);
                    }
                }
            }
        }
        return req.page(rows, 20);
    }

    /** Removes the user's entry "_id" of the list (a follow or a collection). */
    private Object delete(Request req, String list) {
        Store.User user = user(req);
        String id = req.param("_id", "");
        synchronized (store) {
            JsonArray entries = store.list(list);
            for (int i = entries.size() - 1; i >= 0; i--) {
                JsonObject o = entries.get(i).getAsJsonObject();
                if (o.get("_id").getAsString().equals(id) && o.get("user_id").getAsInt() == user.id) {
                    entries.remove(i);
                    if ("attentions".equals(list)) {
                        JsonObject teacher = teacher(o.get("teach_id").getAsInt());
                        teacher.addProperty("target_num", teacher.get("target_num").getAsInt() - 1);
                    }
                    return "";
                }
            }
        }
        throw new Server.Failure(30406, "没有这一项");
    }

    // a question's chat (the stored "topics", in QuestionRoutes' states)

    private JsonObject ownTopic(Store.User user, String id) {
        for (JsonElement e : store.list("topics")) {
            JsonObject topic = e.getAsJsonObject();
            if (topic.get("_id").getAsString().equals(id) && topic.get("author_id").getAsInt() == user.id) {
                return topic;
            }
        }
        throw new Server.Failure(30406, "问题不存在");
    }

    /** TopicChat: the user's question with its state and replies. */
    private Object topicChat(Request req) {
        Store.User user = user(req);
        synchronized (store) {
            JsonObject topic = ownTopic(user, req.param("topic_id", ""));
            JsonObject data = new JsonObject();
            data.add("_id", topic.get("_id"));
            data.add("teach_id", topic.get("teach_id"));
            data.add("author_id", topic.get("author_id"));
            data.add("evaluation_type", topic.get("evaluation_type"));
            data.addProperty("buns_states", 0);
            data.add("type", topic.get("type"));
            data.add("topic_replay", topic.get("topic_replay"));
            return data;
        }
    }

    /** TopicEndTeacher's data: the teacher who took the question, and the reasons of a bad rating (id = place, from 1). */
    private Object finishInfo(Request req) {
        synchronized (store) {
            JsonObject topic = null;
            for (JsonElement e : store.list("topics")) {
                if (e.getAsJsonObject().get("_id").getAsString().equals(req.param("topic_id", ""))) {
                    topic = e.getAsJsonObject();
                }
            }
            if (topic == null || topic.get("teach_id").getAsInt() == 0) {
                throw new Server.Failure(30406, "问题没有老师");
            }
            JsonObject t = teacher(topic.get("teach_id").getAsInt());
            JsonObject teacher = new JsonObject();
            teacher.add("_id", t.get("teach_id"));
            teacher.add("teach_id", t.get("teach_id"));
            teacher.add("nick_name", t.get("nick_name"));
            teacher.add("pic", t.get("pic"));
            teacher.add("target_num", t.get("target_num"));
            teacher.add("satisfaction", t.get("satisfaction"));
            teacher.add("qiangda_num", t.get("qiangda_num"));
            JsonArray reasons = new JsonArray();
            JsonArray stored = store.list("evaluation_reasons");
            for (int i = 0; i < stored.size(); i++) {
                JsonObject reason = new JsonObject();
                reason.add("name", stored.get(i).getAsJsonObject().get("name"));
                reason.addProperty("id", i + 1);
                reasons.add(reason);
            }
            JsonObject data = new JsonObject();
            data.add("teacher", teacher);
            data.add("evaluation", reasons);
            return data;
        }
    }

    /** Ends the user's question being answered; it waits for its evaluation (evaluation_type 0). */
    private Object endTopic(Request req) {
        Store.User user = user(req);
        synchronized (store) {
            JsonObject topic = ownTopic(user, req.param("topic_id", ""));
            if (topic.get("type").getAsInt() != QuestionRoutes.TAKEN) {
                throw new Server.Failure(AccountRoutes.PARAM_WRONG, "问题未在答疑中");
            }
            topic.addProperty("type", QuestionRoutes.ENDED);
            return "";
        }
    }

    /**
     * Evaluates the user's ended, unevaluated question: optype 0, 1 or 2 is stored as QuestionRoutes'
     * score (evaluation_type = score + 1); a bad one keeps the names of the reasons of ids "id" (1, 2, 3).
     */
    private Object evaluate(Request req) {
        Store.User user = user(req);
        int score;
        try {
            score = Integer.parseInt(req.param("optype", ""));
        } catch (NumberFormatException e) {
            score = -1;
        }
        if (score < 0 || score > 2) {
            throw new Server.Failure(AccountRoutes.PARAM_WRONG, "请先选择评价");
        }
        synchronized (store) {
            JsonObject topic = ownTopic(user, req.param("topic_id", ""));
            if (topic.get("type").getAsInt() != QuestionRoutes.ENDED || topic.get("evaluation_type").getAsInt() != 0) {
                throw new Server.Failure(AccountRoutes.PARAM_WRONG, "问题不能评价");
            }
            List<String> reasons = new ArrayList<>();
            JsonArray stored = store.list("evaluation_reasons");
            for (String id : req.param("id", "").split(",")) {
                int i = id.isEmpty() ? 0 : Integer.parseInt(id);
                if (score == 0 && i >= 1 && i <= stored.size()) {
                    reasons.add(stored.get(i - 1).getAsJsonObject().get("name").getAsString());
                }
            }
            topic.addProperty("evaluation_type", score + 1);
            JsonObject evaluation = new JsonObject();
            evaluation.addProperty("score", score);
            evaluation.addProperty("eval_contents", String.join(",", reasons));
            topic.add("evaluation", evaluation);
            return "";
        }
    }

    // socket message bodies

    /** Stores a message (form field "json"); the answer's data is the token it is fetched by. */
    private synchronized Object postMsg(Request req) {
        JsonObject msg = com.google.gson.JsonParser.parseString(req.param("json", "{}")).getAsJsonObject();
        String token = UUID.randomUUID().toString().replace("-", "");
        msg.addProperty("msg_id", token);
        messages.put(token, msg);
        return token;
    }

    private synchronized Object getMsg(Request req) {
        JsonObject msg = messages.get(req.param("token", ""));
        if (msg == null) {
            throw new Server.Failure(30406, "消息不存在");
        }
        return msg;
    }

    /** Messages of the type to the user sent after the time (ms). */
    private synchronized Object unreadMsgs(Request req) {
        String type = req.param("msg_type", "");
        String to = req.param("user_id", "");
        long since = Long.parseLong(req.param("timestamp", "0"));
        JsonArray list = new JsonArray();
        for (JsonObject m : messages.values()) {
            if (type.equals(m.has("type") ? m.get("type").getAsString() : "") && m.has("to_user")
                    && m.getAsJsonArray("to_user").toString().contains("\"" + to + "\"")
                    && m.has("create_time") && m.get("create_time").getAsLong() >= since) {
                list.add(m);
            }
        }
        return list;
    }

    /** The stored messages, oldest first (what the app has sent). */
    public synchronized List<JsonObject> messages() {
        return new ArrayList<>(messages.values());
    }

    /** Stores a message as another client (the teacher's app) would post it; returns its token. */
    public synchronized String store(JsonObject msg) {
        String token = UUID.randomUUID().toString().replace("-", "");
        msg.addProperty("msg_id", token);
        messages.put(token, msg);
        return token;
    }
}
