// Replaces the app's backend HTTP API (not available): the routes the discover part calls.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Recipes ("cooking"), their comments ("comment", by targetKid/targetType), products per food
 * ("product", each naming its foodKid), food nutrients ("foodCompPart", each naming its foodKid) and
 * users' likes/favourites ("behavior").
 */
public final class DiscoverRoutes {

    private DiscoverRoutes() {
    }

    public static BackendServer install(final BackendServer s) {
        s.route("GET", "/nutrition/{v}/pb/food-comps/action/compPartByFoodKid", call -> {
            String foodKid = call.param("foodKid");
            for (JsonObject part : s.all("foodCompPart")) {
                if (foodKid != null && part.has("foodKid") && foodKid.equals(part.get("foodKid").getAsString())) {
                    return part;
                }
            }
            throw new BackendServer.Failure("404", "食材不存在");
        });
        s.route("GET", "/nutrition/{v}/pb/cooking-infos/{kid}", call -> {
            JsonObject cooking = s.get("cooking", Long.parseLong(call.pathParams.get("kid")));
            if (cooking == null) {
                throw new BackendServer.Failure("404", "菜谱不存在");
            }
            return cooking;
        });
        s.route("GET", "/platform-behavior/{v}/pb/comment-info/action/search-root", call -> {
            call.query.remove("schemeType");
            return s.page("comment", call);
        });
        s.route("POST", "/nutrition/{v}/pb/food-infos/action/getproduct", call -> {
            List<JsonObject> products = new ArrayList<>();
            JsonArray foodKids = call.body.getAsJsonObject().getAsJsonArray("foodKids");
            for (JsonObject product : s.all("product")) {
                for (JsonElement kid : foodKids) {
                    if (product.has("foodKid") && product.get("foodKid").getAsLong() == kid.getAsLong()) {
                        products.add(product);
                        break;
                    }
                }
            }
            return products;
        });
        s.route("POST", "/platform-behavior/{v}/pt/user-behavior", call -> {
            JsonObject behavior = call.body.getAsJsonObject().deepCopy();
            behavior.remove("kid");
            behavior.add("createUserId", call.session.get("userId"));
            return s.put("behavior", behavior).get("kid");
        });
        return s;
    }
}
