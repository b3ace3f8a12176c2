// Stand-in for the app's REST server, which cannot be had: a small working replacement run beside the app
// (tests and the start), not built into it.
package com.belvezo.answer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * What the welcome screen, the main tab and its first pages load (HomeApis and MoneyApis at
 * http://service.example/, the tiku url at http://login.example/ks/): the launch ad, the h5 urls, the
 * version, unread messages, home content, live list, balance, schools, tiku; and the pictures the seed
 * names under http://upload.example/pic/.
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
        server.route("service.example", "/dailypush/get_app_live_list", req -> store.list("lives"));
        server.route("service.example", "/currency/getCurrencyBalance", this::balance);
        server.route("service.example", "/school/get_province_and_school_byts", this::schools);
        server.route("login.example", "/ks/tikuListV201/*", this::tiku);
        server.route("upload.example", "/pic/*", this::picture);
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
        synchronized (store) {
            JsonObject home = store.object("home").deepCopy();
            home.add("live", store.list("lives").deepCopy());
            return home;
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
