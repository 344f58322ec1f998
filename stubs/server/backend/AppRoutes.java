// Replaces the app's backend HTTP API (not available): the routes the app's own screens (mine tab, update check) call.
package backend;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * The logged-in user's personal centre ("personalInfo" records by userId), the app upgrade check
 * (the newest "upgrade" record), the help centre ("helpType" categories, "helpDetail" questions by
 * typeId), the
 * caller's counselling session with another user (the newest "counsellingRecord" between the two) and downloads of files stored by FoundationRoutes' upload route.
 */
public final class AppRoutes {
    private AppRoutes() {
    }

    public static BackendServer install(final BackendServer s) {
        s.route("GET", "/nutrition/{v}/pt/personal-center/action/self", call -> {
            for (JsonObject info : s.all("personalInfo")) {
                if (info.get("userId").equals(call.session.get("userId"))) {
                    return info;
                }
            }
            throw new BackendServer.Failure("404", "用户不存在");
        });
        s.route("GET", "/platform-support/{v}/pb/upgrades/action/check", call -> {
            JsonObject newest = null;
            for (JsonObject upgrade : s.all("upgrade")) {
                newest = upgrade;
            }
            if (newest == null) {
                return null;
            }
            JsonObject answer = newest.deepCopy();
            String dataVersion = call.param("dataVersion");
            int have = dataVersion == null || dataVersion.isEmpty() ? 0 : Integer.parseInt(dataVersion.trim());
            answer.addProperty("dataUpgradeFlag", answer.has("newDataVersion") && answer.get("newDataVersion").getAsInt() > have ? 1 : 0);
            return answer;
        });
        s.route("GET", "/cms/{v}/pb/help-types/action/findAll", call -> s.all("helpType"));
        s.route("GET", "/cms/{v}/pb/help-detailss/action/list-page", call -> s.page("helpDetail", call));
        s.route("GET", "/evaluate/{v}/pt/nutrition-consultation-records/action/get-session", call -> {
            JsonObject session = null;
            String me = call.session.get("userId").getAsString();
            String other = call.param("otherUserId");
            for (JsonObject record : s.all("counsellingRecord")) {
                String user = record.has("userId") ? record.get("userId").getAsString() : "";
                String dietitian = record.has("dietitianId") ? record.get("dietitianId").getAsString() : "";
                if (user.equals(me) && dietitian.equals(other) || user.equals(other) && dietitian.equals(me)) {
                    session = new JsonObject();
                    session.add("recordId", record.get("kid"));
                    session.add("sessionStatus", record.get("sessionStatus"));
                }
            }
            if (session == null) {
                throw new BackendServer.Failure("404", "没有咨询记录");
            }
            return session;
        });
        s.route("GET", "/oss/{bucket}/{day}/{file}", call -> {
            String path = call.request.getRequestUrl().encodedPath();
            byte[] bytes = FoundationRoutes.FILES.get(path);
            if (bytes == null) {
                return new MockResponse().setResponseCode(404);
            }
            String type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
            return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(bytes));
        });
        return s;
    }
}
