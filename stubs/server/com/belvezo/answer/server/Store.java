// Stand-in for the app's REST server, which cannot be had: a small working replacement run beside the app
// (tests and the start), not built into it.
package com.belvezo.answer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The server's data, in memory: the users of the seed and those who register, their access tokens, the
 * picture codes per cookie session, the SMS codes per phone, and the seed's other lists and objects (ads,
 * h5 urls, schools, home content, messages…), which the routes read and change in place.
 */
public class Store {

    /** A user account; the field names are those of the seed. */
    public static class User {
        public int id;
        public String username;
        public String password;
        public String nick_name = "";
        public String real_name = "";
        public String pic = "";
        public String ac = "";
        public int priv;
        public int vip;
        public int is_school_student;
        public String school_code = "";
        public int topic_num;
        public double balance;
        public double allrecharge;
        public double allcost;
    }

    private final JsonObject seed;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> pictureCodes = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private String lastPictureCode;
    private String lastPictureSession;

    private final JsonObject original;

    Store(JsonObject seed) {
        this.seed = seed;
        this.original = seed.deepCopy();
        reseed();
    }

    /** Back to the seed: its users, lists and objects as the file gives them, no tokens or codes. */
    public synchronized void reseed() {
        JsonObject fresh = original.deepCopy();
        users.clear();
        tokens.clear();
        pictureCodes.clear();
        smsCodes.clear();
        for (JsonElement e : fresh.getAsJsonArray("users")) {
            User user = Server.GSON.fromJson(e, User.class);
            users.put(user.username, user);
        }
        fresh.remove("users");
        seed.keySet().clear();
        for (Map.Entry<String, JsonElement> entry : fresh.entrySet()) {
            seed.add(entry.getKey(), entry.getValue());
        }
    }

    /** The user with this user name (phone), null if none. */
    public synchronized User user(String username) {
        return username == null ? null : users.get(username);
    }

    /** The user this access token was given to, null if the token is unknown or replaced. */
    public synchronized User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        if (id != null) {
            for (User user : users.values()) {
                if (user.id == id) {
                    return user;
                }
            }
        }
        return null;
    }

    /** The user with this id, null if none. */
    public synchronized User userById(int id) {
        for (User user : users.values()) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    public synchronized User addUser(String username, String password, String nickName) {
        User user = new User();
        for (User u : users.values()) {
            user.id = Math.max(user.id, u.id);
        }
        user.id++;
        user.username = username;
        user.password = password;
        user.nick_name = nickName;
        users.put(username, user);
        return user;
    }

    /** A new access token for the user; the user's earlier token stops working. */
    public synchronized String newToken(User user) {
        tokens.values().removeIf(id -> id == user.id);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return token;
    }

    /** The token stops working. */
    public synchronized void dropToken(String token) {
        tokens.remove(token);
    }

    /** A list of the seed, shared: changes to it stay. */
    public synchronized JsonArray list(String name) {
        return seed.getAsJsonArray(name);
    }

    /** An object of the seed, shared: changes to it stay. */
    public synchronized JsonObject object(String name) {
        return seed.getAsJsonObject(name);
    }

    /** Whether the stored follows ("attentions") have the user following the teacher. */
    public synchronized boolean follows(int userId, int teachId) {
        for (JsonElement e : list("attentions")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("user_id").getAsInt() == userId && a.get("teach_id").getAsInt() == teachId) {
                return true;
            }
        }
        return false;
    }

    /** The school (campus) with this code from the seed's provinces, null if none. */
    public synchronized JsonObject school(String code) {
        for (JsonElement province : list("provinces")) {
            for (JsonElement school : province.getAsJsonObject().getAsJsonArray("schoollist")) {
                if (school.getAsJsonObject().get("code").getAsString().equals(code)) {
                    return school.getAsJsonObject();
                }
            }
        }
        return null;
    }

    synchronized void putPictureCode(String session, String code) {
        pictureCodes.put(session, code);
        lastPictureCode = code;
        lastPictureSession = session;
    }

    synchronized String pictureCode(String session) {
        return session == null ? null : pictureCodes.get(session);
    }

    synchronized String lastPictureCode() {
        return lastPictureCode;
    }

    synchronized String lastPictureSession() {
        return lastPictureSession;
    }

    synchronized void putSmsCode(String phone, String code) {
        smsCodes.put(phone, code);
    }

    synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Whether the code is the one sent to the phone; a right code is used up. */
    synchronized boolean useSmsCode(String phone, String code) {
        if (code != null && code.equals(smsCodes.get(phone))) {
            smsCodes.remove(phone);
            return true;
        }
        return false;
    }
}
