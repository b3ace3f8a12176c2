// Stand-in for the app's REST server, which cannot be had: a small working replacement run beside the app
// (tests and the start), not built into it.
package com.belvezo.answer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * What the welcome screen, the main tab and its first pages load (HomeApis and MoneyApis at
 * http://service.example/, the tiku url at http://login.example/ks/): the launch ad, the h5 urls, the
 * version, unread messages, home content, live list and reservations, balance, schools and a campus's
 * page, tiku, the user's questions and subscriptions, profile changes, log out, uploads; and the pictures
 * the seed names under http://upload.example/pic/.
 */
public class MainTabRoutes {

    private final Store store;

    MainTabRoutes(Store store) {
        this.store = store;
    }

    void register(Server server) {
        server.route("service.example", "/advertising/get_latest_advertising", req -> store.object("ad"));
        server.route("service.example", "/aurl/getH5Url", req -> store.list("h5"));
        server.route("service.example", "/version/android_version", req -> store.object("version"));
        server.route("service.example", "/messagecenter/get_unread_count", this::unreadCount);
        server.route("service.example", "/messagecenter/read_msglist", this::readMessages);
        server.route("service.example", "/dailypush/daily_index_recommend_v310", this::home);
        server.route("service.example", "/dailypush/get_app_live_list", this::lives);
        server.route("service.example", "/dailypush/reserve_live", this::reserveLive);
        server.route("service.example", "/currency/getCurrencyBalance", this::balance);
        server.route("service.example", "/school/get_province_and_school_byts", this::schools);
        server.route("login.example", "/ks/tikuListV201/*", this::tiku);
        server.route("upload.example", "/pic/*", this::picture);
        server.route("service.example", "/topicslogin/myTopicList_v310", this::myTopics);
        server.route("service.example", "/topicslogin/remove_topic_v200", this::removeTopic);
        server.route("service.example", "/schoollogin/get_school_all", this::schoolAll);
    }

    /** The number of the user's unread messages, as a string. */
    private Object unreadCount(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("access_token"));
        int count = 0;
        synchronized (store) {
            for (JsonElement e : store.list("messages")) {
                JsonObject msg = e.getAsJsonObject();
                if (msg.get("user_id").getAsInt() == user.id && msg.get("is_read").getAsInt() == 0) {
                    count++;
                }
            }
        }
        return String.valueOf(count);
    }

    /** Marks the user's messages read. */
    private Object readMessages(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("access_token"));
        synchronized (store) {
            for (JsonElement e : store.list("messages")) {
                JsonObject msg = e.getAsJsonObject();
                if (msg.get("user_id").getAsInt() == user.id) {
                    msg.addProperty("is_read", 1);
                }
            }
        }
        return "";
    }

    /** HomeBean: the seed's home content with the lives of the live list. */
    private Object home(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("access_token"));
        synchronized (store) {
            JsonObject home = store.object("home").deepCopy();
            home.add("live", lives(user));
            return home;
        }
    }

    /** LiveListBean list of the token's user. */
    private Object lives(Request req) {
        return lives(AccountRoutes.user(store, req.param("token")));
    }

    /** The lives, each with the user's reservation state. */
    private JsonArray lives(Store.User user) {
        synchronized (store) {
            JsonArray lives = store.list("lives").deepCopy();
            for (JsonElement e : lives) {
                JsonObject live = e.getAsJsonObject();
                live.addProperty("live_reservation_state", reservation(user, live.get("_id").getAsString()) != null ? 1 : 0);
            }
            return lives;
        }
    }

    private JsonObject reservation(Store.User user, String liveId) {
        for (JsonElement e : store.list("live_reservations")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("user_id").getAsInt() == user.id && r.get("live_id").getAsString().equals(liveId)) {
                return r;
            }
        }
        return null;
    }

    /** Reserves a live that has not begun (live_state 0 or 1) for the token's user. */
    private Object reserveLive(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("token"));
        String liveId = req.param("live_id", "");
        synchronized (store) {
            JsonObject live = null;
            for (JsonElement e : store.list("lives")) {
                if (e.getAsJsonObject().get("_id").getAsString().equals(liveId)) {
                    live = e.getAsJsonObject();
                }
            }
            if (live == null) {
                throw new Server.Failure(AccountRoutes.PARAM_WRONG, "直播不存在");
            }
            if (live.get("live_state").getAsInt() > 1) {
                throw new Server.Failure(AccountRoutes.PARAM_WRONG, "直播已开始，无需预约");
            }
            if (reservation(user, liveId) == null) {
                JsonObject r = new JsonObject();
                r.addProperty("user_id", user.id);
                r.addProperty("live_id", liveId);
                store.list("live_reservations").add(r);
            }
        }
        return "";
    }

    /** TopicListBean list: a page of the token's user's questions (as QuestionRoutes stores them), newest first. */
    private Object myTopics(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("access_token"));
        int page = Math.max(1, req.intParam("page", 1));
        int size = Math.max(1, req.intParam("size", 20));
        List<JsonObject> mine = new ArrayList<>();
        synchronized (store) {
            for (JsonElement e : store.list("topics")) {
                JsonObject topic = e.getAsJsonObject();
                if (topic.get("author_id").getAsInt() == user.id) {
                    mine.add(listItem(topic));
                }
            }
        }
        mine.sort((a, b) -> Long.compare(b.get("timestamp").getAsLong(), a.get("timestamp").getAsLong()));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            result.add(mine.get(i));
        }
        return result;
    }

    private static JsonObject listItem(JsonObject topic) {
        long created = topic.get("created_at").getAsLong();
        JsonObject item = new JsonObject();
        item.add("_id", topic.get("_id"));
        item.add("type", topic.get("type"));
        item.add("evaluation_type", topic.get("evaluation_type"));
        item.add("content", topic.get("content"));
        item.add("tips", topic.get("tips_name"));
        item.addProperty("update_at", topic.has("update_at") ? topic.get("update_at").getAsLong() : created);
        item.addProperty("timestamp", created);
        item.add("teach_id", topic.get("teach_id"));
        item.add("pic", topic.get("teach_pic"));
        item.addProperty("vip_icon", topic.has("vip_icon") && topic.get("vip_icon").getAsBoolean());
        item.addProperty("timestamp_formate", topic.has("timestamp_formate") ? topic.get("timestamp_formate").getAsString()
                : new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date(created)));
        item.addProperty("tip_kd_type", topic.has("tip_kd_type") ? topic.get("tip_kd_type").getAsInt() : 0);
        item.addProperty("da_shang", topic.get("tip").getAsInt() > 0 ? 1 : 0);
        return item;
    }

    /** Removes one of the token's user's questions; true when it was there. */
    private Object removeTopic(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("access_token"));
        String topicId = req.param("topic_id", "");
        synchronized (store) {
            JsonArray topics = store.list("topics");
            for (int i = 0; i < topics.size(); i++) {
                JsonObject topic = topics.get(i).getAsJsonObject();
                if (topic.get("_id").getAsString().equals(topicId) && topic.get("author_id").getAsInt() == user.id) {
                    topics.remove(i);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * XiaoQuBean of the campus with this code: the seed's campus menu with the campus's own page and
     * address, and its pictures; an unknown code (a user with no campus) gets the menu without them.
     */
    private Object schoolAll(Request req) {
        AccountRoutes.user(store, req.param("access_token"));
        String code = req.param("school_code", "");
        synchronized (store) {
            JsonObject school = store.school(code);
            JsonObject info = store.object("school_info").getAsJsonObject(code);
            JsonArray menu = new JsonArray();
            for (JsonElement e : store.list("school_menu")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                String action = item.get("menu_action").getAsString();
                if (action.contains("{address}") || action.contains("{code}")) {
                    if (school == null || info == null) {
                        continue;
                    }
                    item.addProperty("menu_action", action.replace("{address}", info.get("address").getAsString())
                            .replace("{code}", code));
                }
                menu.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("menu_list", menu);
            data.add("pic_list", info != null ? info.getAsJsonArray("pics").deepCopy()
                    : store.object("school_info").getAsJsonObject("default").getAsJsonArray("pics").deepCopy());
            return data;
        }
    }

    /** Balance of the token's user. */
    private Object balance(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("access_token"));
        JsonObject data = new JsonObject();
        data.addProperty("balance", user.balance);
        data.addProperty("allrecharge", user.allrecharge);
        data.addProperty("allcost", user.allcost);
        return data;
    }

    /** XiaoQuListBean: all provinces and their schools when the app's sync_time is older than the seed's. */
    private Object schools(Request req) {
        long syncTime;
        try {
            syncTime = Long.parseLong(req.param("sync_time", "0"));
        } catch (NumberFormatException e) {
            syncTime = 0;
        }
        synchronized (store) {
            long seedTime = store.object("school_sync").get("synctime").getAsLong();
            JsonObject data = new JsonObject();
            data.addProperty("synctime", seedTime);
            data.add("provincelist", syncTime < seedTime ? store.list("provinces") : new JsonArray());
            return data;
        }
    }

    /** TikuBean for the token at the end of the path; each tiku url carries the token. */
    private Object tiku(Request req) {
        String token = req.path.substring(req.path.lastIndexOf('/') + 1);
        AccountRoutes.user(store, token);
        synchronized (store) {
            JsonObject tiku = store.object("tiku").deepCopy();
            for (JsonElement e : tiku.getAsJsonArray("tikuList")) {
                JsonObject item = e.getAsJsonObject();
                item.addProperty("url", item.get("url").getAsString() + "?access_token=" + token);
            }
            return tiku;
        }
    }

    /** A plain picture in a colour taken from its name. */
    private Object picture(Request req) throws Exception {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x808080 | (req.path.hashCode() & 0x7F7F7F)));
        g.fillRect(0, 0, 320, 180);
        g.setColor(Color.WHITE);
        g.fillRect(0, 140, 320, 40);
        g.dispose();
        return new Server.Raw("image/png", Server.png(image));
    }
}
