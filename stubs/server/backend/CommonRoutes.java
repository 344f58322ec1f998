// Replaces the app's backend HTTP API (not available): the routes the common screens (video player) call.
package backend;

import com.google.gson.JsonObject;

/**
 * Following a user and posting a comment, stored as records ("follow", "comment").
 * Likes and favourites use DiscoverRoutes' user-behavior route.
 */
public final class CommonRoutes {
    private CommonRoutes() {
    }

    public static BackendServer install(final BackendServer s) {
        s.route("POST", "/platform-user/{v}/pt/user-relation-follows/action/star", call -> {
            JsonObject follow = new JsonObject();
            follow.add("userId", call.session.get("userId"));
            follow.add("targetUserId", call.body.getAsJsonObject().get("targetUserId"));
            s.put("follow", follow);
            return true;
        });
        s.route("POST", "/platform-behavior/{v}/pt/comment-info", call -> {
            JsonObject comment = call.body.getAsJsonObject().deepCopy();
            comment.remove("kid");
            comment.add("createUserId", call.session.get("userId"));
            return s.put("comment", comment).get("kid");
        });
        return s;
    }
}
