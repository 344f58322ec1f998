// Replaces the app's backend HTTP API (not available): the routes the common screens (video player) call.
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Following and unfollowing a user and posting a comment, stored as records ("follow", "comment").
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
        // drops the caller's follow records of the target; true when there was one
        s.route("DELETE", "/platform-user/{v}/pt/user-relation-follows/action/unStar", call -> {
            long target = call.body.getAsJsonObject().get("targetUserId").getAsLong();
            boolean removed = false;
            for (JsonObject follow : s.all("follow")) {
                if (follow.get("userId").getAsLong() == call.session.get("userId").getAsLong()
                        && follow.get("targetUserId").getAsLong() == target) {
                    removed |= s.remove("follow", follow.get("kid").getAsLong());
                }
            }
            return removed;
        });
        s.route("POST", "/platform-behavior/{v}/pt/comment-info", call -> {
            JsonObject comment = call.body.getAsJsonObject().deepCopy();
            comment.remove("kid");
            comment.add("createUserId", call.session.get("userId"));
            comment.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            // a reply belongs to the root comment of the one it answers
            JsonObject parent = comment.has("parentKid") && !comment.get("parentKid").isJsonNull()
                    ? s.get("comment", comment.get("parentKid").getAsLong()) : null;
            if (parent != null) {
                boolean parentIsRoot = !parent.has("rootKid") || parent.get("rootKid").getAsLong() == 0;
                comment.add("rootKid", parentIsRoot ? parent.get("kid") : parent.get("rootKid"));
            }
            return s.put("comment", comment).get("kid");
        });
        return s;
    }
}
