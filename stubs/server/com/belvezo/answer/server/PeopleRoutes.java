// Stand-in for the app's REST server, which cannot be had: a small working replacement run beside the app
// (tests and the start), not built into it.
package com.belvezo.answer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Teachers, fans, follows, collections, subscriptions, invitations and messages (SideApis, MessApis,
 * UserinfoApis and TopicsloginApis at http://service.example/): the teacher list and page, following a
 * teacher, a user's page, the followed teachers and the collected questions with their batch deletions,
 * the subscription tags with their questions, the invitation counts and the message center. Seed keys:
 * teachers, subscription_tags, tag_subscriptions, topics (the questions as QuestionRoutes stores them, with
 * their tag ids), attentions, collections, invitations, and messages (shared with MainTabRoutes).
 */
public class PeopleRoutes {

    private final Store store;

    PeopleRoutes(Store store) {
        this.store = store;
    }

    void register(Server server) {
        String host = "service.example";
        server.route(host, "/teacher/teacher_list_android_v150", this::teacherList);
        server.route(host, "/teacher/teacher_info_v210", this::teacherInfo);
        server.route(host, "/topicslogin/attention_user", req -> follow(req, true));
        server.route(host, "/topicslogin/unattention_user", req -> follow(req, false));
        server.route(host, "/userinfo/myAttentionList", this::attentionList);
        server.route(host, "/userinfo/deleteAttentionBatch", req -> deleteBatch(req, "attentions"));
        server.route(host, "/userinfo/myCollectionList", this::collectionList);
        server.route(host, "/userinfo/deleteCollectionBatch", req -> deleteBatch(req, "collections"));
        server.route(host, "/topics/sfansInfo_android_v150", this::fansInfo);
        server.route(host, "/userinfo/introduceInfo", this::introduceInfo);
        server.route(host, "/userinfo/tip_list", this::tipList);
        server.route(host, "/userinfo/tip_list_setting_v310", req -> subscribe(req, true));
        server.route(host, "/userinfo/tip_list_unsetting_v310", req -> subscribe(req, false));
        server.route(host, "/topicslogin/tips_topic_list_v310", this::tipTopics);
        server.route(host, "/messagecenter/get_msglist", this::messages);
    }

    /** TeacherListBean list: every teacher, with whether the user of user_id follows them. */
    private Object teacherList(Request req) {
        int userId = req.intParam("user_id", 0);
        synchronized (store) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : store.list("teachers")) {
                JsonObject teacher = e.getAsJsonObject().deepCopy();
                teacher.addProperty("isAttention", store.follows(userId, teacher.get("teach_id").getAsInt()));
                list.add(teacher);
            }
            return req.page(list, 15);
        }
    }

    /** TeacherInfoBean: the teacher, whether the user follows them, and a page of the questions they answered. */
    private Object teacherInfo(Request req) {
        int teacherId = req.intParam("teacher_id", 0);
        synchronized (store) {
            JsonObject teacher = teacher(teacherId);
            JsonObject info = new JsonObject();
            info.addProperty("nick_name", teacher.get("nick_name").getAsString());
            info.addProperty("pic", teacher.get("pic").getAsString());
            info.addProperty("tips", String.join("、", teacher.get("tips").getAsString().trim().split("\\s+")));
            info.addProperty("evaluation_num", teacher.get("satisfaction").getAsString());
            info.addProperty("qiangda_num", teacher.get("qiangda_num").getAsInt());
            info.addProperty("target_num", teacher.get("target_num").getAsInt());
            info.addProperty("isAttention", store.follows(req.intParam("user_id", 0), teacherId));
            List<JsonObject> topics = new ArrayList<>();
            for (JsonObject topic : topics()) {
                if (topic.get("teach_id").getAsInt() == teacherId) {
                    JsonObject item = new JsonObject();
                    item.addProperty("_id", topic.get("_id").getAsString());
                    item.addProperty("content", topic.get("content").getAsString());
                    item.addProperty("pic", authorPic(topic));
                    item.add("tips", tipNames(topic));
                    topics.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("teacherInfo", info);
            data.add("topicList", Server.GSON.toJsonTree(req.page(topics, 15)));
            return data;
        }
    }

    /** Follows or unfollows the teacher target_tuid; the teacher's follower count follows. */
    private Object follow(Request req, boolean on) {
        Store.User user = AccountRoutes.user(store, req.param("access_token"));
        int teacherId = req.intParam("target_tuid", 0);
        synchronized (store) {
            JsonObject teacher = teacher(teacherId);
            boolean followed = store.follows(user.id, teacherId);
            if (on && !followed) {
                JsonObject attention = new JsonObject();
                attention.addProperty("_id", newId());
                attention.addProperty("user_id", user.id);
                attention.addProperty("teach_id", teacherId);
                attention.addProperty("timestamp", System.currentTimeMillis());
                store.list("attentions").add(attention);
                teacher.addProperty("target_num", teacher.get("target_num").getAsInt() + 1);
            } else if (!on && followed) {
                Iterator<JsonElement> it = store.list("attentions").iterator();
                while (it.hasNext()) {
                    JsonObject attention = it.next().getAsJsonObject();
                    if (attention.get("user_id").getAsInt() == user.id && attention.get("teach_id").getAsInt() == teacherId) {
                        it.remove();
                    }
                }
                teacher.addProperty("target_num", teacher.get("target_num").getAsInt() - 1);
            }
            return "";
        }
    }

    /** AttentionBean list: a page of the teachers the token's user follows. */
    private Object attentionList(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("access_token"));
        synchronized (store) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject attention : own("attentions", user)) {
                JsonObject teacher = teacher(attention.get("teach_id").getAsInt());
                JsonObject item = new JsonObject();
                item.addProperty("_id", attention.get("_id").getAsString());
                item.add("target_tuid", teacher.get("teach_id"));
                item.add("teach_pic", teacher.get("pic"));
                item.add("teach_id", teacher.get("teach_id"));
                item.add("nick_name", teacher.get("nick_name"));
                item.add("target_num", teacher.get("target_num"));
                item.add("satisfaction", teacher.get("satisfaction"));
                item.add("qiangda_num", teacher.get("qiangda_num"));
                item.add("tips", teacher.get("tips"));
                list.add(item);
            }
            return req.page(list, 15);
        }
    }

    /** CollectionBean list: a page of the token's user's collected questions, newest first. */
    private Object collectionList(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("access_token"));
        synchronized (store) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject collection : own("collections", user)) {
                JsonObject item = new JsonObject();
                item.add("_id", collection.get("_id"));
                item.add("topics_id", collection.get("topics_id"));
                item.add("timestamp", collection.get("timestamp"));
                JsonObject topic = topic(collection.get("topics_id").getAsString());
                if (topic != null) {
                    JsonObject bean = new JsonObject();
                    bean.add("content", topic.get("content"));
                    bean.addProperty("pic", authorPic(topic));
                    bean.add("tips", tipNames(topic));
                    item.add("topic", bean);
                }
                list.add(item);
            }
            list.sort((a, b) -> Long.compare(b.get("timestamp").getAsLong(), a.get("timestamp").getAsLong()));
            return req.page(list, 15);
        }
    }

    /** Removes the token's user's records of the list whose _id is in _ids ("a,b" or "[a,b]"). */
    private Object deleteBatch(Request req, String key) {
        Store.User user = AccountRoutes.user(store, req.param("access_token"));
        Set<String> ids = new HashSet<>(Arrays.asList(req.param("_ids", "").replaceAll("[\\[\\]\"\\s]", "").split(",")));
        synchronized (store) {
            Iterator<JsonElement> it = store.list(key).iterator();
            while (it.hasNext()) {
                JsonObject record = it.next().getAsJsonObject();
                if (record.get("user_id").getAsInt() == user.id && ids.contains(record.get("_id").getAsString())) {
                    it.remove();
                    if (key.equals("attentions")) {
                        JsonObject teacher = teacher(record.get("teach_id").getAsInt());
                        teacher.addProperty("target_num", teacher.get("target_num").getAsInt() - 1);
                    }
                }
            }
            return "";
        }
    }

    /** FansInfoBean: the user of user_id with the counts of their questions and follows, and a page of their questions. */
    private Object fansInfo(Request req) {
        Store.User user = store.userById(req.intParam("user_id", 0));
        if (user == null) {
            throw new Server.Failure(AccountRoutes.PARAM_WRONG, "该用户不存在");
        }
        synchronized (store) {
            List<JsonObject> topics = new ArrayList<>();
            int evaluated = 0;
            for (JsonObject topic : topics()) {
                if (topic.get("author_id").getAsInt() == user.id) {
                    if (topic.get("evaluation_type").getAsInt() > 0) {
                        evaluated++;
                    }
                    JsonObject item = new JsonObject();
                    item.add("_id", topic.get("_id"));
                    item.add("content", topic.get("content"));
                    item.add("timestamp", topic.get("asked_at"));
                    item.add("teach_id", topic.get("teach_id"));
                    item.addProperty("pic", user.pic);
                    item.add("tips", topic.get("tips_name"));
                    topics.add(item);
                }
            }
            JsonObject info = new JsonObject();
            info.addProperty("_id", user.id);
            info.addProperty("nick_name", user.nick_name);
            info.addProperty("pic", user.pic);
            info.addProperty("topic_num", topics.size());
            info.addProperty("evaluation_num", topics.isEmpty() ? "0" : String.format("%.2f", (double) evaluated / topics.size()));
            info.addProperty("attention_num", own("attentions", user).size());
            info.addProperty("s_vip_icon", user.vip == 1);
            JsonObject data = new JsonObject();
            data.add("userInfo", info);
            data.add("topicList", Server.GSON.toJsonTree(req.page(topics, 15)));
            return data;
        }
    }

    /** ShareDataBean: how many friends the token's user invited and the months they earned. */
    private Object introduceInfo(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("access_token"));
        int count = 0;
        int months = 0;
        synchronized (store) {
            for (JsonElement e : store.list("invitations")) {
                JsonObject invitation = e.getAsJsonObject();
                if (invitation.get("inviter_id").getAsInt() == user.id) {
                    count++;
                    months += invitation.get("months").getAsInt();
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("invite_count", count);
        data.addProperty("month_count", months);
        return data;
    }

    /** SubscriptionBean list: every tag, whether the token's user subscribed to it, and its number of questions. */
    private Object tipList(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("access_token"));
        synchronized (store) {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.list("subscription_tags")) {
                JsonObject tag = e.getAsJsonObject().deepCopy();
                int tipId = tag.get("_id").getAsInt();
                tag.addProperty("is_select", subscribed(user.id, tipId));
                tag.addProperty("topicListSize", tipTopics(tipId).size());
                list.add(tag);
            }
            return list;
        }
    }

    /** Subscribes to or unsubscribes from the tag "tip"; answers the tag's id. */
    private Object subscribe(Request req, boolean on) {
        Store.User user = AccountRoutes.user(store, req.param("access_token"));
        int tipId = req.intParam("tip", 0);
        synchronized (store) {
            if (tag(tipId) == null) {
                throw new Server.Failure(AccountRoutes.PARAM_WRONG, "该标签不存在");
            }
            if (on && !subscribed(user.id, tipId)) {
                JsonObject subscription = new JsonObject();
                subscription.addProperty("user_id", user.id);
                subscription.addProperty("tip_id", tipId);
                store.list("tag_subscriptions").add(subscription);
            } else if (!on) {
                Iterator<JsonElement> it = store.list("tag_subscriptions").iterator();
                while (it.hasNext()) {
                    JsonObject subscription = it.next().getAsJsonObject();
                    if (subscription.get("user_id").getAsInt() == user.id && subscription.get("tip_id").getAsInt() == tipId) {
                        it.remove();
                    }
                }
            }
            return String.valueOf(tipId);
        }
    }

    /** SubListBean list: a page of the questions of the tag "tip", newest first. */
    private Object tipTopics(Request req) {
        AccountRoutes.user(store, req.param("access_token"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        synchronized (store) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject topic : tipTopics(req.intParam("tip", 0))) {
                JsonObject item = new JsonObject();
                item.add("_id", topic.get("_id"));
                item.add("author_id", topic.get("author_id"));
                item.add("teach_id", topic.get("teach_id"));
                item.add("content", topic.get("content"));
                item.add("timestamp", topic.get("asked_at"));
                item.addProperty("timestamp_formate", format.format(new Date(topic.get("asked_at").getAsLong())));
                item.add("pic", teacher(topic.get("teach_id").getAsInt()).get("pic"));
                item.addProperty("da_shang", topic.get("tip").getAsInt() > 0 ? 1 : 0);
                item.add("read_num", topic.get("read_num"));
                int collected = 0;
                for (JsonElement e : store.list("collections")) {
                    if (e.getAsJsonObject().get("topics_id").getAsString().equals(topic.get("_id").getAsString())) {
                        collected++;
                    }
                }
                item.addProperty("collection_size", collected);
                list.add(item);
            }
            return req.page(list, 15);
        }
    }

    /** MessBean list: a page of the token's user's messages, newest first. */
    private Object messages(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("access_token"));
        synchronized (store) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : store.list("messages")) {
                if (e.getAsJsonObject().get("user_id").getAsInt() == user.id) {
                    list.add(e.getAsJsonObject().deepCopy());
                }
            }
            list.sort((a, b) -> Long.compare(b.get("timestamp").getAsLong(), a.get("timestamp").getAsLong()));
            return req.page(list, 15);
        }
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    private JsonObject teacher(int teacherId) {
        for (JsonElement e : store.list("teachers")) {
            if (e.getAsJsonObject().get("teach_id").getAsInt() == teacherId) {
                return e.getAsJsonObject();
            }
        }
        throw new Server.Failure(AccountRoutes.PARAM_WRONG, "该老师不存在");
    }

    private JsonObject tag(int tipId) {
        for (JsonElement e : store.list("subscription_tags")) {
            if (e.getAsJsonObject().get("_id").getAsInt() == tipId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject topic(String topicId) {
        for (JsonElement e : store.list("topics")) {
            if (e.getAsJsonObject().get("_id").getAsString().equals(topicId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The questions, newest first. */
    private List<JsonObject> topics() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.list("topics")) {
            list.add(e.getAsJsonObject());
        }
        list.sort((a, b) -> Long.compare(b.get("asked_at").getAsLong(), a.get("asked_at").getAsLong()));
        return list;
    }

    private List<JsonObject> tipTopics(int tipId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject topic : topics()) {
            for (JsonElement tip : topic.getAsJsonArray("tips")) {
                if (tip.getAsInt() == tipId) {
                    list.add(topic);
                }
            }
        }
        return list;
    }

    /** The tags of a question as [{"tip_name": ...}]; a question without subscription tags has its own tag name. */
    private JsonArray tipNames(JsonObject topic) {
        JsonArray names = new JsonArray();
        for (JsonElement tip : topic.getAsJsonArray("tips")) {
            JsonObject tag = tag(tip.getAsInt());
            if (tag != null) {
                JsonObject name = new JsonObject();
                name.add("tip_name", tag.get("tip_name"));
                names.add(name);
            }
        }
        if (names.size() == 0) {
            JsonObject name = new JsonObject();
            name.add("tip_name", topic.get("tips_name"));
            names.add(name);
        }
        return names;
    }

    private String authorPic(JsonObject topic) {
        Store.User author = store.userById(topic.get("author_id").getAsInt());
        return author == null ? "" : author.pic;
    }

    /** The records of the list that belong to the user, in stored order. */
    private List<JsonObject> own(String key, Store.User user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.list(key)) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == user.id) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private boolean subscribed(int userId, int tipId) {
        for (JsonElement e : store.list("tag_subscriptions")) {
            JsonObject subscription = e.getAsJsonObject();
            if (subscription.get("user_id").getAsInt() == userId && subscription.get("tip_id").getAsInt() == tipId) {
                return true;
            }
        }
        return false;
    }
}
