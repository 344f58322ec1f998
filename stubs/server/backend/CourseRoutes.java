// Replaces the app's backend HTTP API (not available): the routes the course part calls.
package backend;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.impl.LocalChatRoom;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Courses (collection "course"), VIP rights ("vipRight": userId + type), shell balances
 * ("shellAccount": userId + num), course orders ("courseOrder"). Payment is a billing stand-in:
 * it records the attempt and answers unpaid. Live lessons ("lectureLive", kid = liveKid), the messages
 * a lecturer uploads from a live room ("liveChatData", listed per liveKid), course categories
 * ("courseCategory"), questions asked in a live ("lecturerQuestion", userId from the session) and their answers ("lecturerAnswer"),
 * recommended lecturers ("lecturer"), what users heard or watched ("learnStatistic", "courseProgress") and live chat rooms'
 * mute-all ("chatRoomMute").
 */
public final class CourseRoutes {

    private CourseRoutes() {
    }

    private static boolean sameUser(JsonObject record, JsonObject session) {
        return record.has("userId") && session.has("userId")
                && record.get("userId").getAsLong() == session.get("userId").getAsLong();
    }

    /**
     * A live's chat room is created in the IM, its lecturer the creator, the first time the live is
     * served (a live comes from the store, not from a create request); "chatRoom" keeps it, kid = roomId.
     */
    private static void openRoom(BackendServer s, JsonObject live) {
        if (live.has("roomId") && live.has("userId") && s.get("chatRoom", live.get("roomId").getAsLong()) == null) {
            JsonObject room = new JsonObject();
            room.add("kid", live.get("roomId"));
            room.add("creator", live.get("userId"));
            s.put("chatRoom", room);
            LocalChatRoom.get().createRoom(live.get("roomId").getAsString(), live.get("userId").getAsString());
        }
    }

