// Replaces the app's backend HTTP API (not available): the routes of the video consultation room.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Consultation rooms ("liveRoom", one per host: channel, RTC token, MQTT topics, open and task state)
 * and the experts' reservations ("reservation", by exportId); invitations ("liveInvite") go to the
 * invited user over MQTT; accepted visits are kept ("userVisit"); an expert whose room is still open
 * is told to rejoin it. A user joins an expert's open room and takes its seat (guestUserId, bespeakId)
 * until leaving, and is told to rejoin it while it is open; the experts' profiles are kept ("nutritionist",
 * by userId). The RTC token is a random value for the stand-in media server; gslb names this server.
 */
public final class LiveRoutes {

    private LiveRoutes() {
    }

    private static JsonObject roomOf(BackendServer s, JsonObject session) {
        for (JsonObject room : s.all("liveRoom")) {
            if (room.get("hostUserId").getAsLong() == session.get("userId").getAsLong()) {
                return room;
            }
        }
        throw new BackendServer.Failure("404", "房间不存在");
    }

    private static JsonObject token(JsonObject room, long userId, int role) {
        JsonObject token = new JsonObject();
        token.add("activityId", room.get("kid"));
        token.add("hostUserId", room.get("hostUserId"));
        token.add("roomName", room.get("roomName"));
        token.add("channelId", room.get("channelId"));
        token.add("publishTopic", room.get("publishTopic"));
        token.add("subscribeTopic", room.get("subscribeTopic"));
        token.add("openStatus", room.get("openStatus"));
        token.add("appId", room.get("appId"));
        token.add("gslb", room.get("gslb"));
        token.addProperty("nonce", UUID.randomUUID().toString());
        token.addProperty("timestamp", System.currentTimeMillis() / 1000 + 24 * 3600);
        token.addProperty("token", UUID.randomUUID().toString());
        token.addProperty("tokenRole", role);
        token.addProperty("userId", userId);
        return token;
    }

    /** A room as the app reads it (LLRoomModel): its info, the host's token and the caller's. */
    private static JsonObject roomModel(JsonObject room, JsonObject userToken) {
        JsonObject info = new JsonObject();
        info.add("activityId", room.get("kid"));
        for (String field : new String[]{"hostUserId", "roomName", "publishTopic", "subscribeTopic"}) {
            info.add(field, room.get(field));
        }
        JsonObject model = new JsonObject();
        model.add("forloveActivityInfo", info);
        model.add("hostUser", token(room, room.get("hostUserId").getAsLong(), 1));
        model.add("userToken", userToken);
        return model;
    }

