// Stand-in for the app's REST server, which cannot be had: a small working replacement run beside the app
// (tests and the start), not built into it.
package com.belvezo.answer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Random;
import java.util.UUID;

/**
 * Accounts (LoginApis, PicCodeApis at http://login.example/, the picture code at http://app.sso.example/):
 * picture code, SMS codes, register, reset password, log in, user info.
 */
public class AccountRoutes {

    /** The app's ApiException.WRONG_USERNAME_PASSWORD; it shows "该用户不存在". */
    public static final int WRONG_USERNAME_PASSWORD = 30302;
    /** The app's ApiException.TOKEN_GUOQI1: unknown or replaced token; the app logs out. */
    public static final int TOKEN_UNKNOWN = 30405;
    // Codes the app does not name (it shows "未知错误" and the code); msg carries the text.
    public static final int PARAM_WRONG = 30301;
    public static final int PHONE_TAKEN = 30303;
    public static final int WRONG_SMS_CODE = 30304;
    public static final int WRONG_PIC_CODE = 30306;

    static final String SESSION_COOKIE = "JSESSIONID";

    /** Segments a to g of each digit 0 to 9, bit 0 = a. */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    private final Store store;
    private final Random random = new Random();

    AccountRoutes(Store store) {
        this.store = store;
    }

    void register(Server server) {
        server.route("app.sso.example", "/verifyCode", this::verifyCode);
        server.route("login.example", "/security_v310", req -> sendSms(req, true));
        server.route("login.example", "/security_psw_v310", req -> sendSms(req, false));
        server.route("login.example", "/register/", this::registerUser);
        server.route("login.example", "/resetpsw/", this::resetPassword);
        server.route("login.example", "/login/", this::login);
        server.route("login.example", "/user/info", this::userInfo);
    }

    /** The logged-in user of an access token; an unknown token answers TOKEN_UNKNOWN. */
    public static Store.User user(Store store, String token) {
        Store.User user = store.userByToken(token);
        if (user == null) {
            throw new Server.Failure(TOKEN_UNKNOWN, "登录已失效，请重新登录");
        }
        return user;
    }

