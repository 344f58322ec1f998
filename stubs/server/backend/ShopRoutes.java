// Replaces the app's backend HTTP API (not available): the routes the community, store and shopping screens call.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Community: posts ("communityPost", each may name circleId, sourceType, likes), circles ("circle"),
 * the user's followed circles and joined topics ("followedCircle", "joinedTopic", each naming userId;
 * the followed feed: posts of those circles and of the people the user follows, "follow"),
 * popular people ("popularUser"), chosen topics ("chosenTopic"), banners ("banner", by position).
 * Store: merchant tabs ("merchantServiceConfig"), merchants ("merchant", by shopClassifyId/areaCode),
 * the home's products ("holyProduct"). Shopping: goods ("goods", naming categoryId, merchantId,
 * salePrice, sales), categories ("category", by parentKid), subjects ("subject", "h5Subject"),
 * cart lines ("cart", naming userId). Likes and favourites are "behavior" records:
 * DiscoverRoutes stores them, the DELETE here drops them.
 */
public final class ShopRoutes {
    private static final Gson GSON = new Gson();

    private ShopRoutes() {
    }

    public static BackendServer install(final BackendServer s) {
        // ---- community ----
        s.route("GET", "/cms/{v}/pt/circle-users/action/own-follow-circle", call -> mine(s, "followedCircle", call));
        s.route("GET", "/cms/{v}/pt/community-topics/action/my-list", call -> mine(s, "joinedTopic", call));
        s.route("GET", "/cms/{v}/pt/community-user-posts/action/list-page", call -> {
            // the followed feed: posts in the circles the user follows, or by the people the user follows ("follow")
            List<String> circles = new ArrayList<>();
            for (JsonObject c : s.all("followedCircle")) {
                if (c.get("userId").equals(call.session.get("userId"))) {
                    circles.add(c.get("circleKid").getAsString());
                }
            }
            List<String> people = new ArrayList<>();
            for (JsonObject f : s.all("follow")) {
                if (f.get("userId").equals(call.session.get("userId"))) {
                    people.add(f.get("targetUserId").getAsString());
                }
            }
            String pageNo = call.query.put("pageNo", "1");
            String pageSize = call.query.put("pageSize", String.valueOf(Integer.MAX_VALUE));
            List<JsonObject> posts = new ArrayList<>();
            for (JsonElement e : s.page("communityPost", call).getAsJsonArray("entities")) {
                JsonObject p = e.getAsJsonObject();
                if (p.has("circleId") && circles.contains(p.get("circleId").getAsString())
                        || p.has("createUserId") && people.contains(p.get("createUserId").getAsString())) {
                    posts.add(p);
                }
            }
            call.query.put("pageNo", pageNo == null ? "1" : pageNo);
            call.query.put("pageSize", pageSize == null ? "20" : pageSize);
            return slice(posts, call);
        });
        s.route("GET", "/cms/{v}/pb/community-posts/action/list-all", call -> s.page("communityPost", call));
        s.route("GET", "/cms/{v}/pb/community-posts/action/list-index", call -> {
            // "new": newest first; "hot" (default): most liked first.
            String sort = call.query.remove("sortType");
            Comparator<JsonObject> order = "new".equals(sort)
                    ? Comparator.comparingLong((JsonObject p) -> p.get("kid").getAsLong()).reversed()
                    : Comparator.comparingLong((JsonObject p) -> number(p, "likes")).reversed();
            return sortedPage(s, "communityPost", call, order);
        });
        s.route("POST", "/cms/{v}/pt/community-posts/action/create", call -> {
            JsonObject post = call.body.getAsJsonObject().deepCopy();
            post.remove("kid");
            post.add("createUserId", call.session.get("userId"));
            return s.put("communityPost", post).get("kid");
        });
        s.route("GET", "/cms/{v}/pb/circle-users/action/follow-user", call -> s.page("popularUser", call));
        s.route("GET", "/cms/{v}/pb/community-topics/action/hot-select-list", call -> s.page("chosenTopic", call));
        s.route("GET", "/cms/{v}/pb/community-circles/action/circle-classify", call -> s.page("circle", call));
        s.route("GET", "/nutrition/{v}/pb/banner-infos/action/getbyposition", call -> {
            List<JsonObject> banners = new ArrayList<>();
            for (JsonObject banner : s.all("banner")) {
                if (banner.has("position") && banner.get("position").getAsString().equals(call.param("position"))) {
                    banners.add(banner);
                }
            }
            return banners;
        });
        s.route("DELETE", "/platform-behavior/{v}/pt/user-behavior", call -> {
            JsonObject wanted = call.body.getAsJsonObject();
            long removed = 0;
            for (JsonObject b : s.all("behavior")) {
                if (same(b, wanted, "actionType") && same(b, wanted, "targetKid") && same(b, wanted, "targetType")
                        && b.get("createUserId").equals(call.session.get("userId"))) {
                    s.remove("behavior", b.get("kid").getAsLong());
                    removed = b.get("kid").getAsLong();
                }
            }
            if (removed == 0) {
                throw new BackendServer.Failure("404", "未找到该记录");
            }
            return removed;
        });

        // ---- store home ----
        s.route("GET", "/mall/{v}/pb/products/action/getHolyProduct", call -> s.all("holyProduct"));
        s.route("GET", "/cooperation/{v}/pb/merchant-service-configs/action/list-page", call -> {
            JsonObject out = new JsonObject();
            out.add("pageList", s.page("merchantServiceConfig", call));
            return out;
        });
        s.route("GET", "/cooperation/{v}/pb/merchants/action/listShopByClassify", call -> s.page("merchant", call));

        // ---- shopping ----
        s.route("GET", "/cooperation/{v}/pb/merchants/action/shopBaseInfo", call -> {
            JsonObject shop = s.get("merchant", Long.parseLong(call.param("kid")));
            if (shop == null) {
                throw new BackendServer.Failure("404", "店铺不存在");
            }
            shop = shop.deepCopy();
            JsonObject behavior = new JsonObject();
            behavior.addProperty("favoriteFlag", favourite(s, call, shop.get("kid").getAsString()) ? 1 : 0);
            shop.add("behavior", behavior);
            return shop;
        });
        s.route("GET", "/mall/{v}/pb/products/action/getShopDetailInfo", call -> {
            // sortType 1: most sold, 2: price (sortRise 1 rising), 3: newest; keyWord in the name.
            List<JsonObject> goods = new ArrayList<>();
            String key = call.param("keyWord");
            for (JsonObject g : s.all("goods")) {
                if (g.get("merchantId").getAsString().equals(call.param("merchantId"))
                        && (key == null || g.get("productName").getAsString().contains(key))) {
                    goods.add(g);
                }
            }
            String sortType = call.param("sortType");
            goods.sort("2".equals(sortType) ? priceOrder("1".equals(call.param("sortRise")))
                    : "3".equals(sortType) ? Comparator.comparingLong((JsonObject g) -> g.get("kid").getAsLong()).reversed()
                    : Comparator.comparingLong((JsonObject g) -> number(g, "sales")).reversed());
            JsonObject page = slice(goods, call);
            page.add("merchantId", GSON.toJsonTree(Long.parseLong(call.param("merchantId"))));
            return page;
        });
        s.route("POST", "/search/{v}/pb/products/action/search", call -> {
            // Lists filter by any of their values; orderByType 1: most sold, 2: price (destType 2 rising).
            JsonObject q = call.body.getAsJsonObject();
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : s.all("goods")) {
                if (inList(q, "productCategoryId", g, "categoryId") && inList(q, "productCategoryParentIds", g, "categoryParentId")
                        && inList(q, "certTypeList", g, "certType")
                        && (!q.has("productName") || g.get("productName").getAsString().contains(q.get("productName").getAsString()))
                        && (!q.has("priceLimitStart") || number(g, "salePrice") >= q.get("priceLimitStart").getAsLong())
                        && (!q.has("priceLimitEnd") || number(g, "salePrice") <= q.get("priceLimitEnd").getAsLong())) {
                    goods.add(g);
                }
            }
            goods.sort(q.has("orderByType") && q.get("orderByType").getAsInt() == 2
                    ? priceOrder(q.has("destType") && q.get("destType").getAsInt() == 2)
                    : Comparator.comparingLong((JsonObject g) -> number(g, "sales")).reversed());
            return slice(goods, call);
        });
        s.route("GET", "/mall/{v}/pb/product-categorys/action/list-client", call -> {
            List<JsonObject> children = new ArrayList<>();
            for (JsonObject c : s.all("category")) {
                if (c.get("parentKid").getAsString().equals(call.param("parentKid"))) {
                    children.add(c);
                }
            }
            return children;
        });
        s.route("GET", "/mall/{v}/pb/product-categorys/action/list-client-all", call -> s.all("category"));
        s.route("POST", "/search/{v}/pb/products/action/searchForAppHome", call -> {
            List<JsonObject> goods = s.all("goods");
            goods.sort(Comparator.comparingLong((JsonObject g) -> number(g, "sales")).reversed());
            return slice(goods, call).get("entities");
        });
        s.route("GET", "/mall/{v}/pb/product-subjects/action/hot", call -> s.all("subject"));
        s.route("GET", "/mall/{v}/pb/product-subjects/action/all", call -> {
            JsonObject out = new JsonObject();
            out.add("h5Subjects", GSON.toJsonTree(s.all("h5Subject")));
            out.add("brandSubjects", GSON.toJsonTree(s.all("subject")));
            return out;
        });
        s.route("POST", "/order/{v}/pt/cart/action/getNum", call -> mine(s, "cart", call).get("count"));
        return s;
    }

    /** A page of the records that name the session's user. */
    private static JsonObject mine(BackendServer s, String collection, BackendServer.Call call) {
        call.query.put("userId", call.session.get("userId").getAsString());
        return s.page(collection, call);
    }

    private static boolean favourite(BackendServer s, BackendServer.Call call, String shopKid) {
        if (call.session == null) {
            return false;
        }
        for (JsonObject b : s.all("behavior")) {
            if ("favorite".equals(b.get("actionType").getAsString()) && "shop".equals(b.get("targetType").getAsString())
                    && shopKid.equals(b.get("targetKid").getAsString()) && b.get("createUserId").equals(call.session.get("userId"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject sortedPage(BackendServer s, String collection, BackendServer.Call call, Comparator<JsonObject> order) {
        String pageNo = call.query.put("pageNo", "1");
        String pageSize = call.query.put("pageSize", String.valueOf(Integer.MAX_VALUE));
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : s.page(collection, call).getAsJsonArray("entities")) {
            all.add(e.getAsJsonObject());
        }
        call.query.put("pageNo", pageNo == null ? "1" : pageNo);
        call.query.put("pageSize", pageSize == null ? "20" : pageSize);
        all.sort(order);
        return slice(all, call);
    }

    private static JsonObject slice(List<JsonObject> records, BackendServer.Call call) {
        int pageNo = call.param("pageNo") == null ? 1 : (int) Double.parseDouble(call.param("pageNo"));
        int pageSize = call.param("pageSize") == null ? 20 : (int) Double.parseDouble(call.param("pageSize"));
        int from = Math.min(records.size(), Math.max(0, (pageNo - 1) * pageSize));
        JsonObject page = new JsonObject();
        page.add("entities", GSON.toJsonTree(records.subList(from, Math.min(records.size(), from + pageSize))));
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageSize", pageSize);
        page.addProperty("count", records.size());
        return page;
    }

    private static Comparator<JsonObject> priceOrder(boolean rising) {
        Comparator<JsonObject> up = Comparator.comparingLong(g -> number(g, "salePrice"));
        return rising ? up : up.reversed();
    }

    private static boolean inList(JsonObject query, String name, JsonObject record, String field) {
        if (!query.has(name) || !query.get(name).isJsonArray()) {
            return true;
        }
        JsonArray values = query.getAsJsonArray(name);
        for (JsonElement v : values) {
            if (record.has(field) && v.getAsString().equals(record.get(field).getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static boolean same(JsonObject a, JsonObject b, String field) {
        return a.has(field) && b.has(field) && a.get(field).getAsString().equals(b.get(field).getAsString());
    }

    private static long number(JsonObject record, String field) {
        return record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsLong() : 0L;
    }
}
