// Stand-in for the app's REST server, which cannot be had: a small working replacement run beside the app
// (tests and the start), not built into it.
package com.belvezo.answer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Settings, feedback and pictures (HomeApis and UserinfoApis at http://service.example/, FileUpApis at
 * http://upload.example/): log out, the app's feedback, the campus feedback and its types, the profile
 * (nickname, picture), uploads of one or more pictures (served again under /files/), and saved share
 * pictures. The feedbacks are kept in the seed's lists "feedbacks", "school_feedbacks" and "share_pics".
 */
public class SettingsRoutes {

    private static final String FILES = "http://upload.example/files/";

    private final Store store;
    /** Uploaded files by name. */
    private final Map<String, Request.Part> files = new ConcurrentHashMap<>();

    SettingsRoutes(Store store) {
        this.store = store;
    }

    void register(Server server) {
        server.route("service.example", "/user/logout", this::logout);
        server.route("service.example", "/feedback/upload", this::feedback);
        server.route("service.example", "/feedback/school_feedback_type", req -> {
            AccountRoutes.user(store, req.param("access_token"));
            return store.list("school_feedback_types");
        });
        server.route("service.example", "/feedback/school_feedback", this::schoolFeedback);
        server.route("service.example", "/userinfo/updateUserInfo", this::updateUserInfo);
        server.route("service.example", "/share/saveSharePic", this::saveSharePic);
        server.route("upload.example", "/upload/upload_v150", this::upload);
        server.route("upload.example", "/upload/uploads_v150", this::uploads);
        server.route("upload.example", "/files/*", this::file);
    }

    /** The token stops working. */
    private Object logout(Request req) {
        AccountRoutes.user(store, req.param("access_token"));
        store.dropToken(req.param("access_token"));
        return "";
    }

    private Object feedback(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("access_token"));
        String content = req.param("content", "").trim();
        if (content.isEmpty()) {
            throw new Server.Failure(AccountRoutes.PARAM_WRONG, "反馈内容不能为空");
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

    /** A campus feedback of a known type, with a phone number and the pictures uploaded before. */
    private Object schoolFeedback(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("access_token"));
        String typeId = req.param("type_id", "");
        String content = req.param("content", "").trim();
        String mobile = req.param("mobile", "").trim();
        boolean known = false;
        synchronized (store) {
            for (JsonElement e : store.list("school_feedback_types")) {
                known |= e.getAsJsonObject().get("_id").getAsString().equals(typeId);
            }
        }
        if (!known) {
            throw new Server.Failure(AccountRoutes.PARAM_WRONG, "请选择反馈类型");
        }
        if (content.isEmpty() || mobile.isEmpty()) {
            throw new Server.Failure(AccountRoutes.PARAM_WRONG, "反馈内容和联系电话不能为空");
        }
        JsonArray pictures = JsonParser.parseString(req.param("files", "[]")).getAsJsonArray();
        for (JsonElement e : pictures) {
            String url = e.getAsJsonObject().get("absolute_url").getAsString();
            if (!url.startsWith(FILES) || !files.containsKey(url.substring(FILES.length()))) {
                throw new Server.Failure(AccountRoutes.PARAM_WRONG, "图片不存在");
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("user_id", user.id);
        item.addProperty("type_id", typeId);
        item.addProperty("type_name", req.param("type_name", ""));
        item.addProperty("content", content);
        item.addProperty("mobile", mobile);
        item.addProperty("code", req.param("code", ""));
        item.add("files", pictures);
        synchronized (store) {
            store.list("school_feedbacks").add(item);
        }
        return "";
    }

    /** Sets the nickname and/or the picture; an empty one stays as it was. */
    private Object updateUserInfo(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("access_token"));
        String nickName = req.param("nick_name", "").trim();
        String pic = req.param("avatar_url", "").trim();
        if (nickName.isEmpty() && pic.isEmpty()) {
            throw new Server.Failure(AccountRoutes.PARAM_WRONG, "没有要修改的资料");
        }
        synchronized (store) {
            if (!nickName.isEmpty()) {
                user.nick_name = nickName;
            }
            if (!pic.isEmpty()) {
                user.pic = pic;
            }
        }
        return "";
    }

    /** Keeps a shared picture and answers its share id. */
    private Object saveSharePic(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("access_token"));
        String url = req.param("share_url", "");
        if (!url.startsWith(FILES) || !files.containsKey(url.substring(FILES.length()))) {
            throw new Server.Failure(AccountRoutes.PARAM_WRONG, "图片不存在");
        }
        JsonObject item = new JsonObject();
        synchronized (store) {
            JsonArray list = store.list("share_pics");
            item.addProperty("share_id", list.size() + 1);
            item.addProperty("user_id", user.id);
            item.addProperty("share_url", url);
            item.addProperty("file_info", req.param("file_info", ""));
            list.add(item);
        }
        return item.get("share_id").getAsString();
    }

    /** One picture (part "files"); the answer is a JSON text with its address. */
    private Object upload(Request req) {
        AccountRoutes.user(store, req.param("access_token"));
        Request.Part part = req.files.get("files");
        if (part == null || part.data.length == 0) {
            throw new Server.Failure(AccountRoutes.PARAM_WRONG, "没有上传文件");
        }
        return Server.GSON.toJson(keep(part));
    }

    /** Pictures in parts file0, file1…, as many as file_num; the answer is a JSON text of their list. */
    private Object uploads(Request req) {
        AccountRoutes.user(store, req.param("access_token"));
        int count = req.intParam("file_num", 0);
        JsonArray list = new JsonArray();
        for (int i = 0; i < count; i++) {
            Request.Part part = req.files.get("file" + i);
            if (part == null || part.data.length == 0) {
                throw new Server.Failure(AccountRoutes.PARAM_WRONG, "文件数量不符");
            }
            list.add(keep(part));
        }
        if (list.size() == 0) {
            throw new Server.Failure(AccountRoutes.PARAM_WRONG, "没有上传文件");
        }
        return Server.GSON.toJson(list);
    }

    private JsonObject keep(Request.Part part) {
        String name = UUID.randomUUID().toString().replace("-", "") + "_" + part.filename;
        files.put(name, part);
        JsonObject file = new JsonObject();
        file.addProperty("file_name", part.filename);
        file.addProperty("absolute_url", FILES + name);
        file.addProperty("size", part.data.length);
        return file;
    }

    private Object file(Request req) {
        Request.Part part = files.get(req.path.substring("/files/".length()));
        if (part == null) {
            throw new Server.Failure(AccountRoutes.PARAM_WRONG, "文件不存在");
        }
        return new Server.Raw(part.type.isEmpty() ? "application/octet-stream" : part.type, part.data);
    }
}
