// Replaces the app's backend HTTP API (not available): the routes the IM part calls.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * IM sessions ("imSession": sessionId, sessionType, userId, adminUserId, ext, state, actionType),
 * their messages ("imMessage", in the client's MessageWrapper form), holiday tips ("imHolidayTip":
 * display, tip) and nutritionist services ("healthBiuniqueService"). A session's parties are its
 * userId and adminUserId; a message goes from the caller to the other party, whose MQTT topic
 * toc/&lt;uid&gt; gets the command {cmd, event} through the broker. Closing a service closes its chat
 * and tells the session's user so (the session-close command). The app's read receipts (cmd 30104 on
 * tos/Customer, taken from the broker) mark their messages read and are passed on to the messages'
 * sender (cmd 30105 with the same kids).
 */
public final class ImRoutes {
    private static final String IM = "/platform-im/{v}/pt/customerApp/action/";
    private static final String HEALTH = "/platform-im/{v}/pt/health-biunique-services/action/";
    private static final int PULL_MESSAGE = 30102;
    private static final int REVOKE_MESSAGE = 30103;
    private static final int READ_MESSAGE_SETTING = 30104;
    private static final int READ_MESSAGE_NOTICE = 30105;
    private static final int SESSION_CLOSE = 30109;
    /** The most messages one pull answers; older ones past it are flagged by hasMore. */
    private static final int PULL_PAGE = 20;

    private ImRoutes() {
    }

