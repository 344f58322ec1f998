// Replaces the app's backend HTTP API (not available): the routes the chat part calls.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Counselling records ("counsellingRecord": the detail by kid), their messages ("counsellingMsg",
 * by recordId) and evaluations ("counsellingEvaluate"); the simulated order chats' messages
 * ("needOrderMsg" by needOrderId, "serviceOrderMsg" by serviceOrderId); clock-in records ("dailyRecord":
 * userId, type, recordDate "yyyy-MM-dd HH:mm:ss").
 */
public final class ChatRoutes {

    private ChatRoutes() {
    }

    private static long number(String value, long fallback) {
        return value == null || value.isEmpty() ? fallback : (long) Double.parseDouble(value);
    }

    private static long field(JsonObject record, String name) {
        JsonElement e = record.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    /**
     * The records whose owner field equals owner and whose kid lies beyond the anchor (newer or
     * older; 0 = no anchor), newest first, one page long, as {count, entities, pageNo, pageSize}.
     */
    private static JsonObject newestFirst(List<JsonObject> all, String ownerField, long owner, long anchor,
                                          boolean newer, int pageSize) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : all) {
            long kid = field(r, "kid");
            if (field(r, ownerField) == owner && (anchor == 0 || (newer ? kid > anchor : kid < anchor))) {
                hits.add(r);
            }
        }
        hits.sort((a, b) -> Long.compare(field(b, "kid"), field(a, "kid")));
        JsonArray entities = new JsonArray();
        for (JsonObject r : hits.subList(0, Math.min(pageSize, hits.size()))) {
            entities.add(r);
        }
        JsonObject page = new JsonObject();
        page.addProperty("count", hits.size());
        page.add("entities", entities);
        page.addProperty("pageNo", 1);
        page.addProperty("pageSize", pageSize);
        return page;
    }

    private static void orderChat(final BackendServer s, String path, final String collection, final String owner) {
        s.route("GET", "/evaluate/{v}/pt/" + path + "/action/page-new", call -> newestFirst(s.all(collection), owner,
                number(call.param("kid"), 0), number(call.param("versionKid"), 0), true, (int) number(call.param("pageSize"), 20)));
        s.route("GET", "/evaluate/{v}/pt/" + path + "/action/page-history", call -> newestFirst(s.all(collection), owner,
                number(call.param("kid"), 0), number(call.param("versionKid"), 0), false, (int) number(call.param("pageSize"), 20)));
        s.route("POST", "/evaluate/{v}/pt/" + path + "/action/create", call -> {
            JsonObject msg = call.body.getAsJsonObject().deepCopy();
            msg.remove("kid");
            msg.add("createUserId", call.session.get("userId"));
            msg.addProperty("fromAccount", call.session.get("userId").getAsString());
            return s.put(collection, msg).get("kid");
        });
    }

    public static BackendServer install(final BackendServer s) {
        s.route("GET", "/evaluate/{v}/pt/nutrition-consultation-records/action/detail", call -> {
            JsonObject record = s.get("counsellingRecord", number(call.param("kid"), -1));
            if (record == null) {
                throw new BackendServer.Failure("404", "咨询记录不存在");
            }
            return record;
        });
        s.route("PUT", "/evaluate/{v}/pt/nutrition-consultation-records/action/mark-send-disease", call -> {
            JsonObject record = s.get("counsellingRecord", number(call.param("kid"), -1));
            if (record == null) {
                return false;
            }
            record.addProperty("diseaseSendFlag", 1);
            return true;
        });
        s.route("POST", "/evaluate/{v}/pt/nutrition-consultation-records/action/submit-evaluate", call -> {
            JsonObject evaluation = call.body.getAsJsonObject().deepCopy();
            evaluation.add("userId", call.session.get("userId"));
            s.put("counsellingEvaluate", evaluation);
            return true;
        });
        s.route("GET", "/evaluate/{v}/pt/nutrition-consultation-msgs/action/page-record-msg", call -> newestFirst(
                s.all("counsellingMsg"), "recordId", number(call.param("recordId"), -1), number(call.param("lastKid"), 0),
                false, (int) number(call.param("pageSize"), 20)));
        s.route("GET", "/evaluate/{v}/pt/daily/action/get-record", call -> {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
            Date from = day.parse(call.param("beforeDate"));
            Date to = day.parse(call.param("afterDate"));
            JsonArray records = new JsonArray();
            for (JsonObject r : s.all("dailyRecord")) {
                Date date = day.parse(r.get("recordDate").getAsString());
                if (field(r, "userId") == call.session.get("userId").getAsLong() && field(r, "type") == number(call.param("type"), 1)
                        && !date.before(from) && !date.after(to)) {
                    records.add(r);
                }
            }
            return records;
        });
        orderChat(s, "health-need-order-record-msgs", "needOrderMsg", "needOrderId");
        orderChat(s, "health-service-order-record-msgs", "serviceOrderMsg", "serviceOrderId");
        return s;
    }
}