    /** The room routes; invitations are published as cmd 30110 on toc/&lt;toId&gt; through the broker at brokerUri. */
    public static BackendServer install(final BackendServer s, final String brokerUri) {
        for (String action : new String[]{"invite-to", "cancel-invite", "off-invite"}) {
            s.route("POST", "/platform-im/{v}/pt/forlove-invite-activitys/action/" + action, call -> {
                JsonObject message = call.body.getAsJsonObject().deepCopy();
                message.addProperty("action", action);
                s.put("liveInvite", message);
                JsonObject payload = new JsonObject();
                payload.addProperty("cmd", 30110);
                payload.add("event", call.body);
                MqttClient client = new MqttClient(brokerUri, "backend-" + UUID.randomUUID(), new MemoryPersistence());
                client.connect();
                try {
                    client.publish("toc/" + message.get("toId").getAsString(),
                            payload.toString().getBytes(StandardCharsets.UTF_8), 1, false);
                } finally {
                    client.disconnect();
                    client.close();
                }
                return true;
            });
        }
        s.route("POST", "/evaluate/{v}/pt/diagnosis-reservations/action/exportInviteUserVisit", call -> {
            JsonObject visit = call.body.getAsJsonObject().deepCopy();
            visit.add("userId", call.session.get("userId"));
            s.put("userVisit", visit);
            return true;
        });
        s.route("GET", "/platform-im/{v}/pt/forlove-activitys/action/user-reconnect", call -> {
            // an expert whose room is still open rejoins it (type 2), a user who holds its seat too (type 1)
            long userId = call.session.get("userId").getAsLong();
            for (JsonObject room : s.all("liveRoom")) {
                boolean expert = room.get("hostUserId").getAsLong() == userId;
                if ((expert || room.has("guestUserId") && room.get("guestUserId").getAsLong() == userId)
                        && room.get("openStatus").getAsInt() == 1) {
                    JsonObject host = new JsonObject();
                    host.add("userId", room.get("hostUserId"));
                    JsonObject user = new JsonObject();
                    user.add("userToken", token(room, userId, expert ? 1 : 2));
                    user.add("hostUser", host);
                    JsonObject info = new JsonObject();
                    info.addProperty("reconnectType", expert ? 2 : 1);
                    info.add("forloveActivityUserInfo", user);
                    return info;
                }
            }
            return null;
        });
        s.route("GET", "/platform-im/{v}/pt/forlove-activitys/action/createHosterToken", call -> {
            long host = call.session.get("userId").getAsLong();
            JsonObject room;
            try {
                room = roomOf(s, call.session);
            } catch (BackendServer.Failure none) {
                room = new JsonObject();
                room.addProperty("hostUserId", host);
                room.addProperty("appId", "local");
                room.addProperty("gslb", s.baseUrl());
                room.addProperty("openStatus", 0);
                s.put("liveRoom", room);
                room.addProperty("channelId", "channel-" + room.get("kid").getAsLong());
                room.addProperty("publishTopic", "live/" + room.get("kid").getAsLong() + "/host");
                room.addProperty("subscribeTopic", "live/" + room.get("kid").getAsLong() + "/guest");
            }
            room.addProperty("roomName", call.param("roomName"));
            return token(room, host, 1);
        });
        s.route("GET", "/platform-im/{v}/pt/forlove-activitys/action/openRoom", call -> {
            JsonObject room = roomOf(s, call.session);
            room.addProperty("openStatus", 1);
            return roomModel(room, token(room, room.get("hostUserId").getAsLong(), 1));
        });
        s.route("GET", "/platform-im/{v}/pt/forlove-activitys/action/createNormalToken", call -> {
            // a user joins the open room of the expert hostUserId
            for (JsonObject room : s.all("liveRoom")) {
                if (room.get("hostUserId").getAsString().equals(call.param("hostUserId"))
                        && room.get("openStatus").getAsInt() == 1) {
                    return roomModel(room, token(room, call.session.get("userId").getAsLong(), 2));
                }
            }
            throw new BackendServer.Failure("404", "房间未开启");
        });
        s.route("GET", "/platform-im/{v}/pt/forlove-activitys/action/user_to_seat", call -> {
            JsonObject room = s.get("liveRoom", Long.parseLong(call.param("activityId")));
            if (room == null) {
                throw new BackendServer.Failure("404", "房间不存在");
            }
            room.add("guestUserId", call.session.get("userId"));
            room.addProperty("bespeakId", Long.parseLong(call.param("bespeakId")));
            return roomModel(room, token(room, call.session.get("userId").getAsLong(), 2));
        });
        s.route("GET", "/platform-im/{v}/pt/forlove-activitys/action/restart-task", call -> {
            JsonObject room = s.get("liveRoom", Long.parseLong(call.param("activityId")));
            if (room == null || !room.get("channelId").getAsString().equals(call.param("channelId"))) {
                throw new BackendServer.Failure("404", "房间不存在");
            }
            room.addProperty("taskStarted", true);
            return true;
        });
        s.route("GET", "/platform-user/{v}/pb/user-sit-nutritionist-infos/action/appUserGet", call -> {
            for (JsonObject expert : s.all("nutritionist")) {
                if (expert.get("userId").getAsString().equals(call.param("userId"))) {
                    return expert;
                }
            }
            return null;
        });
        s.route("GET", "/platform-im/{v}/pt/forlove-activitys/action/start-task", call -> {
            JsonObject room = s.get("liveRoom", Long.parseLong(call.param("activityId")));
            if (room == null) {
                throw new BackendServer.Failure("404", "房间不存在");
            }
            room.addProperty("taskStarted", true);
            return true;
        });
        s.route("GET", "/platform-im/{v}/pt/forlove-activitys/action/exit-room", call -> {
            JsonObject room = s.get("liveRoom", Long.parseLong(call.param("activityId")));
            if (room == null) {
                throw new BackendServer.Failure("404", "房间不存在");
            }
            if (room.get("hostUserId").getAsLong() == call.session.get("userId").getAsLong()) {
                room.addProperty("openStatus", 0);
                room.addProperty("taskStarted", false);
            } else if (room.has("guestUserId") && room.get("guestUserId").getAsLong() == call.session.get("userId").getAsLong()) {
                room.remove("guestUserId");
            }
            return true;
        });
        s.route("GET", "/evaluate/{v}/pt/diagnosis-reservations/action/getExportReservation", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : s.all("reservation")) {
                if (r.get("exportId").getAsLong() == call.session.get("userId").getAsLong()) {
                    list.add(r);
                }
            }
            JsonObject model = new JsonObject();
            model.add("reservationList", list);
            model.addProperty("userCount", list.size());
            return model;
        });
        return s;
    }
}
