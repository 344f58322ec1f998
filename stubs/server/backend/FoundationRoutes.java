// Replaces the app's backend HTTP API (not available): the routes the foundation layer calls.
package backend;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Token renewal (sessions), advisories (create, page, detail with the caller's like/favourite flags and the counts,
 * from DiscoverRoutes' behaviour records) and file storage uploads.
 * Other parts add their routes the same way, in a class of their own.
 */
public final class FoundationRoutes {
    /** Uploaded files by path, e.g. "/oss/app-prod/20260101/ab12.png". */
    public static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();

    private FoundationRoutes() {
    }

    public static BackendServer install(final BackendServer s) {
        s.route("POST", "/platform-user/{v}/pb/auth/action/refreshToken", call -> {
            String refreshToken = call.param("refreshToken");
            for (JsonObject session : s.all("session")) {
                if (refreshToken != null && session.has("refreshToken") && refreshToken.equals(session.get("refreshToken").getAsString())) {
                    session.addProperty("token", UUID.randomUUID().toString());
                    session.addProperty("refreshToken", UUID.randomUUID().toString());
                    session.addProperty("expireAt", System.currentTimeMillis() + 7200_000L);
                    return session;
                }
            }
            throw new BackendServer.Failure("1000", "登录信息过期");
        });
        s.route("POST", "/cms/{v}/pt/advisory/action/create", call -> {
            JsonObject advisory = call.body.getAsJsonObject().deepCopy();
            advisory.remove("kid");
            advisory.add("createUserId", call.session.get("userId"));
            return s.put("advisory", advisory).get("kid");
        });
        s.route("GET", "/search/{v}/pb/advisory/action/page", call -> s.page("advisory", call));
        s.route("GET", "/search/{v}/pb/advisory/action/detail", call -> {
            String kid = call.param("kid");
            JsonObject advisory = kid == null ? null : s.get("advisory", Long.parseLong(kid));
            if (advisory == null) {
                throw new BackendServer.Failure("404", "内容不存在");
            }
            JsonObject out = advisory.deepCopy();
            DiscoverRoutes.behaviour(s, call, "cms-advisory", kid, out, out, "s");
            return out;
        });
        s.route("PUT", "/oss/{bucket}/{day}/{file}", call -> {
            String path = call.request.getRequestUrl().encodedPath();
            FILES.put(path, call.request.getBody().clone().readByteArray());
            return path;
        });
        return s;
    }
}
