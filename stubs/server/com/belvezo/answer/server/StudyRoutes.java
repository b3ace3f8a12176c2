// Stand-in for the app's REST server, which cannot be had: a small working replacement run beside the app
// (tests and the start), not built into it.
package com.belvezo.answer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Articles, radio and short videos (dailypush), the experience school (jyxt) at http://service.example/, and
 * the study centre at http://study.example/learningCenter/app/: the user's courses, their lessons by date,
 * the timetable, what to prepare, live and replay rooms, recorded lessons and their play log, requests to
 * leave a class; the study files under http://study.example/files/.
 */
public class StudyRoutes {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("y-M-d");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** DropSchoolResultType: 审核中, 已取消. */
    private static final int STOP_PENDING = 0;
    private static final int STOP_CANCELLED = 1;

    private final Store store;

    StudyRoutes(Store store) {
        this.store = store;
    }

    void register(Server server) {
        server.route("service.example", "/dailypush/get_dailypushlist_bytype", this::dailyPushList);
        server.route("service.example", "/dailypush/video_readcount_add", this::videoReadCount);
        server.route("service.example", "/jyxt/jyxtdata", this::jyxt);
        String app = "/learningCenter/app/";
        server.route("study.example", app + "getCourseList", this::courses);
        server.route("study.example", app + "getLiveCalendar", this::calendar);
        server.route("study.example", app + "getLiveDetail", req -> classPlans(req, day(req.param("date"))));
        server.route("study.example", app + "getSchedule", req -> classPlans(req, null));
        server.route("study.example", app + "getYourHope", this::hopes);
        server.route("study.example", app + "getHopeMaterial", this::material);
        server.route("study.example", app + "getLiveInfo", this::liveInfo);
        server.route("study.example", app + "getReplayInfo", this::replayInfo);
        server.route("study.example", app + "getCourseRecordDetail", this::recordDetail);
        server.route("study.example", app + "record/play", this::recordPlay);
        server.route("study.example", app + "userstop/classtypeList", this::classTypes);
        server.route("study.example", app + "userstop/save", this::saveStop);
        server.route("study.example", app + "userstop/list", this::stops);
        server.route("study.example", app + "userstop/update", this::cancelStop);
        server.route("study.example", "/files/*", this::file);
    }

    private JsonObject learning() {
        return store.object("learning");
    }

    private static int intOf(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsInt() : 0;
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsString() : "";
    }

    /** One page (1-based, size items) of the dailypush items of the type, newest first as in the seed. */
    private Object dailyPushList(Request req) {
        int type = req.intParam("recommend_type", 0);
        int page = Math.max(1, req.intParam("page", 1));
        int size = Math.max(1, req.intParam("size", 10));
        JsonArray result = new JsonArray();
        synchronized (store) {
            int index = 0;
            for (JsonElement e : store.list("dailypush")) {
                if (intOf(e.getAsJsonObject(), "recommend_type") == type) {
                    if (index >= (page - 1) * size && index < page * size) {
                        result.add(e.deepCopy());
                    }
                    index++;
                }
            }
        }
        return result;
    }

    /** One more play of the video (its _id); StatisticTimesBean has no fields. */
    private Object videoReadCount(Request req) {
        String id = req.param("video_id", "");
        synchronized (store) {
            for (JsonElement e : store.list("dailypush")) {
                JsonObject item = e.getAsJsonObject();
                if (id.equals(str(item, "_id"))) {
                    item.addProperty("read_count", intOf(item, "read_count") + 1);
                    return new JsonObject();
                }
            }
        }
        throw new Server.Failure(AccountRoutes.PARAM_WRONG, "视频不存在");
    }

