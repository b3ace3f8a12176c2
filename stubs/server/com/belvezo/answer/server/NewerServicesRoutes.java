// Stand-in for the app's REST server, which cannot be had: a small working replacement run beside the app
// (tests and the start), not built into it.
package com.belvezo.answer.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * What the newer version's route providers ask the study centre (the test line's, as NewerRoutes):
 * a live lesson's room (LivePlayService.getLiveInfo), whether the user rated a lesson
 * (LivePlayService.getHasEvaluate), the server's constants (StartService) and a study task's homework
 * page (ContractService). The data is the seed's "newer_services"; the user is named by SSOTOKEN.
 */
public class NewerServicesRoutes {
    private final Store store;

    NewerServicesRoutes(Store store) {
        this.store = store;
    }

    void register(Server server) {
        server.route(NewerRoutes.STUDY_CENTER, "/learningCenter/app/getLiveInfo", this::liveInfo);
        server.route(NewerRoutes.STUDY_CENTER, "/learningCenter/app/getHasEvaluate", this::hasEvaluate);
        server.route(NewerRoutes.STUDY_CENTER, "/learningCenter/app/getConstantValue", this::constants);
        server.route(NewerRoutes.STUDY_CENTER, "/learningCenter/app/studyTasks/homework", this::homework);
    }

    private JsonObject data() {
        return store.object("newer_services");
    }

    /** LiveInfoBean of the user's live lesson (goods id, classplanLiveId): the room, and the user's uid and name in it. */
    private Object liveInfo(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("SSOTOKEN"));
        synchronized (store) {
            for (JsonElement e : data().getAsJsonArray("lives")) {
                JsonObject live = e.getAsJsonObject();
                if (live.get("goodsId").getAsString().equals(req.param("id"))
                        && live.get("classplanLiveId").getAsString().equals(req.param("classplanLiveId"))) {
                    if (!live.getAsJsonArray("users").contains(new JsonPrimitive(user.id))) {
                        throw new Server.Failure(0, "您还没有购买该课程");
                    }
                    JsonObject info = live.getAsJsonObject("info").deepCopy();
                    info.addProperty("classplanLiveId", live.get("classplanLiveId").getAsString());
                    info.addProperty("uid", user.id);
                    info.addProperty("nickname", user.nick_name);
                    return info;
                }
            }
        }
        throw new Server.Failure(0, "直播不存在");
    }

    /** "true" when the user has rated the lesson (a live lesson or a recorded one, by roleType), else "false". */
    private Object hasEvaluate(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("SSOTOKEN"));
        synchronized (store) {
            for (JsonElement e : data().getAsJsonArray("evaluations")) {
                JsonObject evaluation = e.getAsJsonObject();
                if (evaluation.get("user").getAsInt() == user.id
                        && evaluation.get("id").getAsString().equals(req.param("classplanLiveId"))
                        && evaluation.get("roleType").getAsString().equals(req.param("roleType"))) {
                    return "true";
                }
            }
        }
        return "false";
    }

    /** ConstantValueBean list (ckey, cvalue). */
    private Object constants(Request req) {
        synchronized (store) {
            return data().getAsJsonArray("constants").deepCopy();
        }
    }

    /** The homework page of the user's study task (classplanLiveId, phaseId, courseFk). */
    private Object homework(Request req) {
        Store.User user = AccountRoutes.user(store, req.param("SSOTOKEN"));
        synchronized (store) {
            for (JsonElement e : data().getAsJsonArray("homework")) {
                JsonObject task = e.getAsJsonObject();
                if (task.get("user").getAsInt() == user.id
                        && task.get("classplanLiveId").getAsString().equals(req.param("classplanLiveId"))
                        && task.get("phaseId").getAsString().equals(req.param("phaseId"))
                        && task.get("courseFk").getAsString().equals(req.param("courseFk"))) {
                    return task.get("url").getAsString();
                }
            }
        }
        throw new Server.Failure(0, "暂无作业");
    }
}
