// Stand-in for the app's REST server, which cannot be had: a small working replacement run beside the app
// (tests and the start), not built into it.
package com.belvezo.answer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * What the newer version's modules ask the study centre (IPHelper's study-centre host of the test
 * line, HostConstants.TEST_STUDYCENTER): a replay's playing facts and the offline viewing records
 * (PlayBackService), a recorded-course order's subjects and lessons and the lessons played
 * (RecordService), and the contracts to sign (SignWebActivity). The data is the seed's "newer".
 * Every call names the user by the SSOTOKEN parameter.
 */
public class NewerRoutes {
    static final String STUDY_CENTER = "lctestkuaijiapp.beta.edu-platform.example";

    private final Store store;

    NewerRoutes(Store store) {
        this.store = store;
    }

    void register(Server server) {
        server.route(STUDY_CENTER, "/learningCenter/app/getReplayInfo", this::replayInfo);
        server.route(STUDY_CENTER, "/learningCenter/app/saveOffLiveLog", this::saveOffLiveLog);
        server.route(STUDY_CENTER, "/learningCenter/app/getCourseRecord", this::courseRecord);
        server.route(STUDY_CENTER, "/learningCenter/app/getCourseRecordDetail", this::courseRecordDetail);
        server.route(STUDY_CENTER, "/learningCenter/app/record/play", this::recordPlay);
        server.route(STUDY_CENTER, "/learningCenter/app/contract/unsignedList", this::unsignedContracts);
        server.route(STUDY_CENTER, "/learningCenter/app/contract/signed", this::contractSigned);
    }

    private JsonObject newer() {
        return store.object("newer");
    }

    private static boolean has(JsonArray users, int id) {
        for (JsonElement e : users) {
            if (e.getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    /** PlayBackInfoBean of the user's replay of the goods (id) and live lesson, with the user's uid. */
    private Object replayInfo(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("SSOTOKEN"));
        synchronized (store) {
            for (JsonElement e : newer().getAsJsonArray("replays")) {
                JsonObject replay = e.getAsJsonObject();
                if (replay.get("goodsId").getAsString().equals(req.param("id"))
                        && replay.get("classplanLiveId").getAsString().equals(req.param("classplanLiveId"))) {
                    if (!has(replay.getAsJsonArray("users"), user.id)) {
                        throw new Server.Failure(0, "您还没有购买该课程");
                    }
                    JsonObject info = replay.getAsJsonObject("info").deepCopy();
                    info.addProperty("uid", user.id);
                    return info;
                }
            }
        }
        throw new Server.Failure(0, "回放不存在");
    }

    /** Keeps the user's offline viewing records (contextJson, a list) under "offLiveLogs". */
    private Object saveOffLiveLog(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("SSOTOKEN"));
        JsonArray records = Server.GSON.fromJson(req.param("contextJson", "[]"), JsonArray.class);
        synchronized (store) {
            if (!newer().has("offLiveLogs")) {
                newer().add("offLiveLogs", new JsonArray());
            }
            for (JsonElement e : records) {
                JsonObject record = e.getAsJsonObject();
                record.addProperty("savedFor", user.id);
                newer().getAsJsonArray("offLiveLogs").add(record);
            }
        }
        return "";
    }

    private JsonObject order(Store.User user, String orderId) {
        for (JsonElement e : newer().getAsJsonArray("recordOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("orderId").getAsString().equals(orderId)) {
                if (!has(order.getAsJsonArray("users"), user.id)) {
                    throw new Server.Failure(0, "您还没有购买该课程");
                }
                return order;
            }
        }
        throw new Server.Failure(0, "课程不存在");
    }

    /** RecordSubjectBean list (courseId, courseName) of the user's order. */
    private Object courseRecord(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("SSOTOKEN"));
        synchronized (store) {
            JsonArray subjects = new JsonArray();
            for (JsonElement e : order(user, req.param("orderId")).getAsJsonArray("subjects")) {
                JsonObject subject = new JsonObject();
                subject.add("courseId", e.getAsJsonObject().get("courseId"));
                subject.add("courseName", e.getAsJsonObject().get("courseName"));
                subjects.add(subject);
            }
            return subjects;
        }
    }

    /** The lessons (DownloadRecord) of a subject of one of the user's orders. */
    private Object courseRecordDetail(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("SSOTOKEN"));
        synchronized (store) {
            for (JsonElement o : newer().getAsJsonArray("recordOrders")) {
                JsonObject order = o.getAsJsonObject();
                for (JsonElement s : order.getAsJsonArray("subjects")) {
                    JsonObject subject = s.getAsJsonObject();
                    if (subject.get("courseId").getAsString().equals(req.param("courseId"))) {
                        if (!has(order.getAsJsonArray("users"), user.id)) {
                            throw new Server.Failure(0, "您还没有购买该课程");
                        }
                        JsonArray lessons = subject.getAsJsonArray("lessons").deepCopy();
                        for (JsonElement l : lessons) {
                            l.getAsJsonObject().addProperty("courseId", subject.get("courseId").getAsString());
                        }
                        return lessons;
                    }
                }
            }
        }
        throw new Server.Failure(0, "科目不存在");
    }

    /** Counts a play of the lesson (recordId) for the user under "plays". */
    private Object recordPlay(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("SSOTOKEN"));
        synchronized (store) {
            if (!newer().has("plays")) {
                newer().add("plays", new JsonArray());
            }
            JsonObject play = new JsonObject();
            play.addProperty("user", user.id);
            play.addProperty("recordId", req.param("recordId"));
            newer().getAsJsonArray("plays").add(play);
        }
        return "";
    }

    /** The signing service's app id, a token for the user and the user's contracts not yet signed. */
    private Object unsignedContracts(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("SSOTOKEN"));
        synchronized (store) {
            JsonObject app = newer().getAsJsonObject("contractApp");
            JsonObject data = new JsonObject();
            data.add("appId", app.get("appId"));
            data.add("tokenUrl", app.get("tokenUrl"));
            data.addProperty("token", "sign-" + user.id + "-" + req.param("SSOTOKEN").hashCode());
            JsonArray ids = new JsonArray();
            for (JsonElement e : newer().getAsJsonArray("contracts")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("user").getAsInt() == user.id && !c.get("signed").getAsBoolean()) {
                    ids.add(c.get("contractId"));
                }
            }
            data.add("contractIds", ids);
            return data;
        }
    }

    /** Marks the user's contract signed. */
    private Object contractSigned(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("SSOTOKEN"));
        synchronized (store) {
            for (JsonElement e : newer().getAsJsonArray("contracts")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("contractId").getAsString().equals(req.param("contractId")) && c.get("user").getAsInt() == user.id) {
                    c.addProperty("signed", true);
                    return "";
                }
            }
        }
        throw new Server.Failure(0, "合同不存在");
    }
}