    /** Jyxtbean: the courses for everyone; is_buy and memberid for the token's user. */
    private Object jyxt(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("token"));
        synchronized (store) {
            JsonObject jyxt = store.object("jyxt").deepCopy();
            boolean bought = false;
            for (JsonElement buyer : jyxt.getAsJsonArray("buyers")) {
                bought |= buyer.getAsInt() == user.id;
            }
            jyxt.remove("buyers");
            jyxt.addProperty("is_buy", bought ? 1 : 0);
            jyxt.addProperty("memberid", String.valueOf(user.id));
            return jyxt;
        }
    }

    /** The user's course, or a failure if the plan is not one of them. */
    private JsonObject course(Store.User user, String userplanId) {
        for (JsonElement e : learning().getAsJsonArray("courses")) {
            JsonObject course = e.getAsJsonObject();
            if (intOf(course, "user_id") == user.id && str(course, "userPlanId").equals(userplanId)) {
                return course;
            }
        }
        throw new Server.Failure(AccountRoutes.PARAM_WRONG, "没有该课程");
    }

    /** StudyCenterBean: the user's notice and courses. */
    private Object courses(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("token"));
        JsonObject data = new JsonObject();
        JsonArray courses = new JsonArray();
        synchronized (store) {
            for (JsonElement e : learning().getAsJsonArray("courses")) {
                if (intOf(e.getAsJsonObject(), "user_id") == user.id) {
                    JsonObject course = e.getAsJsonObject().deepCopy();
                    course.remove("user_id");
                    courses.add(course);
                }
            }
            for (JsonElement e : learning().getAsJsonArray("notices")) {
                if (intOf(e.getAsJsonObject(), "user_id") == user.id) {
                    JsonObject notice = e.getAsJsonObject().deepCopy();
                    notice.remove("user_id");
                    data.add("topMsg", notice);
                }
            }
        }
        data.add("course", courses);
        return data;
    }

    private static LocalDate day(String text) {
        try {
            return LocalDate.parse(text == null ? "" : text.trim(), DAY);
        } catch (DateTimeParseException e) {
            throw new Server.Failure(AccountRoutes.PARAM_WRONG, "日期格式不正确");
        }
    }

    /** ClassDetailsCalendarBean list: the days that have lessons of the plan. */
    private Object calendar(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("token"));
        String plan = req.param("userplanId", "");
        JsonArray result = new JsonArray();
        synchronized (store) {
            course(user, plan);
            Map<LocalDate, JsonObject> days = new LinkedHashMap<>();
            for (JsonElement e : learning().getAsJsonArray("lessons")) {
                JsonObject lesson = e.getAsJsonObject();
                if (str(lesson, "userplanId").equals(plan)) {
                    JsonObject day = new JsonObject();
                    day.addProperty("userplanId", Integer.parseInt(plan));
                    day.addProperty("date", str(lesson, "date"));
                    day.addProperty("isAttend", intOf(lesson, "isAttend"));
                    day.addProperty("status", 1);
                    days.putIfAbsent(day(str(lesson, "date")), day);
                }
            }
            days.values().forEach(result::add);
        }
        return result;
    }

    /** ClassTableBean list: the plan's lessons (of one day, or all) by class. */
    private Object classPlans(Request req, LocalDate date) {
        Store.User user = AccountRoutes.user(store, req.param("token"));
        String plan = req.param("userplanId", "");
        Map<String, JsonArray> byClass = new LinkedHashMap<>();
        synchronized (store) {
            course(user, plan);
            for (JsonElement e : learning().getAsJsonArray("lessons")) {
                JsonObject lesson = e.getAsJsonObject();
                LocalDate lessonDay = day(str(lesson, "date"));
                if (str(lesson, "userplanId").equals(plan) && (date == null || date.equals(lessonDay))) {
                    JsonObject item = new JsonObject();
                    for (String name : new String[]{"classplanLiveId", "classplanLiveName", "teacher", "time", "attendPer"}) {
                        if (lesson.has(name)) {
                            item.add(name, lesson.get(name));
                        }
                    }
                    item.addProperty("timestamp", lessonDay.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                    item.addProperty("classStatus", intOf(lesson, "classStatus"));
                    item.addProperty("isAttend", intOf(lesson, "isAttend"));
                    byClass.computeIfAbsent(str(lesson, "classplanName"), k -> new JsonArray()).add(item);
                }
            }
        }
        JsonArray result = new JsonArray();
        byClass.forEach((name, list) -> {
            JsonObject classPlan = new JsonObject();
            classPlan.addProperty("classplanName", name);
            classPlan.add("list", list);
            result.add(classPlan);
        });
        return result;
    }

    /** YourHopeBean list: what to download or preview for the plan's day. */
    private Object hopes(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("token"));
        String plan = req.param("userplanId", "");
        LocalDate date = day(req.param("date"));
        JsonArray result = new JsonArray();
        synchronized (store) {
            course(user, plan);
            for (JsonElement e : learning().getAsJsonArray("hopes")) {
                JsonObject hope = e.getAsJsonObject();
                if (str(hope, "userplanId").equals(plan) && date.equals(day(str(hope, "date")))) {
                    JsonObject item = hope.deepCopy();
                    item.remove("userplanId");
                    item.remove("date");
                    result.add(item);
                }
            }
        }
        return result;
    }

    /** PreViewBean of a material. */
    private Object material(Request req) {
        AccountRoutes.user(store, req.param("token"));
        String id = req.param("materialId", "");
        synchronized (store) {
            for (JsonElement e : learning().getAsJsonArray("materials")) {
                if (str(e.getAsJsonObject(), "materialId").equals(id)) {
                    JsonObject material = e.getAsJsonObject().deepCopy();
                    material.remove("materialId");
                    return material;
                }
            }
        }
        throw new Server.Failure(AccountRoutes.PARAM_WRONG, "资料不存在");
    }

    /** The lesson, if it is one of the user's courses. */
    private JsonObject lesson(Store.User user, String classplanLiveId) {
        for (JsonElement e : learning().getAsJsonArray("lessons")) {
            JsonObject lesson = e.getAsJsonObject();
            if (str(lesson, "classplanLiveId").equals(classplanLiveId)) {
                course(user, str(lesson, "userplanId"));
                return lesson;
            }
        }
        throw new Server.Failure(AccountRoutes.PARAM_WRONG, "没有该直播课");
    }

    /** LiveInfoBean of a lesson that is about to start or on air. */
    private Object liveInfo(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("token"));
        synchronized (store) {
            JsonObject lesson = lesson(user, req.param("classplanLiveId", ""));
            int status = intOf(lesson, "classStatus");
            if ((status != 1 && status != 2) || !lesson.has("livenum")) {
                throw new Server.Failure(AccountRoutes.PARAM_WRONG, "直播未开始");
            }
            JsonObject data = new JsonObject();
            data.addProperty("genseeDomainName", str(lesson, "genseeDomainName"));
            data.addProperty("livenum", str(lesson, "livenum"));
            data.addProperty("k", str(lesson, "k"));
            data.addProperty("uid", user.id);
            return data;
        }
    }

    /** PlayBackInfo of a lesson; type 0 (无视频) when it has no recording. */
    private Object replayInfo(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("token"));
        synchronized (store) {
            JsonObject lesson = lesson(user, req.param("classplanLiveId", ""));
            JsonObject data = new JsonObject();
            data.addProperty("serviceType", "webcast");
            data.addProperty("uid", user.id);
            data.addProperty("vodId", str(lesson, "vodId"));
            data.addProperty("genseeDomainName", str(lesson, "genseeDomainName"));
            data.addProperty("nickname", user.nick_name);
            data.addProperty("k", str(lesson, "k"));
            data.addProperty("type", lesson.has("vodId") || lesson.has("replayUrl") ? intOf(lesson, "replayType") : 0);
            data.addProperty("title", str(lesson, "classplanLiveName"));
            data.addProperty("replayUrl", str(lesson, "replayUrl"));
            return data;
        }
    }

    /** StudyPlayBean of one of the user's orders. */
    private Object recordDetail(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("token"));
        String orderId = req.param("orderId", "");
        synchronized (store) {
            for (JsonElement e : learning().getAsJsonArray("courses")) {
                JsonObject course = e.getAsJsonObject();
                if (intOf(course, "user_id") == user.id && str(course, "orderId").equals(orderId)) {
                    for (JsonElement r : learning().getAsJsonArray("records")) {
                        if (str(r.getAsJsonObject(), "orderId").equals(orderId)) {
                            JsonObject record = r.getAsJsonObject().deepCopy();
                            record.remove("orderId");
                            return record;
                        }
                    }
                }
            }
        }
        throw new Server.Failure(AccountRoutes.PARAM_WRONG, "没有该订单");
    }

    /** Logs that the user started the recorded lesson. */
    private Object recordPlay(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("SSOTOKEN"));
        String recordId = req.param("recordId", "");
        if (recordId.isEmpty()) {
            throw new Server.Failure(AccountRoutes.PARAM_WRONG, "缺少录播课");
        }
        synchronized (store) {
            JsonObject play = new JsonObject();
            play.addProperty("user_id", user.id);
            play.addProperty("recordId", recordId);
            play.addProperty("time", System.currentTimeMillis());
            learning().getAsJsonArray("plays").add(play);
        }
        return "";
    }

    /** ClassTypeBean list: the user's courses that are still valid. */
    private Object classTypes(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("token"));
        JsonArray result = new JsonArray();
        synchronized (store) {
            for (JsonElement e : learning().getAsJsonArray("courses")) {
                JsonObject course = e.getAsJsonObject();
                if (intOf(course, "user_id") == user.id && intOf(course, "isEffective") == 1) {
                    JsonObject type = new JsonObject();
                    type.addProperty("commodityName", str(course, "courseTitle"));
                    type.addProperty("userplanId", str(course, "userPlanId"));
                    result.add(type);
                }
            }
        }
        return result;
    }

    private static long minute(String text) {
        try {
            return LocalDateTime.parse(text.trim(), MINUTE).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            throw new Server.Failure(AccountRoutes.PARAM_WRONG, "时间格式不正确");
        }
    }

    /** Stores a request to leave a class for a while, pending review. */
    private Object saveStop(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("token"));
        String cause = req.param("stopCause", "").trim();
        if (cause.isEmpty()) {
            throw new Server.Failure(AccountRoutes.PARAM_WRONG, "请填写停课原因");
        }
        long start = minute(req.param("startTime", ""));
        long end = minute(req.param("endTime", ""));
        if (start >= end) {
            throw new Server.Failure(AccountRoutes.PARAM_WRONG, "复课时间须晚于停课时间");
        }
        synchronized (store) {
            JsonObject course = course(user, req.param("userplanId", ""));
            JsonArray stops = learning().getAsJsonArray("stops");
            JsonObject stop = new JsonObject();
            stop.addProperty("id", "S" + (stops.size() + 1));
            stop.addProperty("user_id", user.id);
            stop.addProperty("userplanId", str(course, "userPlanId"));
            stop.addProperty("commodityName", str(course, "courseTitle"));
            stop.addProperty("startTime", start);
            stop.addProperty("endTime", end);
            stop.addProperty("stopCause", cause);
            stop.addProperty("status", STOP_PENDING);
            stops.add(stop);
        }
        return "";
    }

    /** DropSchoolLogBean list: the user's requests, oldest first. */
    private Object stops(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("token"));
        JsonArray result = new JsonArray();
        synchronized (store) {
            for (JsonElement e : learning().getAsJsonArray("stops")) {
                if (intOf(e.getAsJsonObject(), "user_id") == user.id) {
                    result.add(e.deepCopy());
                }
            }
        }
        return result;
    }

    /** Withdraws one of the user's requests that is still pending. */
    private Object cancelStop(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("token"));
        String id = req.param("id", "");
        synchronized (store) {
            for (JsonElement e : learning().getAsJsonArray("stops")) {
                JsonObject stop = e.getAsJsonObject();
                if (intOf(stop, "user_id") == user.id && str(stop, "id").equals(id)) {
                    if (intOf(stop, "status") != STOP_PENDING) {
                        throw new Server.Failure(AccountRoutes.PARAM_WRONG, "该申请已处理");
                    }
                    stop.addProperty("status", STOP_CANCELLED);
                    return "";
                }
            }
        }
        throw new Server.Failure(AccountRoutes.PARAM_WRONG, "没有该申请");
    }

    /** A study file of the seed: its text repeated to its size; HEAD gives the size only. */
    private Object file(Request req) {
        String name = req.path.substring(req.path.lastIndexOf('/') + 1);
        JsonObject file = null;
        synchronized (store) {
            for (JsonElement e : learning().getAsJsonArray("files")) {
                if (str(e.getAsJsonObject(), "name").equals(name)) {
                    file = e.getAsJsonObject();
                }
            }
        }
        if (file == null) {
            throw new Server.Failure(AccountRoutes.PARAM_WRONG, "文件不存在");
        }
        int size = intOf(file, "size");
        if ("HEAD".equals(req.method)) {
            return new Server.Raw("application/octet-stream", new byte[0]).header("Content-Length", String.valueOf(size));
        }
        byte[] text = str(file, "text").getBytes(StandardCharsets.UTF_8);
        byte[] body = new byte[size];
        for (int i = 0; i < size; i++) {
            body[i] = text[i % text.length];
        }
        return new Server.Raw("application/octet-stream", body);
    }
}