    /** A PNG of four digits; the code is kept for the new cookie session. */
    private Object verifyCode(Request req) throws Exception {
        String code = String.format("%04d", random.nextInt(10000));
        String session = UUID.randomUUID().toString().replace("-", "");
        store.putPictureCode(session, code);
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEEF3EE));
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.LIGHT_GRAY);
        for (int i = 0; i < 4; i++) {
            g.drawLine(random.nextInt(100), random.nextInt(40), random.nextInt(100), random.nextInt(40));
        }
        for (int i = 0; i < 4; i++) {
            g.setColor(new Color(random.nextInt(120), random.nextInt(120), random.nextInt(120)));
            drawDigit(g, code.charAt(i) - '0', 12 + i * 22, 6 + random.nextInt(5));
        }
        g.dispose();
        return new Server.Raw("image/png", Server.png(image))
                .header("Set-Cookie", SESSION_COOKIE + "=" + session + "; Path=/");
    }

    private static void drawDigit(Graphics2D g, int digit, int x, int y) {
        int w = 14, h = 24, t = 3;
        int[][] rects = {
                {x, y, w, t}, {x + w - t, y, t, h / 2}, {x + w - t, y + h / 2, t, h / 2}, {x, y + h - t, w, t},
                {x, y + h / 2, t, h / 2}, {x, y, t, h / 2}, {x, y + h / 2 - t / 2, w, t}};
        for (int s = 0; s < 7; s++) {
            if ((SEGMENTS[digit] & (1 << s)) != 0) {
                g.fillRect(rects[s][0], rects[s][1], rects[s][2], rects[s][3]);
            }
        }
    }

    /** Checks the picture code of the Cookie's session, then "sends" a six-digit code to the phone. */
    private Object sendSms(Request req, boolean forRegister) {
        String phone = req.param("phone", "");
        if (!phone.matches("\\d{11}")) {
            throw new Server.Failure(PARAM_WRONG, "手机号格式不正确");
        }
        String expected = store.pictureCode(req.cookie(SESSION_COOKIE));
        if (expected == null) {
            throw new Server.Failure(WRONG_PIC_CODE, "图片验证码已失效，请点击图片刷新");
        }
        if (!expected.equalsIgnoreCase(req.param("verifyCode", "").trim())) {
            throw new Server.Failure(WRONG_PIC_CODE, "图片验证码错误");
        }
        if (forRegister && store.user(phone) != null) {
            throw new Server.Failure(PHONE_TAKEN, "该手机号已注册");
        }
        if (!forRegister && store.user(phone) == null) {
            throw new Server.Failure(WRONG_USERNAME_PASSWORD, "该用户不存在");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        store.putSmsCode(phone, code);
        System.out.println("stand-in server: SMS code " + code + " to " + phone);
        return "";
    }

    private Object registerUser(Request req) {
        String phone = req.param("user_name", "");
        String password = req.param("password", "");
        if (!phone.matches("\\d{11}") || password.isEmpty()) {
            throw new Server.Failure(PARAM_WRONG, "手机号或密码不正确");
        }
        if (store.user(phone) != null) {
            throw new Server.Failure(PHONE_TAKEN, "该手机号已注册");
        }
        if (!store.useSmsCode(phone, req.param("security"))) {
            throw new Server.Failure(WRONG_SMS_CODE, "短信验证码错误");
        }
        store.addUser(phone, password, req.param("nick_name", phone.substring(7)));
        return "";
    }

    private Object resetPassword(Request req) {
        Store.User user = store.user(req.param("user_name"));
        String password = req.param("password", "");
        if (user == null) {
            throw new Server.Failure(WRONG_USERNAME_PASSWORD, "该用户不存在");
        }
        if (password.isEmpty()) {
            throw new Server.Failure(PARAM_WRONG, "密码不能为空");
        }
        if (!store.useSmsCode(user.username, req.param("security"))) {
            throw new Server.Failure(WRONG_SMS_CODE, "短信验证码错误");
        }
        synchronized (store) {
            user.password = password;
        }
        return "";
    }

    /** LoginBean. */
    private Object login(Request req) {
        Store.User user = store.user(req.param("user_name"));
        if (user == null || !user.password.equals(req.param("password"))) {
            throw new Server.Failure(WRONG_USERNAME_PASSWORD, "用户名或密码错误");
        }
        JsonObject data = new JsonObject();
        data.addProperty("access_token", store.newToken(user));
        data.addProperty("user_id", String.valueOf(user.id));
        data.addProperty("username", user.username);
        data.addProperty("nickName", user.nick_name);
        data.addProperty("pic", user.pic);
        data.addProperty("is_pic_update", user.pic.isEmpty() ? 0 : 1);
        return data;
    }

    /** LoginUserInfoBean of the token's user, with the user's school (campus) from the seed. */
    private Object userInfo(Request req) {
        Store.User user = user(store, req.param("access_token"));
        JsonObject data = new JsonObject();
        data.addProperty("_id", user.id);
        data.addProperty("id", user.id);
        data.addProperty("username", user.username);
        data.addProperty("nick_name", user.nick_name);
        data.addProperty("nickName", user.nick_name);
        data.addProperty("real_name", user.real_name);
        data.addProperty("pic", user.pic);
        data.addProperty("ac", user.ac);
        data.addProperty("priv", user.priv);
        data.addProperty("vip", user.vip);
        data.addProperty("topic_num", String.valueOf(user.topic_num));
        data.addProperty("is_school_student", user.is_school_student);
        data.addProperty("school_code", user.school_code);
        JsonObject school = store.school(user.school_code);
        if (school != null) {
            data.addProperty("school_name", school.get("name").getAsString());
            JsonObject location = school.getAsJsonObject("location");
            data.add("school_latitude", location.get("latitude"));
            data.add("school_longitude", location.get("longitude"));
            data.add("school_telephone", school.get("telephones"));
        } else {
            data.addProperty("school_name", "");
            data.add("school_telephone", new JsonArray());
        }
        return data;
    }
}