    public static BackendServer install(final BackendServer s) {
        s.route("GET", "/nutrition/{v}/pb/courses/{kid}", call -> {
            JsonObject course = s.get("course", Long.parseLong(call.pathParams.get("kid")));
            if (course == null) {
                throw new BackendServer.Failure("404", "课程不存在");
            }
            return course;
        });
        s.route("GET", "/evaluate/{v}/pt/vip-through-train/action/getStateWithRights", call -> {
            String type = call.param("type");
            for (JsonObject right : s.all("vipRight")) {
                if (sameUser(right, call.session) && type != null && right.has("type")
                        && Double.parseDouble(type) == right.get("type").getAsDouble()) {
                    return 1.0;
                }
            }
            return 0.0;
        });
        s.route("GET", "/platform-user/{v}/pt/shell-accounts/action/getAvaliableNum", call -> {
            for (JsonObject account : s.all("shellAccount")) {
                if (sameUser(account, call.session)) {
                    return account.get("num").getAsDouble();
                }
            }
            return 0.0;
        });
        s.route("POST", "/order/{v}/pt/virtual-commodity-orders/action/buyCourse", call -> {
            JsonObject order = call.body.getAsJsonObject().deepCopy();
            order.remove("kid");
            order.add("courseKid", call.body.getAsJsonObject().get("kid"));
            order.add("userId", call.session.get("userId"));
            boolean free = !order.has("price") || order.get("price").getAsDouble() <= 0;
            order.addProperty("payNo", free ? "" : UUID.randomUUID().toString());
            order.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            order.addProperty("paid", free);
            return s.put("courseOrder", order);
        });
        s.route("POST", "/platform-pay/{v}/pt/pay-infos/action/pay", call -> {
            JsonObject attempt = call.body.getAsJsonObject().deepCopy();
            attempt.add("userId", call.session.get("userId"));
            s.put("payAttempt", attempt);
            return false;
        });
        s.route("GET", "/nutrition/{v}/pb/lecture-lives/action/info", call -> {
            JsonObject live = s.get("lectureLive", Long.parseLong(call.param("kid")));
            if (live == null) {
                throw new BackendServer.Failure("404", "直播不存在");
            }
            openRoom(s, live);
            return live;
        });
        s.route("POST", "/nutrition/{v}/pt/lecture-live-chat-datas", call -> {
            JsonObject data = call.body.getAsJsonObject().deepCopy();
            data.add("createUserId", call.session.get("userId"));
            data.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            // the speaker the replay shows: the live's lecturer, who keeps the records
            JsonObject live = data.has("liveKid") ? s.get("lectureLive", data.get("liveKid").getAsLong()) : null;
            data.add("lecturerName", live == null ? null : live.get("userName"));
            s.put("liveChatData", data);
            return true;
        });
        s.route("GET", "/nutrition/{v}/pt/lecture-live-chat-datas", call -> s.page("liveChatData", call));
        s.route("GET", "/mall/{v}/pb/product-categorys/action/listCourse", call -> s.all("courseCategory"));
        // a live's questions, for its lecturer
        s.route("GET", "/nutrition/{v}/pt/lecturer-questions/action/list", call -> s.page("lecturerQuestion", call));
        // the lecturer's answer is kept and marks its question answered
        s.route("POST", "/nutrition/{v}/pt/lecturer-answers", call -> {
            JsonObject answer = call.body.getAsJsonObject().deepCopy();
            JsonObject question = answer.has("questionId") ? s.get("lecturerQuestion", answer.get("questionId").getAsLong()) : null;
            if (question == null) {
                throw new BackendServer.Failure("404", "问题不存在");
            }
            answer.add("createUserId", call.session.get("userId"));
            s.put("lecturerAnswer", answer);
            for (String field : new String[] {"answer", "sourceType", "source", "duration"}) {
                if (answer.has(field)) {
                    question.add(field, answer.get(field));
                }
            }
            question.addProperty("questionStatus", 1);
            return true;
        });
        s.route("GET", "/nutrition/{v}/pb/course-categorys/action/list-app", call -> s.page("courseCategory", call));
        s.route("POST", "/nutrition/{v}/pt/lecturer-questions", call -> {
            JsonObject question = call.body.getAsJsonObject().deepCopy();
            question.add("userId", call.session.get("userId"));
            question.addProperty("questionStatus", 0);
            s.put("lecturerQuestion", question);
            return true;
        });
        // the asking user's own questions to one lecturer in one live
        s.route("GET", "/nutrition/{v}/pt/lecturer-questions/action/listbylecturer", call -> {
            call.query.put("userId", call.session.get("userId").getAsString());
            return s.page("lecturerQuestion", call);
        });
        // ---- college home ----
        // the home's live lessons and 精品课程: the stored lectureLive and course records
        s.route("GET", "/nutrition/{v}/pb/lecture-lives/action/index", call -> s.all("lectureLive"));
        s.route("GET", "/nutrition/{v}/pb/courses/action/wonderfulCourses", call -> s.page("course", call));
        // a page of recommended lecturers ("lecturer"), followFlag 1 where the caller's session has a "follow" record of one
        s.route("GET", "/platform-user/{v}/pb/lecturer-infos/action/list-recommend-follow", call -> {
            JsonObject page = s.page("lecturer", call);
            page.getAsJsonArray("entities").forEach(e -> {
                JsonObject lecturer = e.getAsJsonObject();
                boolean followed = false;
                for (JsonObject follow : s.all("follow")) {
                    followed |= call.session != null && sameUser(follow, call.session) && lecturer.has("userId")
                            && follow.get("targetUserId").getAsLong() == lecturer.get("userId").getAsLong();
                }
                lecturer.addProperty("followFlag", followed ? 1 : 0);
            });
            return page;
        });
        // ---- audio and video course players ----
        // a section heard or watched ("learnStatistic") and a course's progress per section ("courseProgress"), kept as sent
        s.route("POST", "/nutrition/{v}/pb/courses/action/learnStatistic", call -> {
            JsonObject record = call.body.getAsJsonObject().deepCopy();
            record.add("userId", call.session == null ? null : call.session.get("userId"));
            s.put("learnStatistic", record);
            return true;
        });
        s.route("POST", "/nutrition/{v}/pb/courses/action/recordProgress", call -> {
            JsonObject record = call.body.getAsJsonObject().deepCopy();
            if (call.session != null) {
                record.add("userId", call.session.get("userId"));
            }
            s.put("courseProgress", record);
            return true;
        });
        // ---- live chat room ----
        // mute-all of a live's chat room, kept per room ("chatRoomMute", kid = roomid); the IM mutes the room
        s.route("POST", "/nutrition/{v}/pt/im-chatrooms/action/mute", call -> {
            JsonObject body = call.body.getAsJsonObject();
            long roomId = body.get("roomid").getAsLong();
            JsonObject mute = new JsonObject();
            mute.addProperty("kid", roomId);
            mute.add("mute", body.get("mute"));
            mute.add("operator", body.get("operator"));
            s.put("chatRoomMute", mute);
            LocalChatRoom.get().muteRoom(String.valueOf(roomId), body.get("mute").getAsBoolean());
            return true;
        });
        // closing a live's chat room ends the live
        s.route("PUT", "/nutrition/{v}/pt/lecture-live-chat-rooms/action/close", call -> {
            JsonObject body = call.body.getAsJsonObject();
            JsonObject live = s.get("lectureLive", body.get("liveKid").getAsLong());
            if (live == null || !live.has("roomId") || live.get("roomId").getAsLong() != body.get("roomId").getAsLong()) {
                throw new BackendServer.Failure("404", "直播不存在");
            }
            live.addProperty("endFlag", 1);
            live.add("lastUpdateUserId", body.get("lastUpdateUserId"));
            return true;
        });
        return s;
    }
}