    /**
     * Adds the IM routes; commands are published to the MQTT broker at brokerUri (tcp://host:port),
     * and the app's commands on tos/Customer are taken from it.
     */
    public static BackendServer install(final BackendServer s, final String brokerUri) throws MqttException {
        MqttClient commands = new MqttClient(brokerUri, "backend-" + UUID.randomUUID(), new MemoryPersistence());
        commands.connect();
        commands.subscribe("tos/Customer", 1, (topic, msg) -> {
            JsonObject cmd = JsonParser.parseString(new String(msg.getPayload(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (cmd.get("cmd").getAsInt() != READ_MESSAGE_SETTING) {
                return;
            }
            // the client's ReadCmdEventData: the messages' sender (messageAccount) and their kids
            JsonObject event = cmd.getAsJsonObject("event");
            synchronized (s) {
                for (JsonElement kid : event.getAsJsonArray("messageKids")) {
                    JsonObject m = s.get("imMessage", kid.getAsLong());
                    if (m != null && m.get("state").getAsInt() == 0) {
                        m.addProperty("state", 1);
                    }
                }
            }
            publish(brokerUri, str(event, "messageAccount"), READ_MESSAGE_NOTICE, event);
        });
        s.route("GET", IM + "sessionAllLoad", call -> {
            List<JsonObject> mine = sessionsOf(s, me(call));
            int pageNo = call.param("pageNo") == null ? 1 : Integer.parseInt(call.param("pageNo"));
            int pageSize = call.param("pageSize") == null ? 20 : Integer.parseInt(call.param("pageSize"));
            JsonArray array = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i >= 0 && i < mine.size() && array.size() < pageSize; i++) {
                array.add(status(s, mine.get(i), me(call)));
            }
            return wrapper(mine, array, null, false);
        });
        s.route("GET", IM + "sessionIncrLoad", call -> {
            long since = call.param("statusLogKid") == null ? 0 : Long.parseLong(call.param("statusLogKid"));
            List<JsonObject> mine = sessionsOf(s, me(call));
            JsonArray array = new JsonArray();
            for (JsonObject session : mine) {
                if (logKid(session) > since) {
                    array.add(status(s, session, me(call)));
                }
            }
            return wrapper(mine, array, since, true);
        });
        s.route("GET", IM + "sessionQuery", call -> status(s, session(s, call.param("sessionId"), call.param("sessionType"), me(call)), me(call)));
        s.route("GET", IM + "sessionHolidayNoWorkTip", call -> {
            List<JsonObject> tips = s.all("imHolidayTip");
            return tips.isEmpty() ? null : tips.get(tips.size() - 1);
        });
        s.route("GET", IM + "historyMessage", call -> {
            String cursor = call.param("cursorIndex");
            JsonArray out = new JsonArray();
            if (call.param("sessionId") == null) {
                return out;
            }
            JsonObject session = session(s, call.param("sessionId"), call.param("sessionType"), me(call));
            int pageSize = call.param("pageSize") == null ? 20 : Integer.parseInt(call.param("pageSize"));
            List<JsonObject> older = new ArrayList<>();
            for (JsonObject m : visible(s, session, me(call))) {
                if (cursor == null || Long.parseLong(cursor) <= 0 || m.get("kid").getAsLong() < Long.parseLong(cursor)) {
                    older.add(m);
                }
            }
            for (JsonObject m : older.subList(Math.max(0, older.size() - pageSize), older.size())) {
                out.add(wire(m));
            }
            return out;
        });
        s.route("POST", IM + "pullMessage", call -> {
            JsonObject req = call.body.getAsJsonObject();
            String me = me(call);
            JsonObject session = session(s, str(req, "sessionId"), str(req, "sessionType"), me);
            long cursor = req.has("cursorIndex") && !req.get("cursorIndex").isJsonNull() ? req.get("cursorIndex").getAsLong() : 0;
            boolean includeMine = req.has("includeMine") && req.get("includeMine").getAsBoolean();
            // the cursor is the last message the client holds (or the command's own kid): it is included
            List<JsonObject> newer = new ArrayList<>();
            for (JsonObject m : visible(s, session, me)) {
                if (m.get("kid").getAsLong() >= cursor && (includeMine || !me.equals(str(m, "fromAccount")))) {
                    newer.add(m);
                }
            }
            JsonArray messages = new JsonArray();
            for (JsonObject m : newer.subList(Math.max(0, newer.size() - PULL_PAGE), newer.size())) {
                messages.add(wire(m));
            }
            JsonObject resp = new JsonObject();
            resp.addProperty("hasMore", newer.size() > PULL_PAGE);
            resp.add("messages", messages);
            return resp;
        });
        s.route("POST", IM + "pushMessage", call -> {
            JsonObject req = call.body.getAsJsonObject();
            String me = me(call);
            String to = str(req, "toAccount");
            JsonObject session = null;
            for (JsonObject c : sessionsOf(s, me)) {
                if (c.get("sessionType").getAsString().equals(str(req, "sessionType"))
                        && (to == null || to.equals(other(c, me)) || to.equals(str(c, "sessionId")))) {
                    session = c;
                    break;
                }
            }
            if (session == null) {
                throw new BackendServer.Failure("404", "会话不存在");
            }
            JsonObject m = new JsonObject();
            m.add("sessionId", session.get("sessionId"));
            m.add("sessionType", session.get("sessionType"));
            m.addProperty("fromAccount", me);
            m.add("fromType", req.get("fromType"));
            m.addProperty("toAccount", other(session, me));
            m.add("toType", req.get("toType"));
            m.add("payload", req.get("payload"));
            m.addProperty("state", 0);
            m.add("channelCode", req.get("channelCode"));
            m.addProperty("timestamp", System.currentTimeMillis());
            s.put("imMessage", m);
            touch(s, session);
            JsonObject payload = m.getAsJsonObject("payload");
            JsonObject tip = new JsonObject();
            String type = payload == null ? "TEXT" : str(payload, "messageType");
            String body = payload == null ? null : str(payload, "body");
            tip.addProperty("messageType", type);
            tip.addProperty("summary", body == null || body.isEmpty() ? "[" + type + "]" : body);
            tip.addProperty("attachType", attachType(payload));
            JsonObject event = event(m);
            event.add("tip", tip);
            publish(brokerUri, other(session, me), PULL_MESSAGE, event);
            JsonObject resp = new JsonObject();
            resp.add("kid", m.get("kid"));
            resp.add("timestamp", m.get("timestamp"));
            return resp;
        });
        s.route("POST", IM + "undoMessage", call -> {
            JsonObject req = call.body.getAsJsonObject();
            String me = me(call);
            JsonObject m = s.get("imMessage", req.get("messageKid").getAsLong());
            if (m == null || !me.equals(str(m, "fromAccount"))) {
                throw new BackendServer.Failure("404", "消息不存在");
            }
            m.addProperty("state", -1);
            JsonObject session = session(s, str(m, "sessionId"), str(m, "sessionType"), me);
            touch(s, session);
            publish(brokerUri, other(session, me), REVOKE_MESSAGE, event(m));
            JsonObject resp = new JsonObject();
            resp.addProperty("undoCount", 1);
            resp.add("req", req);
            return resp;
        });
        s.route("POST", IM + "sideRemoveMessage", call -> {
            JsonObject req = call.body.getAsJsonObject();
            String me = me(call);
            JsonObject session = session(s, str(req, "sessionId"), str(req, "sessionType"), me);
            for (JsonElement kid : req.getAsJsonArray("messageKids")) {
                JsonObject m = s.get("imMessage", kid.getAsLong());
                if (m != null && inSession(m, session)) {
                    if (!m.has("removedBy")) {
                        m.add("removedBy", new JsonArray());
                    }
                    m.getAsJsonArray("removedBy").add(me);
                }
            }
            return true;
        });

        s.route("GET", HEALTH + "detail", call -> {
            JsonObject service = s.get("healthBiuniqueService", Long.parseLong(call.param("kid")));
            if (service == null) {
                throw new BackendServer.Failure("404", "服务不存在");
            }
            return service;
        });
        s.route("PUT", HEALTH + "close", call -> {
            JsonObject service = s.get("healthBiuniqueService", call.body.getAsJsonObject().get("kid").getAsLong());
            if (service == null) {
                return false;
            }
            service.addProperty("serviceStatus", 1);
            service.addProperty("closeDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            // the service's chat (the session whose ext names the service's kid) closes, and its user is told
            for (JsonObject session : s.all("imSession")) {
                String ext = str(session, "ext");
                JsonElement named = ext == null ? null : JsonParser.parseString(ext).getAsJsonObject().get("kid");
                if (named != null && named.getAsLong() == service.get("kid").getAsLong()) {
                    session.addProperty("actionType", "close");
                    touch(s, session);
                    // the client's SessionStatusCmdEventData: the session, its kid the status log's
                    JsonObject event = session.deepCopy();
                    event.add("kid", session.get("latestLogKid"));
                    event.add("destAdminUserId", session.get("adminUserId"));
                    publish(brokerUri, str(session, "userId"), SESSION_CLOSE, event);
                }
            }
            return true;
        });
        s.route("GET", HEALTH + "list-page", call -> {
            String state = call.query.remove("state");
            if (state != null) {
                call.query.put("serviceStatus", state);
            }
            call.query.put("userId", me(call));
            return s.page("healthBiuniqueService", call);
        });
        return s;
    }

    private static String me(BackendServer.Call call) {
        return call.session.get("userId").getAsString();
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static String other(JsonObject session, String me) {
        return me.equals(str(session, "userId")) ? str(session, "adminUserId") : str(session, "userId");
    }

    private static List<JsonObject> sessionsOf(BackendServer s, String me) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject session : s.all("imSession")) {
            if (me.equals(str(session, "userId")) || me.equals(str(session, "adminUserId"))) {
                mine.add(session);
            }
        }
        return mine;
    }

    private static JsonObject session(BackendServer s, String sessionId, String sessionType, String me) {
        for (JsonObject session : sessionsOf(s, me)) {
            if (session.get("sessionId").getAsString().equals(sessionId) && session.get("sessionType").getAsString().equals(sessionType)) {
                return session;
            }
        }
        throw new BackendServer.Failure("404", "会话不存在");
    }

    private static boolean inSession(JsonObject m, JsonObject session) {
        return str(m, "sessionId").equals(str(session, "sessionId")) && str(m, "sessionType").equals(str(session, "sessionType"));
    }

    /** The session's messages the caller has not removed on its side, oldest first. */
    private static List<JsonObject> visible(BackendServer s, JsonObject session, String me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : s.all("imMessage")) {
            if (inSession(m, session) && !(m.has("removedBy") && m.getAsJsonArray("removedBy").contains(new JsonPrimitive(me)))) {
                list.add(m);
            }
        }
        list.sort((a, b) -> Long.compare(a.get("kid").getAsLong(), b.get("kid").getAsLong()));
        return list;
    }

    private static JsonObject wire(JsonObject m) {
        JsonObject copy = m.deepCopy();
        copy.remove("removedBy");
        return copy;
    }

    /** The id of the session's latest status change: its own kid until something changes it. */
    private static long logKid(JsonObject session) {
        return session.has("latestLogKid") ? session.get("latestLogKid").getAsLong() : session.get("kid").getAsLong();
    }

    private static void touch(BackendServer s, JsonObject session) {
        JsonObject log = new JsonObject();
        log.add("sessionKid", session.get("kid"));
        log.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        session.add("latestLogKid", s.put("imSessionLog", log).get("kid"));
        session.add("lastUpdateDate", log.get("createDate"));
    }

    /** The client's SessionStatus: the session, its last message and the caller's unread count. */
    private static JsonObject status(BackendServer s, JsonObject session, String me) {
        JsonObject status = new JsonObject();
        status.addProperty("actionType", session.has("actionType") ? session.get("actionType").getAsString() : "create");
        status.add("session", session);
        long unread = 0;
        JsonObject last = null;
        for (JsonObject m : visible(s, session, me)) {
            last = m;
            if (!me.equals(str(m, "fromAccount")) && m.get("state").getAsInt() == 0) {
                unread++;
            }
        }
        status.addProperty("unAckCount", unread);
        if (last != null) {
            status.add("message", wire(last));
        }
        return status;
    }

    private static JsonObject wrapper(List<JsonObject> mine, JsonArray array, Long since, boolean incr) {
        Long logKid = since;
        for (JsonObject session : mine) {
            logKid = logKid == null ? logKid(session) : Math.max(logKid, logKid(session));
        }
        JsonObject wrapper = new JsonObject();
        wrapper.addProperty("sessionTotalCount", mine.size());
        wrapper.add("sessionArray", array);
        wrapper.addProperty("statusLogKid", logKid);
        wrapper.addProperty("incr", incr);
        return wrapper;
    }

    /** The command event (the client's CmdEventData) for a stored message. */
    private static JsonObject event(JsonObject m) {
        JsonObject event = new JsonObject();
        event.add("sessionId", m.get("sessionId"));
        event.add("sessionType", m.get("sessionType"));
        event.add("fromAccount", m.get("fromAccount"));
        event.add("toAccount", m.get("toAccount"));
        event.add("messageKid", m.get("kid"));
        event.add("messageTimestamp", m.get("timestamp"));
        return event;
    }

    /** A custom message's attachment type ({"type":n,...}), else null. */
    private static String attachType(JsonObject payload) {
        String attach = payload == null ? null : str(payload, "attach");
        if (attach == null || !"CUSTOM".equals(str(payload, "messageType"))) {
            return null;
        }
        JsonElement parsed = JsonParser.parseString(attach);
        return parsed.isJsonObject() && parsed.getAsJsonObject().has("type") ? parsed.getAsJsonObject().get("type").getAsString() : null;
    }

    /** Publishes {cmd, event} on toc/&lt;uid&gt; (nothing when the session has no other party). */
    private static void publish(String brokerUri, String uid, int cmd, JsonObject event) throws MqttException {
        if (uid == null) {
            return;
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("cmd", cmd);
        payload.add("event", event);
        MqttClient client = new MqttClient(brokerUri, "backend-" + UUID.randomUUID(), new MemoryPersistence());
        client.connect();
        try {
            client.publish("toc/" + uid, payload.toString().getBytes(StandardCharsets.UTF_8), 1, false);
        } finally {
            client.disconnect();
            client.close();
        }
    }
}
