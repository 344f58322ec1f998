// Replaces the app's backend HTTP API (not available): the routes the discover part calls.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.mockwebserver.MockResponse;

/**
 * Recipes ("cooking", by classifyKid) and their categories ("classify"), their comments ("comment", by targetKid/targetType; replies by rootKid), products per food
 * ("product", each naming its foodKid), foods ("food", by classifyKid, hotFlag; grouped by firstSpell into an A-Z file), their main nutrients ("foodCompPart", each
 * naming its foodKid) and full nutrient table ("foodComp", one row per nutrient, naming its foodKid),
 * users' likes/favourites ("behavior", with each caller's flags per target), news channels ("newsChannel", by classifyCode), each
 * user's chosen channels ("userChannel") and news ("news", by classifyKid), questionnaire prices ("classifyPrice"), users' page
 * tags ("userTag"), chronic-illness zones ("specialZone") with their banners ("banner", by specialZoneId)
 * and selections ("zoneSelect", by zoneId), the home's chronic-illness shops ("shopSelect"),
 * on-screen ads ("onScreenAds"), questionnaire reports ("evaluateReportCollect", by createUserId, classifyCode); the discover page lists CourseRoutes' courses with hotFlag 1.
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
            JsonObject out = cooking.deepCopy();
            JsonObject statistic = out.has("statisticResult") ? out.getAsJsonObject("statisticResult") : new JsonObject();
            JsonObject flags = new JsonObject();
            behaviour(s, call, "cooking", call.pathParams.get("kid"), flags, statistic, "Count");
            out.add("statisticResult", statistic);
            out.add("behaviorResult", flags);
            return out;
        });
        // the recipes entry: the hot recipe categories (classifyType cooking, hotFlag 1) and a page of recipes
        s.route("GET", "/nutrition/{v}/pb/cooking-infos/action/cookingHotClassify", call -> {
            call.query.put("classifyType", "cooking");
            call.query.put("hotFlag", "1");
            return s.page("classify", call).get("entities");
        });
        s.route("GET", "/nutrition/{v}/pb/cooking-infos/action/list", call -> s.page("cooking", call));
        s.route("GET", "/platform-behavior/{v}/pb/comment-info/action/search-root", call -> {
            call.query.remove("schemeType");
            // root comments only: replies carry their root's kid
            call.query.put("rootKid", "0");
            return s.page("comment", call);
        });
        // a root comment's replies (rootKid = commentKid), a page at a time
        s.route("GET", "/platform-behavior/{v}/pb/comment-info/action/search-child", call -> {
            List<JsonObject> replies = new ArrayList<>();
            for (JsonObject comment : s.all("comment")) {
                if (comment.has("rootKid") && comment.get("rootKid").getAsString().equals(call.param("commentKid"))) {
                    replies.add(comment);
                }
            }
            int pageNo = Integer.parseInt(call.param("pageNo"));
            int pageSize = Integer.parseInt(call.param("pageSize"));
            JsonObject page = new JsonObject();
            JsonArray entities = new JsonArray();
            replies.stream().skip((long) (pageNo - 1) * pageSize).limit(pageSize).forEach(entities::add);
            page.add("entities", entities);
            page.addProperty("pageNo", pageNo);
            page.addProperty("pageSize", pageSize);
            page.addProperty("count", replies.size());
            return page;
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
        // the caller's flags (favoriteFlag, likeFlag) on each of the given targets
        s.route("POST", "/platform-behavior/{v}/pt/user-behavior/action/simple", call -> {
            JsonObject wanted = call.body.getAsJsonObject();
            JsonArray flags = new JsonArray();
            for (JsonElement targetKid : wanted.getAsJsonArray("targetKids")) {
                JsonObject entity = new JsonObject();
                entity.add("targetKid", targetKid);
                entity.addProperty("favoriteFlag", 0);
                entity.addProperty("likeFlag", 0);
                for (JsonObject b : s.all("behavior")) {
                    if (b.get("targetKid").getAsString().equals(targetKid.getAsString())
                            && b.get("targetType").equals(wanted.get("targetType"))
                            && b.get("createUserId").equals(call.session.get("userId"))) {
                        entity.addProperty(b.get("actionType").getAsString() + "Flag", 1);
                    }
                }
                flags.add(entity);
            }
            return flags;
        });
        s.route("GET", "/nutrition/{v}/pb/food-infos/{kid}", call -> {
            JsonObject food = s.get("food", Long.parseLong(call.pathParams.get("kid")));
            if (food == null) {
                throw new BackendServer.Failure("404", "食材不存在");
            }
            JsonObject out = food.deepCopy();
            for (JsonObject part : s.all("foodCompPart")) {
                if (part.has("foodKid") && part.get("foodKid").getAsLong() == food.get("kid").getAsLong()) {
                    out.add("foodCompPartVO", part);
                }
            }
            return out;
        });
        s.route("GET", "/nutrition/{v}/pb/food-comps/action/selectByFoodKid", call -> {
            JsonObject food = s.get("food", Long.parseLong(call.param("foodKid")));
            JsonObject out = new JsonObject();
            out.addProperty("foodKid", call.param("foodKid"));
            out.add("foodName", food == null ? null : food.get("chName"));
            out.add("foodCompInfoVOList", s.page("foodComp", call).get("entities"));
            return out;
        });
        // recipes of one category, a page at a time; the recipe categories (classifyType = the asked type)
        s.route("GET", "/nutrition/{v}/pb/cooking-infos/action/listByClassifyKid", call -> s.page("cooking", call));
        s.route("GET", "/nutrition/{v}/pb/classify-infos/action/typeList", call -> {
            if (call.query.containsKey("type")) {
                call.query.put("classifyType", call.query.remove("type"));
            }
            return s.page("classify", call).get("entities");
        });
        // the foods' A-Z file (all foods, or one category's): its address, then the file, made from the "food" records
        s.route("GET", "/nutrition/{v}/pb/food-infos/action/all", call ->
                call.request.getRequestUrl().resolve("../file/all.json").toString());
        s.route("GET", "/nutrition/{v}/pb/food-infos/action/allByClassifyKid", call ->
                call.request.getRequestUrl().resolve("../file/" + call.param("classifyKid") + ".json").toString());
        s.route("GET", "/nutrition/{v}/pb/food-infos/file/{name}", call -> {
            String classifyKid = call.pathParams.get("name").replace(".json", "");
            TreeMap<String, JsonArray> groups = new TreeMap<>();
            for (JsonObject food : s.all("food")) {
                if ("all".equals(classifyKid) || (food.has("classifyKid") && food.get("classifyKid").getAsString().equals(classifyKid))) {
                    String letter = food.get("firstSpell").getAsString();
                    groups.computeIfAbsent(letter, k -> new JsonArray()).add(food);
                }
            }
            JsonArray file = new JsonArray();
            groups.forEach((letter, foods) -> {
                JsonObject group = new JsonObject();
                group.addProperty("firstSpell", letter);
                group.add("foodListVOS", foods);
                file.add(group);
            });
            return new MockResponse().setHeader("Content-Type", "application/json").setBody(file.toString());
        });
        s.route("GET", "/nutrition/{v}/pb/food-infos/action/listByHot", call -> {
            call.query.put("hotFlag", "1");
            return s.page("food", call).get("entities");
        });
        // news channels: all of them, and the default selection (recommendFlag 1)
        s.route("GET", "/nutrition/{v}/pb/news-infos/action/newsClssify", call -> s.all("newsChannel"));
        // the user's saved channels, in their order, else the default selection
        s.route("GET", "/nutrition/{v}/pb/classify-user-infos/action/getclassify", call -> {
            JsonObject saved = call.session == null ? null : s.get("userChannel", call.session.get("userId").getAsLong());
            if (saved != null) {
                JsonArray channels = new JsonArray();
                for (JsonElement kid : saved.getAsJsonArray("classifyIds")) {
                    JsonObject channel = s.get("newsChannel", kid.getAsLong());
                    if (channel != null) {
                        channels.add(channel);
                    }
                }
                return channels;
            }
            call.query.put("recommendFlag", "1");
            return s.page("newsChannel", call).get("entities");
        });
        // the user's channels ("userChannel", kid = userId)
        s.route("PUT", "/nutrition/{v}/pt/classify-user-infos/action/saveclassify", call -> {
            JsonObject saved = new JsonObject();
            saved.add("kid", call.session.get("userId"));
            saved.add("classifyIds", call.body.getAsJsonObject().get("classifyIds"));
            s.put("userChannel", saved);
            return true;
        });
        // news of the channel with the given classifyCode (platform tips, 三减三健)
        s.route("GET", "/nutrition/{v}/pb/news-infos/action/news-by-code", call -> {
            String code = call.query.remove("classifyCode");
            call.query.put("classifyKid", "");
            for (JsonObject channel : s.all("newsChannel")) {
                if (channel.has("classifyCode") && channel.get("classifyCode").getAsString().equals(code)) {
                    call.query.put("classifyKid", channel.get("kid").getAsString());
                }
            }
            return s.page("news", call);
        });
        // the price of a questionnaire classify ("classifyPrice", by priceCode and priceType)
        s.route("GET", "/evaluate/{v}/pb/evaluate-classify-prices/action/detailForApp", call -> {
            JsonArray prices = s.page("classifyPrice", call).getAsJsonArray("entities");
            return prices.size() == 0 ? null : prices.get(0);
        });
        // the tags a user is given by the pages used ("userTag": createUserId, tag)
        s.route("PUT", "/platform-user/{v}/pt/user-tag-infos/action/tag", call -> {
            for (JsonElement tag : call.body.getAsJsonObject().getAsJsonArray("dataList")) {
                JsonObject userTag = new JsonObject();
                userTag.add("createUserId", call.session.get("userId"));
                userTag.add("tag", tag);
                s.put("userTag", userTag);
            }
            return true;
        });
        s.route("GET", "/nutrition/{v}/pb/news-infos/action/newsByClassifyKidList", call -> s.page("news", call));
        s.route("GET", "/cms/{v}/pb/special-zones/action/detail", call -> {
            JsonObject zone = s.get("specialZone", (long) Double.parseDouble(call.param("kid")));
            if (zone == null) {
                throw new BackendServer.Failure("404", "专区不存在");
            }
            return zone;
        });
        s.route("GET", "/nutrition/{v}/pb/banner-infos/action/getSpecialZoneBanner", call -> {
            List<JsonObject> banners = new ArrayList<>();
            for (JsonObject banner : s.all("banner")) {
                if (banner.has("specialZoneId") && banner.get("specialZoneId").getAsString().equals(call.param("specialZoneId"))) {
                    banners.add(banner);
                }
            }
            return banners;
        });
        s.route("POST", "/search/{v}/pb/specila-zone-selects/action/search", call -> {
            if ("".equals(call.param("title"))) {
                call.body.getAsJsonObject().remove("title");
            }
            return s.page("zoneSelect", call);
        });
        s.route("GET", "/cooperation/{v}/pb/shop-selects/action/listIndex", call -> s.page("shopSelect", call).get("entities"));
        // the discover page: the hot courses (hotFlag 1)
        s.route("GET", "/nutrition/{v}/pb/found/action/index", call -> {
            call.query.put("hotFlag", "1");
            JsonObject index = new JsonObject();
            index.add("hotCourses", s.page("course", call).get("entities"));
            return index;
        });
        // whether the user has handed in the questionnaire (classifyCode): the newest report collected, or none
        s.route("GET", "/evaluate/{v}/pt/evaluate-report-collects/action/has-reported", call -> {
            JsonObject newest = null;
            for (JsonObject report : s.all("evaluateReportCollect")) {
                if (report.get("createUserId").getAsString().equals(call.session.get("userId").getAsString())
                        && report.get("classifyCode").getAsString().equals(call.param("classifyCode"))) {
                    newest = report;
                }
            }
            return newest;
        });
        // the user demand page: recommended advisories (by forum), the user's demand profile ("demandPortrayal",
        // by createUserId): its name, and whether the demand questionnaire is done (a profile exists)
        s.route("GET", "/search/{v}/pb/advisory/action/recommend", call -> s.page("advisory", call));
        s.route("GET", "/platform-user/{v}/pt/user-demand-portrayals/action/name", call -> {
            JsonObject profile = demandProfile(s, call);
            return profile == null ? null : profile.get("name");
        });
        s.route("GET", "/platform-user/{v}/pb/questionnaires/action/getDemandQuestionnaireStatus", call -> demandProfile(s, call) != null);
        // the app's on-screen ads: the newest config stored
        s.route("GET", "/nutrition/{v}/pb/on-screen-ads/action/getOnScreenAds", call -> {
            List<JsonObject> ads = s.all("onScreenAds");
            return ads.isEmpty() ? new JsonObject() : ads.get(ads.size() - 1);
        });
        return s;
    }

    /**
     * Puts the caller's like/favourite flags (likeFlag, favoriteFlag) into flags, and into counts every user's
     * like/favourite count on the target (named "like"/"favorite" + countSuffix), from the stored behaviour records.
     */
    static void behaviour(BackendServer s, BackendServer.Call call, String targetType, String targetKid,
                          JsonObject flags, JsonObject counts, String countSuffix) {
        for (String action : new String[] {"like", "favorite"}) {
            int count = 0;
            int mine = 0;
            for (JsonObject b : s.all("behavior")) {
                if (action.equals(b.get("actionType").getAsString()) && targetType.equals(b.get("targetType").getAsString())
                        && targetKid.equals(b.get("targetKid").getAsString())) {
                    count++;
                    mine |= call.session != null && b.get("createUserId").equals(call.session.get("userId")) ? 1 : 0;
                }
            }
            flags.addProperty(action + "Flag", mine);
            counts.addProperty(action + countSuffix, count);
        }
    }

    private static JsonObject demandProfile(BackendServer s, BackendServer.Call call) {
        JsonObject newest = null;
        for (JsonObject profile : s.all("demandPortrayal")) {
            if (call.session != null && profile.get("createUserId").getAsString().equals(call.session.get("userId").getAsString())) {
                newest = profile;
            }
        }
        return newest;
    }
}
