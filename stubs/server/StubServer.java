// Replacement for the app's backend (no server can be had here): a small HTTP server on 127.0.0.1 that answers the endpoints the
// app calls, from the data files in stubs/server/data, computed from each request. Started by the start command and by the tests.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class StubServer {
    private final HttpServer http;
    private final File dataDir;
    /** Each request the server answered, as "METHOD path", for a test to read. */
    public final List<String> requests = new ArrayList<>();
    /** The addresses saved while the server runs, as their forms. */
    private final List<Map<String, String>> addresses = new ArrayList<>();
    /** The food preference ids last saved; null until the first save. */
    private List<String> savedPreferences;
    /** How often each notification was tracked, by "id:action". */
    private final Map<String, Integer> trackedNotifications = new LinkedHashMap<>();

    private StubServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1 at the port (0: any free port), serving the data files of dataDir. */
    public static StubServer start(int port, File dataDir) throws IOException {
        StubServer server = new StubServer(port, dataDir);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubServer server = start(port, new File(args.length > 1 ? args[1] : "stubs/server/data"));
        System.out.println("stub server on " + server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        String method = exchange.getRequestMethod();
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        synchronized (requests) {
            requests.add(method + " " + path);
        }
        File file = new File(dataDir, path);
        if (method.equals("GET") && path.startsWith("static/") && !path.contains("..") && file.isFile()) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
            exchange.sendResponseHeaders(200, file.length());
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(file.toPath(), out);
            }
            return;
        }
        JsonElement answer;
        try {
            answer = route(method, path, query(exchange.getRequestURI().getRawQuery()), new String(body, StandardCharsets.UTF_8),
                    "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
        } catch (RuntimeException e) {
            reply(exchange, 400, error(String.valueOf(e.getMessage())));
            return;
        }
        if (answer == null) {
            reply(exchange, 404, error("no endpoint " + method + " " + path));
        } else {
            reply(exchange, 200, answer);
        }
    }

    private JsonElement route(String method, String path, Map<String, String> query, String body, String base) throws IOException {
        switch (method + " " + path) {
            case "POST v2/tabbed/home":
                return home(body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject());
            case "POST v2/food_rescue/results":
                return foodRescue(JsonParser.parseString(body).getAsJsonObject(), base);
            case "GET v2/qr/page":
                return qrPage(query);
            case "GET v2/qr/resolve":
                return qrResolve(query.getOrDefault("qr_data", ""));
            case "GET v2/watch/tv_show_details":
                return tvShow(query.getOrDefault("show_id", ""), base);
            case "GET v2/menu":
                return menu(query.getOrDefault("res_id", ""));
            case "POST v2/cart/calculate":
                return cart(JsonParser.parseString(body).getAsJsonObject());
            case "POST v2/cart/promos":
                return promos(JsonParser.parseString(body).getAsJsonObject());
            case "POST v2/cart/promo/apply":
                return applyPromo(JsonParser.parseString(body).getAsJsonObject());
            case "GET user/preferences":
                return preferences();
            case "POST user/preferences/save":
                return savePreferences(query(body));
            case "POST v2/o2cart/cart":
                return savedCart(JsonParser.parseString(body).getAsJsonObject());
            case "POST v2/zpay/cart":
                return zpayCart(JsonParser.parseString(body).getAsJsonObject());
            case "POST v2/zpay/status":
                return zpayStatus(JsonParser.parseString(body).getAsJsonObject());
            case "GET v2/order/tracking":
                return orderTracking(query.getOrDefault("order_id", ""), base);
            case "GET v2/location/search":
                return locationSearch(query.getOrDefault("q", ""));
            case "POST address/save":
                return saveAddress(query(body));
            case "GET v2/search":
                return search(query);
            case "GET v2/search/autosuggest":
                return autoSuggest(query);
            case "POST jumbo/v2/events":
                return events(JsonParser.parseString(body).getAsJsonObject());
            case "POST v2/notifications/track":
                return trackNotification(query(body));
            case "POST v2/phone/verify":
                return verifyPhone(query(body));
            case "POST v2/phone/verify_code":
                return verifyPhoneCode(query(body));
            case "GET chat/conversation":
                return chatConversation(query.get("conversation_id"), base);
            case "POST chat/message":
                return chatMessage(JsonParser.parseString(body).getAsJsonObject(), base);
            case "POST chat/csat":
                return chatCsat(JsonParser.parseString(body).getAsJsonObject());
            case "GET chat/items":
                return chatItems(query.get("conversation_id"));
            case "GET v2/restaurants/list":
                return restaurantList(query);
            case "GET v2/user/cover_photos":
                return coverPhotos(base);
            case "POST v2/user/cover_photo":
                return saveCoverPhoto(query(body).getOrDefault("photo_id", ""), base);
            case "GET v2/nps/tags":
                return npsTags();
            case "POST v2/nps/submit":
                return npsSubmit(query(body));
            case "GET v2/handcricket/game":
                return handCricketGame(query.get("game_id"), base);
            case "POST v2/handcricket/play":
                return handCricketPlay(JsonParser.parseString(body).getAsJsonObject(), base);
            case "GET v2/print/price":
                return printPrice(query, base);
            case "GET gw/payments/zomato_wallet/dashboard":
                return walletDashboard(query);
            case "GET gw/payments/zomato_wallet/transactions":
                return walletTransactions(query);
            case "POST v2/payments/tokenise_card":
                return tokeniseCard(query(body));
            case "GET v2/restaurant/rating_histogram":
                return ratingHistogram(query.get("res_id"));
            case "POST v2/feed/comment":
                return feedComment(query(body));
            case "GET v2/users/search":
                return searchUsers(query.getOrDefault("q", ""));
            case "GET v2/reviews/feed":
                return reviewFeed(query.get("res_id"));
            case "POST v2/reviews/like":
                return likePost(query(body));
            case "POST v2/notifications/register_device":
                return registerDevice(query(body).getOrDefault("token", ""));
            case "GET v2/membership/refund":
                return membershipRefund();
            case "GET v2/events":
                return events(query);
            default:
                return null;
        }
    }

    /** The push tokens registered with this server, newest last. */
    private final java.util.List<String> pushTokens = new java.util.ArrayList<>();

    private JsonObject registerDevice(String token) {
        if (token.isEmpty()) {
            return error("no token");
        }
        pushTokens.remove(token);
        pushTokens.add(token);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.addProperty("devices", pushTokens.size());
        return answer;
    }

    /** The refund of the membership in membership.json: its amount less the days used, pro rata. */
    private JsonObject membershipRefund() throws IOException {
        JsonObject data = read("membership.json");
        long paid = data.get("paid").getAsLong();
        int days = data.get("days").getAsInt();
        int used = data.get("days_used").getAsInt();
        long refund = paid * Math.max(0, days - used) / days;
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.addProperty("message", "Your refund of \u20b9" + refund + " for " + (days - used) + " unused days is on its way");
        return answer;
    }

    /**
     * The home page for the location the request carries: its city decides which tabs it has, the location
     * title and the side menu's city line; the city's food rescue channel is named when the city has one.
     */
    private JsonObject home(JsonObject request) throws IOException {
        JsonObject data = read("home.json");
        JsonObject location = request.has("location") && request.get("location").isJsonObject()
                ? request.getAsJsonObject("location").deepCopy() : null;
        JsonObject answer = new JsonObject();
        if (location == null) {
            answer.addProperty("status", "failed");
            answer.addProperty("message", "location missing");
            return answer;
        }
        JsonObject cities = data.getAsJsonObject("cities");
        String cityId = location.has("city_id") && !location.get("city_id").isJsonNull()
                ? location.get("city_id").getAsString() : nearestCity(cities, number(location, "lat"), number(location, "lon"));
        JsonObject city = cityId == null ? null : cities.getAsJsonObject(cityId);
        if (city == null) {
            answer.addProperty("status", "failed");
            answer.addProperty("message", "we are not in this city yet");
            return answer;
        }
        Map<String, JsonObject> tabsById = new LinkedHashMap<>();
        for (JsonElement tab : data.getAsJsonArray("tabs")) {
            tabsById.put(tab.getAsJsonObject().get("id").getAsString(), tab.getAsJsonObject());
        }
        JsonArray tabs = new JsonArray();
        for (JsonElement id : city.getAsJsonArray("tabs")) {
            JsonObject tab = tabsById.get(id.getAsString());
            if (tab != null && tab.has("lists") && tab.get("lists").getAsString().equals("restaurants")) {
                tab = tab.deepCopy();
                tab.add("snippets", restaurantSnippets(cityId));
            }
            if (tab != null) {
                tabs.add(tab);
            }
        }
        answer.addProperty("status", "success");
        answer.add("tabs", tabs);
        answer.add("tab_themes", data.get("tab_themes"));
        answer.add("bottom_bar", data.get("bottom_bar"));
        answer.addProperty("selected_title_font", data.get("selected_title_font").getAsString());
        answer.addProperty("unselected_title_font", data.get("unselected_title_font").getAsString());
        String title = location.has("entity_title") && !location.get("entity_title").isJsonNull()
                ? location.get("entity_title").getAsString() : city.get("name").getAsString();
        location.addProperty("city_id", Integer.parseInt(cityId));
        location.addProperty("display_title", title);
        location.addProperty("display_subtitle", city.get("name").getAsString());
        answer.add("location", location);
        JsonObject drawer = data.getAsJsonObject("drawer").deepCopy();
        drawer.getAsJsonObject("header").getAsJsonObject("bottom_container")
                .add("title", text("Delivering in " + city.get("name").getAsString()));
        answer.add("drawer", drawer);
        if (city.has("food_rescue_channel")) {
            JsonObject channel = new JsonObject();
            JsonArray names = new JsonArray();
            names.add(city.get("food_rescue_channel").getAsString());
            channel.add("name", names);
            channel.addProperty("qos", 1);
            // Broker credentials for this city's channel, new for each home page.
            JsonObject client = new JsonObject();
            client.addProperty("username", "city-" + cityId);
            client.addProperty("password", UUID.randomUUID().toString());
            client.addProperty("keepalive_interval", 60);
            channel.add("client", client);
            answer.add("subscription_channels", new JsonArray());
            answer.getAsJsonArray("subscription_channels").add(channel);
        }
        return answer;
    }

    /**
     * Location search: the top snippets, the saved addresses, and the places of places.json whose name or city
     * contains the query (none for an empty query), each with the location that picking it selects.
     */
    private JsonObject locationSearch(String q) throws IOException {
        JsonObject data = read("places.json");
        String needle = q.trim().toLowerCase(java.util.Locale.ROOT);
        JsonArray results = new JsonArray();
        for (JsonElement each : data.getAsJsonArray("places")) {
            JsonObject place = each.getAsJsonObject();
            String name = place.get("name").getAsString();
            String city = place.get("city").getAsString();
            if (!needle.isEmpty() && (name + " " + city).toLowerCase(java.util.Locale.ROOT).contains(needle)) {
                results.add(locationItem("place_" + place.get("id").getAsString(), name, city, place.get("city_id").getAsString(),
                        place.get("lat").getAsString(), place.get("lon").getAsString(), place.get("id").getAsInt()));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add("top_snippets", data.get("top_snippets"));
        answer.add("saved_addresses", savedAddresses(data));
        answer.add("results", results);
        return answer;
    }

    /**
     * Saves an address from the form (house, area and tag are required; name, for the "other" tag, too) among the
     * saved addresses that location search lists, and answers with it.
     */
    private JsonObject saveAddress(Map<String, String> form) throws IOException {
        for (String key : new String[]{"house", "area", "tag"}) {
            if (form.getOrDefault(key, "").isBlank()) {
                throw new IllegalArgumentException(key + " is required");
            }
        }
        if (form.get("tag").equals("other") && form.getOrDefault("name", "").isBlank()) {
            throw new IllegalArgumentException("name is required for the tag other");
        }
        JsonArray saved = savedAddresses(read("places.json"));
        synchronized (addresses) {
            addresses.add(form);
        }
        JsonObject item = savedAddresses(read("places.json")).get(saved.size()).getAsJsonObject();
        JsonObject address = new JsonObject();
        address.addProperty("id", saved.size() + 1);
        address.add("display_title", item.get("title"));
        address.add("display_subtitle", item.get("subtitle"));
        JsonObject location = item.getAsJsonObject("location");
        if (location.has("lat")) {
            address.add("lat", location.get("lat"));
            address.add("lon", location.get("lon"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add("address", address);
        return answer;
    }

    /** The addresses of places.json followed by those saved while the server runs, as location search rows. */
    private JsonArray savedAddresses(JsonObject data) {
        List<Map<String, String>> all = new ArrayList<>();
        for (JsonElement each : data.getAsJsonArray("saved_addresses")) {
            Map<String, String> form = new LinkedHashMap<>();
            each.getAsJsonObject().entrySet().forEach(e -> form.put(e.getKey(), e.getValue().getAsString()));
            all.add(form);
        }
        synchronized (addresses) {
            all.addAll(addresses);
        }
        JsonArray rows = new JsonArray();
        for (int i = 0; i < all.size(); i++) {
            Map<String, String> form = all.get(i);
            String tag = form.get("tag");
            String title = tag.equals("other") ? form.get("name") : Character.toUpperCase(tag.charAt(0)) + tag.substring(1);
            String subtitle = form.get("house") + ", " + form.get("area");
            JsonObject row = locationItem("address_" + (i + 1), title, subtitle, form.get("city_id"), form.get("lat"), form.get("lon"), null);
            row.getAsJsonObject("location").addProperty("address_id", i + 1);
            rows.add(row);
        }
        return rows;
    }

    /** A location search row: what it shows, and the location (city, coordinates, title) that picking it selects. */
    private static JsonObject locationItem(String id, String title, String subtitle, String cityId, String lat, String lon, Integer entityId) {
        JsonObject location = new JsonObject();
        if (cityId != null) {
            location.addProperty("city_id", Integer.parseInt(cityId));
        }
        if (entityId != null) {
            location.addProperty("entity_id", entityId);
            location.addProperty("entity_type", "subzone");
        }
        location.addProperty("entity_title", title);
        location.addProperty("display_title", title);
        location.addProperty("display_subtitle", subtitle);
        if (lat != null && lon != null) {
            location.addProperty("lat", Double.parseDouble(lat));
            location.addProperty("lon", Double.parseDouble(lon));
        }
        JsonObject row = new JsonObject();
        row.addProperty("identifier", id);
        row.addProperty("title", title);
        row.addProperty("subtitle", subtitle);
        row.addProperty("delivers", cityId != null);
        row.add("location", location);
        return row;
    }

    /**
     * The food rescue results for a cancelled order: the post body names the order and the city (city_id, or a
     * location with one); the answer is a floating view for that order whose tap opens the sheet with the city's
     * rescued dishes. An order or city missing, or a city without dishes, fails.
     */
    private JsonObject foodRescue(JsonObject request, String base) throws IOException {
        JsonObject data = read("food_rescue.json");
        JsonObject location = request.has("location") && request.get("location").isJsonObject() ? request.getAsJsonObject("location") : request;
        String orderId = request.has("order_id") && !request.get("order_id").isJsonNull() ? request.get("order_id").getAsString() : null;
        Double cityNumber = number(location, "city_id");
        JsonObject city = cityNumber == null ? null : data.getAsJsonObject("cities").getAsJsonObject(String.valueOf(cityNumber.intValue()));
        if (orderId == null || city == null) {
            return error(orderId == null ? "order_id missing" : "no food rescue in this city");
        }
        JsonObject view = data.getAsJsonObject("floating_view");
        JsonObject animation = new JsonObject();
        animation.addProperty("url", base + view.get("animation").getAsString());
        animation.addProperty("repeat_count", -1);

        JsonArray items = new JsonArray();
        for (JsonElement each : city.getAsJsonArray("items")) {
            JsonObject dish = each.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("title", text(dish.get("name").getAsString()));
            item.add("subtitle", text(dish.get("restaurant").getAsString() + " \u00b7 \u20b9" + dish.get("price").getAsInt()));
            JsonObject open = new JsonObject();
            open.addProperty("type", "deeplink");
            open.addProperty("data", "zomato://menu?dish_id=" + dish.get("id").getAsString() + "&rescued_order_id=" + orderId);
            item.add("click_action", open);
            items.add(item);
        }
        JsonObject topImage = new JsonObject();
        topImage.add("animation", animation);
        JsonObject sheet = new JsonObject();
        sheet.add("top_image", topImage);
        sheet.add("items", items);
        JsonObject clickAction = new JsonObject();
        clickAction.addProperty("type", "open_food_rescue_bottom_sheet");
        clickAction.add("data", sheet);

        JsonObject image = new JsonObject();
        image.add("animation", animation.deepCopy());
        image.add("aspect_ratio", view.get("aspect_ratio"));
        image.add("click_action", clickAction);
        JsonObject config = new JsonObject();
        config.add("visibility_duration", view.get("visibility_duration"));
        config.add("should_allow_swipe_to_dismiss", view.get("should_allow_swipe_to_dismiss"));
        JsonObject floating = new JsonObject();
        floating.addProperty("type", "image");
        floating.add("floating_view_data", image);
        floating.add("config", config);

        JsonObject response = new JsonObject();
        response.addProperty("identifier", "food_rescue_" + orderId);
        response.add("tab_floating_view", floating);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add("response", response);
        return answer;
    }

    /**
     * The scanner page for the link's qr_type, naming the restaurant when the link carries a known res_id.
     */
    private JsonObject qrPage(Map<String, String> query) throws IOException {
        JsonObject data = read("qr.json");
        JsonObject pages = data.getAsJsonObject("pages");
        JsonObject page = pages.has(query.getOrDefault("qr_type", "")) ? pages.getAsJsonObject(query.get("qr_type"))
                : pages.getAsJsonObject("default");
        JsonObject restaurant = data.getAsJsonObject("restaurants").getAsJsonObject(query.getOrDefault("res_id", ""));
        String subtitle = page.get("subtitle").getAsString();
        JsonObject answer = new JsonObject();
        answer.add("title", text(page.get("title").getAsString()));
        answer.add("subtitle", text(restaurant == null ? subtitle : restaurant.get("name").getAsString() + " \u00b7 " + subtitle));
        answer.add("input_hint", text(page.get("input_hint").getAsString()));
        return answer;
    }

    /**
     * Resolves a code of the form PREFIX-RESID-TABLE: a known restaurant with that table opens the restaurant's tab
     * for the table; anything else fails with the reason.
     */
    private JsonObject qrResolve(String code) throws IOException {
        JsonObject data = read("qr.json");
        String[] parts = code.trim().split("-");
        String reason;
        if (parts.length != 3 || !parts[0].equalsIgnoreCase(data.get("code_prefix").getAsString())
                || !parts[2].matches("\\d+")) {
            reason = "\"" + code + "\" is not a restaurant's QR code";
        } else {
            JsonObject restaurant = data.getAsJsonObject("restaurants").getAsJsonObject(parts[1]);
            int table = Integer.parseInt(parts[2]);
            if (restaurant == null) {
                reason = "No restaurant uses the code " + code;
            } else if (table < 1 || table > restaurant.get("tables").getAsInt()) {
                reason = restaurant.get("name").getAsString() + " has no table " + table;
            } else {
                JsonObject url = new JsonObject();
                url.addProperty("url", "zomato://tab/" + restaurant.get("tab").getAsString() + "?res_id=" + parts[1]
                        + "&table=" + table);
                JsonObject action = new JsonObject();
                action.addProperty("type", "deeplink");
                action.add("data", url);
                JsonObject answer = new JsonObject();
                answer.addProperty("status", "success");
                answer.add("action", action);
                return answer;
            }
        }
        JsonObject button = new JsonObject();
        button.addProperty("text", data.get("failed_button").getAsString());
        JsonObject failed = new JsonObject();
        failed.add("title", text("Couldn't read this code"));
        failed.add("subtitle", text(reason));
        failed.add("button", button);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "failed");
        answer.add("failed_data", failed);
        return answer;
    }

    /**
     * A TV show's page from shows.json by its id: the title line counts its seasons, the second line its episodes,
     * each tab lists its seasons (the first one active) or its own episodes as video snippets served from this server.
     * An unknown id gets no show (404).
     */
    private JsonObject tvShow(String showId, String base) throws IOException {
        JsonObject show = read("shows.json").getAsJsonObject("shows").getAsJsonObject(showId);
        if (show == null) {
            return null;
        }
        int seasonCount = 0;
        int episodeCount = 0;
        JsonArray tabs = new JsonArray();
        for (JsonElement each : show.getAsJsonArray("tabs")) {
            JsonObject tabData = each.getAsJsonObject();
            JsonObject tab = new JsonObject();
            tab.add("title", text(tabData.get("title").getAsString()));
            if (tabData.has("seasons")) {
                JsonArray seasons = new JsonArray();
                for (JsonElement episodes : tabData.getAsJsonArray("seasons")) {
                    JsonObject season = new JsonObject();
                    season.addProperty("active_episode_index", 0);
                    season.add("snippets", episodeSnippets(showId, episodes.getAsJsonArray(), show, base));
                    seasons.add(season);
                    seasonCount++;
                    episodeCount += episodes.getAsJsonArray().size();
                }
                tab.addProperty("active_season_index", 0);
                tab.add("seasons", seasons);
            } else {
                tab.add("snippets", episodeSnippets(showId, tabData.getAsJsonArray("episodes"), show, base));
                episodeCount += tabData.getAsJsonArray("episodes").size();
            }
            tabs.add(tab);
        }
        String name = show.get("name").getAsString();
        JsonObject header = new JsonObject();
        header.add("subtitle1", text(name + " \u00b7 " + seasonCount + (seasonCount == 1 ? " season" : " seasons")));
        header.add("subtitle2", text(episodeCount + (episodeCount == 1 ? " episode" : " episodes")));
        JsonObject sheet = new JsonObject();
        sheet.add("header", header);
        sheet.add("tabs", tabs);
        JsonObject share = new JsonObject();
        share.addProperty("text", "Watch " + name);
        share.addProperty("url", "zomato://watch?show_id=" + showId);
        JsonObject pageHeader = new JsonObject();
        pageHeader.addProperty("show_play", show.get("autoplay").getAsBoolean() ? 1 : 0);
        pageHeader.add("share", share);
        JsonObject answer = new JsonObject();
        answer.add("header", pageHeader);
        answer.add("bottom_sheet", sheet);
        return answer;
    }

    private static JsonArray episodeSnippets(String showId, JsonArray episodes, JsonObject show, String base) {
        JsonArray snippets = new JsonArray();
        for (int i = 0; i < episodes.size(); i++) {
            JsonObject episode = episodes.get(i).getAsJsonObject();
            JsonObject config = new JsonObject();
            config.addProperty("autoplay", show.get("autoplay").getAsBoolean() ? 1 : 0);
            JsonObject video = new JsonObject();
            video.addProperty("url", base + "static/videos/" + showId + "-" + (snippets.size() + 1) + ".mp4");
            video.addProperty("aspect_ratio", 1.78);
            video.add("full_screen_config", config);
            JsonObject data = new JsonObject();
            data.add("title", text(episode.get("title").getAsString()));
            data.add("description", text(episode.get("description").getAsString()));
            data.add("video", video);
            JsonObject snippet = new JsonObject();
            snippet.addProperty("type", "image_text_snippet_type_20");
            snippet.add("data", data);
            snippets.add(snippet);
        }
        return snippets;
    }

    /**
     * A restaurant's menu from restaurants.json: its dishes in sections by category (in the order they first appear),
     * each with its rating and its customisation groups and their options (ids made from the dish's id and their places), the dishes
     * it recommends with their card colour, and the veg filter's hint when it has both veg and other dishes. An unknown restaurant fails.
     */
    private JsonObject menu(String resId) throws IOException {
        JsonObject data = read("restaurants.json");
        JsonObject restaurant = data.getAsJsonObject("restaurants").getAsJsonObject(resId);
        if (restaurant == null) {
            return error("no restaurant " + resId);
        }
        Map<String, JsonArray> sections = new LinkedHashMap<>();
        boolean veg = false;
        boolean other = false;
        for (Map.Entry<String, JsonElement> entry : restaurant.getAsJsonObject("items").entrySet()) {
            JsonObject dish = entry.getValue().getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", entry.getKey());
            for (String key : new String[] {"name", "price", "veg", "category", "max_quantity"}) {
                if (dish.has(key)) {
                    item.add(key, dish.get(key));
                }
            }
            JsonObject rating = dishRating(resId, dish.get("name").getAsString());
            if (rating != null) {
                item.add("rating", rating);
            }
            JsonArray groups = new JsonArray();
            JsonArray customisations = dish.has("customisations") ? dish.getAsJsonArray("customisations") : new JsonArray();
            for (int i = 0; i < customisations.size(); i++) {
                JsonObject group = customisations.get(i).getAsJsonObject().deepCopy();
                String groupId = entry.getKey() + "-" + (i + 1);
                JsonArray options = new JsonArray();
                JsonArray given = group.remove("options").getAsJsonArray();
                for (int j = 0; j < given.size(); j++) {
                    JsonObject option = given.get(j).getAsJsonObject().deepCopy();
                    option.addProperty("id", groupId + "-" + (j + 1));
                    options.add(option);
                }
                group.addProperty("id", groupId);
                group.add("items", options);
                groups.add(group);
            }
            item.add("groups", groups);
            boolean isVeg = dish.get("veg").getAsBoolean();
            veg |= isVeg;
            other |= !isVeg;
            sections.computeIfAbsent(dish.get("category").getAsString(), name -> new JsonArray()).add(item);
        }
        JsonArray categories = new JsonArray();
        for (Map.Entry<String, JsonArray> section : sections.entrySet()) {
            JsonObject category = new JsonObject();
            category.addProperty("name", section.getKey());
            category.add("items", section.getValue());
            categories.add(category);
        }
        JsonArray recommended = new JsonArray();
        if (restaurant.has("recommended")) {
            for (JsonElement id : restaurant.getAsJsonArray("recommended")) {
                if (restaurant.getAsJsonObject("items").has(id.getAsString())) {
                    recommended.add(id);
                }
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("id", Integer.parseInt(resId));
        info.add("name", restaurant.get("name"));
        info.addProperty("subtitle", restaurant.get("cuisine").getAsString() + " \u00b7 " + restaurant.get("locality").getAsString());
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.addProperty("id", "menu-" + resId);
        answer.add("restaurant", info);
        answer.addProperty("currency", "\u20b9");
        answer.add("categories", categories);
        answer.add("recommended_item_ids", recommended);
        if (veg && other) {
            answer.add("filter_tooltip", data.get("menu_filter_tooltip"));
        }
        if (recommended.size() > 0) {
            answer.add("recommended_bg_color", data.get("recommended_bg_color"));
        }
        return answer;
    }

    /** A dish's rating: the mean of the restaurant's reviews that name it, with how many; none when none does. */
    private JsonObject dishRating(String resId, String dish) throws IOException {
        JsonArray reviews = read("reviews.json").getAsJsonObject("reviews").getAsJsonArray(resId);
        int sum = 0;
        int count = 0;
        for (JsonElement each : reviews == null ? new JsonArray() : reviews) {
            JsonObject review = each.getAsJsonObject();
            if (review.get("text").getAsString().toLowerCase(java.util.Locale.ROOT).contains(dish.toLowerCase(java.util.Locale.ROOT))) {
                sum += review.get("rating").getAsInt();
                count++;
            }
        }
        if (count == 0) {
            return null;
        }
        JsonObject rating = new JsonObject();
        rating.addProperty("value", sum / (double) count);
        rating.add("tag_text", text(String.format(java.util.Locale.ROOT, "%.1f (%d)", sum / (double) count, count)));
        return rating;
    }

    /**
     * A restaurant's cart from the post body (res_id and items with item_id, quantity and an optional instruction):
     * each line's name and price from restaurants.json, its total from the quantity, then the subtotal, taxes at the
     * restaurant's rate, its delivery fee and the total (less a valid promo_code's discount), with the restaurant's
     * header and, for a cart with lines, the restaurant's sticky footer. Lines with a quantity of 0 are
     * dropped; no lines left gives an empty cart. An unknown restaurant or item fails.
     */
    private JsonObject cart(JsonObject request) throws IOException {
        String resId = request.has("res_id") ? request.get("res_id").getAsString() : "";
        JsonObject restaurant = read("restaurants.json").getAsJsonObject("restaurants").getAsJsonObject(resId);
        if (restaurant == null) {
            return error("no restaurant " + resId);
        }
        JsonObject menu = restaurant.getAsJsonObject("items");
        JsonArray lines = new JsonArray();
        int subtotal = 0;
        int count = 0;
        JsonArray items = request.has("items") ? request.getAsJsonArray("items") : new JsonArray();
        for (JsonElement each : items) {
            JsonObject item = each.getAsJsonObject();
            String itemId = item.get("item_id").getAsString();
            int quantity = item.has("quantity") ? item.get("quantity").getAsInt() : 1;
            JsonObject dish = menu.getAsJsonObject(itemId);
            if (dish == null) {
                return error("no item " + itemId + " at " + restaurant.get("name").getAsString());
            }
            if (quantity <= 0) {
                continue;
            }
            int price = dish.get("price").getAsInt();
            JsonObject line = new JsonObject();
            line.addProperty("item_id", itemId);
            line.addProperty("name", dish.get("name").getAsString());
            line.addProperty("quantity", quantity);
            line.addProperty("unit_price", price);
            line.addProperty("total", price * quantity);
            if (item.has("instruction") && !item.get("instruction").isJsonNull()) {
                line.add("instruction", item.get("instruction"));
            }
            lines.add(line);
            subtotal += price * quantity;
            count += quantity;
        }
        int taxes = Math.round(subtotal * restaurant.get("tax_percent").getAsInt() / 100f);
        int deliveryFee = lines.size() == 0 ? 0 : restaurant.get("delivery_fee").getAsInt();
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.addProperty("res_id", Integer.parseInt(resId));
        answer.addProperty("res_name", restaurant.get("name").getAsString());
        answer.add("items", lines);
        answer.addProperty("item_count", count);
        answer.addProperty("subtotal", subtotal);
        answer.addProperty("taxes", taxes);
        answer.addProperty("delivery_fee", deliveryFee);
        JsonObject promo = request.has("promo_code") && !request.get("promo_code").isJsonNull() && lines.size() > 0
                ? promo(request.get("promo_code").getAsString(), subtotal) : null;
        int discount = promo != null && promo.has("discount") ? promo.get("discount").getAsInt() : 0;
        if (promo != null) {
            answer.add("promo", promo);
        }
        answer.addProperty("total", subtotal + taxes + deliveryFee - discount);
        answer.addProperty("is_empty", lines.size() == 0);
        answer.addProperty("min_order", restaurant.get("min_order").getAsInt());
        answer.add("cart_header", cartHeader(resId, restaurant));
        if (restaurant.has("sticky_footer") && lines.size() > 0) {
            JsonObject cartButton = new JsonObject();
            cartButton.add("sticky_footer", restaurant.get("sticky_footer"));
            answer.add("cart_button", cartButton);
        }
        return answer;
    }

    /**
     * A promo code applied to a cart of [subtotal] rupees, checked against the promos in restaurants.json: its
     * discount (its percent of the subtotal up to its cap), or an error for an unknown code or a subtotal below its
     * minimum.
     */
    private JsonObject promo(String code, int subtotal) throws IOException {
        JsonObject promo = new JsonObject();
        promo.addProperty("code", code);
        JsonObject offer = read("restaurants.json").getAsJsonObject("promos").getAsJsonObject(code.trim().toUpperCase(java.util.Locale.ROOT));
        if (offer == null) {
            promo.addProperty("error", code + " is not a valid promo code");
        } else if (subtotal < offer.get("min_subtotal").getAsInt()) {
            promo.addProperty("error", "Add items worth ₹" + (offer.get("min_subtotal").getAsInt() - subtotal) + " more to use " + code);
        } else {
            promo.addProperty("discount", Math.min(subtotal * offer.get("percent").getAsInt() / 100, offer.get("max_discount").getAsInt()));
        }
        return promo;
    }

    /**
     * The promo codes of restaurants.json for the cart of the post body (as v2/cart/calculate takes it): each with its
     * offer, and the discount it gives this cart or why it can't be used on it.
     */
    private JsonObject promos(JsonObject request) throws IOException {
        JsonObject cart = cart(request);
        if (!cart.get("status").getAsString().equals("success")) {
            return cart;
        }
        int subtotal = cart.get("subtotal").getAsInt();
        JsonArray vouchers = new JsonArray();
        for (Map.Entry<String, JsonElement> each : read("restaurants.json").getAsJsonObject("promos").entrySet()) {
            JsonObject offer = each.getValue().getAsJsonObject();
            JsonObject voucher = promo(each.getKey(), subtotal);
            voucher.addProperty("title", offer.get("percent").getAsInt() + "% off up to \u20b9" + offer.get("max_discount").getAsInt());
            voucher.addProperty("subtitle", "On orders above \u20b9" + offer.get("min_subtotal").getAsInt());
            vouchers.add(voucher);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.addProperty("title", "Offers at " + cart.get("res_name").getAsString());
        answer.addProperty("subtitle", "Item total \u20b9" + subtotal);
        answer.add("vouchers", vouchers);
        return answer;
    }

    /** The post body's promo_code checked against its cart: applied with its discount, or failed with the code's error. */
    private JsonObject applyPromo(JsonObject request) throws IOException {
        JsonObject cart = cart(request);
        if (!cart.get("status").getAsString().equals("success")) {
            return cart;
        }
        if (!cart.has("promo")) {
            return error("Add items to your cart to use a promo code");
        }
        JsonObject promo = cart.getAsJsonObject("promo");
        if (promo.has("error")) {
            JsonObject answer = error(promo.get("error").getAsString());
            answer.add("code", promo.get("code"));
            return answer;
        }
        promo.addProperty("status", "success");
        promo.addProperty("message", "You save \u20b9" + promo.get("discount").getAsInt() + " with " + promo.get("code").getAsString());
        return promo;
    }

    /** The food preferences of preferences.json, each selected as last saved; the sheet is offered until a save. */
    private JsonObject preferences() throws IOException {
        JsonObject data = read("preferences.json");
        JsonArray list = new JsonArray();
        for (JsonElement each : data.getAsJsonArray("preferences")) {
            JsonObject preference = each.getAsJsonObject().deepCopy();
            String id = preference.get("id").getAsString();
            preference.add("title", text(preference.remove("name").getAsString()));
            preference.addProperty("is_selected", savedPreferences != null && savedPreferences.contains(id));
            list.add(preference);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("should_show_sheet", savedPreferences == null);
        answer.add("title", text(data.get("title").getAsString()));
        answer.add("preferences", list);
        answer.add("button", saveButton());
        return answer;
    }

    /** The sheet's save button: its tap posts the ticked ids to user/preferences/save. */
    private static JsonObject saveButton() {
        JsonObject call = new JsonObject();
        call.addProperty("url", "user/preferences/save");
        JsonObject action = new JsonObject();
        action.addProperty("type", "api_call_on_tap");
        action.add("data", call);
        JsonObject button = new JsonObject();
        button.addProperty("text", "Save preferences");
        button.add("click_action", action);
        return button;
    }

    /** Saves the form's selected preference ids (comma-separated; unknown ids fail). */
    private JsonObject savePreferences(Map<String, String> form) throws IOException {
        List<String> ids = new ArrayList<>();
        for (String id : form.getOrDefault("selected", "").split(",")) {
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
        String known = read("preferences.json").getAsJsonArray("preferences").toString();
        for (String id : ids) {
            if (!known.contains("\"id\":\"" + id + "\"")) {
                return error("no preference " + id);
            }
        }
        savedPreferences = ids;
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.addProperty("message", ids.size() + " preferences saved");
        return answer;
    }

    /**
     * A cart's restaurant header: its name and locality, also as the header row of a full page cart, and a button
     * back to the restaurant's menu.
     */
    private static JsonObject cartHeader(String resId, JsonObject restaurant) {
        String name = restaurant.get("name").getAsString();
        String about = restaurant.get("locality").getAsString() + " · " + restaurant.get("cuisine").getAsString();
        JsonObject row = new JsonObject();
        row.addProperty("title", name);
        row.addProperty("subtitle", about);
        JsonArray items = new JsonArray();
        items.add(row);
        JsonObject header = new JsonObject();
        header.add("title", text(name));
        header.add("subtitle", text(about));
        header.add("items", items);
        JsonObject link = new JsonObject();
        link.addProperty("url", "zomato://menu?res_id=" + resId);
        JsonObject button = new JsonObject();
        button.addProperty("text", "Add more items");
        button.add("click_action", action("deeplink", link));
        header.add("bottom_button", button);
        return header;
    }

    /**
     * The bill payment cart of a dining restaurant from the post body (res_id, bill_amount, payment_method), from
     * zpay.json: the bill, the restaurant's offer (its percent up to a cap, from a minimum bill), its platform fee and
     * the payment method's fee (a percent of the bill after the offer), and the total. An unknown payment method
     * falls back to the first one; an unknown restaurant or a bill of 0 or less fails.
     */
    private JsonObject zpayCart(JsonObject request) throws IOException {
        JsonObject data = read("zpay.json");
        String resId = request.has("res_id") ? request.get("res_id").getAsString() : "";
        JsonObject restaurant = data.getAsJsonObject("restaurants").getAsJsonObject(resId);
        int bill = request.has("bill_amount") ? request.get("bill_amount").getAsInt() : 0;
        if (restaurant == null || bill <= 0) {
            return error(restaurant == null ? "no restaurant " + resId : "enter the bill amount");
        }
        // A restaurant that lists its methods takes only those.
        JsonArray accepted = restaurant.getAsJsonArray("payment_methods");
        JsonArray methods = new JsonArray();
        for (JsonElement each : data.getAsJsonArray("payment_methods")) {
            if (accepted == null || accepted.contains(each.getAsJsonObject().get("id"))) {
                methods.add(each);
            }
        }
        JsonObject method = methods.get(0).getAsJsonObject();
        for (JsonElement each : methods) {
            if (request.has("payment_method") && each.getAsJsonObject().get("id").getAsString().equals(request.get("payment_method").getAsString())) {
                method = each.getAsJsonObject();
            }
        }
        JsonArray items = new JsonArray();
        items.add(zpayLine("Bill amount", bill));
        int total = bill;
        int percent = restaurant.get("offer_percent").getAsInt();
        if (bill >= restaurant.get("min_bill").getAsInt()) {
            int cap = restaurant.get("max_discount").getAsInt();
            int discount = Math.min(bill * percent / 100, cap);
            items.add(zpayLine(percent + "% off, up to \u20b9" + cap, -discount));
            total -= discount;
        }
        int fee = Math.round(total * method.get("fee_percent").getAsInt() / 100f);
        if (fee > 0) {
            items.add(zpayLine(method.get("name").getAsString() + " fee", fee));
        }
        int platformFee = restaurant.get("platform_fee").getAsInt();
        items.add(zpayLine("Platform fee", platformFee));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.addProperty("res_name", restaurant.get("name").getAsString());
        answer.add("items", items);
        answer.addProperty("total", total + fee + platformFee);
        answer.addProperty("payment_method", method.get("id").getAsString());
        answer.add("payment_methods", methods);
        // With one method there is nothing to choose: the button hides its payment side.
        JsonObject buttons = new JsonObject();
        buttons.addProperty("should_hide_left_view", methods.size() < 2);
        JsonObject sdkData = new JsonObject();
        sdkData.add("cart_buttons_data", buttons);
        answer.add("payment_sdk_data", sdkData);
        return answer;
    }

    /**
     * The status page of a dining payment at a restaurant of zpay.json: paid or not as the request says (the app asks
     * its payment gateway), with the gateway's message; an unpaid payment offers to go back and pay again.
     */
    private JsonObject zpayStatus(JsonObject request) throws IOException {
        String resId = request.has("res_id") ? request.get("res_id").getAsString() : "";
        JsonObject restaurant = read("zpay.json").getAsJsonObject("restaurants").getAsJsonObject(resId);
        if (restaurant == null) {
            return error("no restaurant " + resId);
        }
        boolean paid = request.has("paid") && request.get("paid").getAsBoolean();
        String amount = "\u20b9" + (request.has("amount") ? request.get("amount").getAsInt() : 0);
        String name = restaurant.get("name").getAsString();
        JsonObject dismiss = new JsonObject();
        dismiss.addProperty("type", "dismiss_page");
        JsonObject header = new JsonObject();
        header.addProperty("title", paid ? "Payment successful" : "Payment failed");
        header.addProperty("subtitle", paid ? "Paid " + amount + " to " + name
                : request.has("message") ? request.get("message").getAsString() : amount + " was not paid");
        JsonObject icon = new JsonObject();
        icon.addProperty("code", "\u2715");
        icon.add("click_action", dismiss);
        header.add("icon", icon);
        JsonObject back = new JsonObject();
        back.addProperty("code", "\u2190");
        header.add("icon_data", back);
        JsonArray items = new JsonArray();
        String[][] lines = {{"Restaurant", name}, {"Amount", amount}, {"Order", request.get("order_id").getAsString()},
                {"Status", paid ? "Paid" : "Not paid"}};
        for (String[] line : lines) {
            JsonObject item = new JsonObject();
            item.addProperty("title", line[0]);
            item.addProperty("value", line[1]);
            items.add(item);
        }
        JsonObject button = new JsonObject();
        button.addProperty("text", paid ? "Done" : "Try again");
        button.add("click_action", dismiss);
        JsonObject bottom = new JsonObject();
        bottom.add("button", button);
        JsonObject page = new JsonObject();
        page.addProperty("status", paid ? "success" : "failed");
        page.add("header", header);
        page.add("items", items);
        page.add("bottom_container", bottom);
        return page;
    }

    private static JsonObject zpayLine(String title, int amount) {
        JsonObject line = new JsonObject();
        line.addProperty("title", title);
        line.addProperty("amount", amount);
        return line;
    }

    /** The user's saved cart per restaurant id: what the last O2 cart request with items asked for. */
    private final Map<String, JsonArray> savedCarts = new LinkedHashMap<>();

    /**
     * The user's saved cart at a restaurant, priced as v2/cart/calculate prices it: a body with items makes them
     * the saved cart first; before any, the cart saved in carts.json (none: empty).
     */
    private JsonObject savedCart(JsonObject request) throws IOException {
        String resId = request.has("res_id") ? request.get("res_id").getAsString() : "";
        JsonArray items;
        synchronized (savedCarts) {
            if (request.has("items")) {
                savedCarts.put(resId, request.getAsJsonArray("items"));
            } else if (!savedCarts.containsKey(resId)) {
                JsonArray saved = read("carts.json").getAsJsonObject("carts").getAsJsonArray(resId);
                savedCarts.put(resId, saved != null ? saved : new JsonArray());
            }
            items = savedCarts.get(resId).deepCopy();
        }
        JsonObject calculate = new JsonObject();
        calculate.addProperty("res_id", resId);
        calculate.add("items", items);
        return cart(calculate);
    }

    /**
     * The restaurants of a city as home snippets: name, cuisine and locality, the star rating with its count, and a
     * deeplink to the restaurant's menu.
     */
    private JsonArray restaurantSnippets(String cityId) throws IOException {
        JsonArray snippets = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : read("restaurants.json").getAsJsonObject("restaurants").entrySet()) {
            JsonObject restaurant = entry.getValue().getAsJsonObject();
            if (!restaurant.get("city_id").getAsString().equals(cityId)) {
                continue;
            }
            JsonObject snippet = new JsonObject();
            snippet.add("title", text(restaurant.get("name").getAsString()));
            snippet.add("subtitle", text(restaurant.get("cuisine").getAsString() + " · " + restaurant.get("locality").getAsString()));
            if (restaurant.has("rating")) {
                JsonObject rating = new JsonObject();
                rating.addProperty("value", restaurant.get("rating").getAsDouble());
                rating.add("tag_text", text(restaurant.get("rating").getAsString()));
                if (restaurant.has("rating_count")) {
                    rating.add("subtitle", text(String.format(java.util.Locale.ROOT, "%,d ratings", restaurant.get("rating_count").getAsInt())));
                }
                snippet.add("rating", rating);
            }
            JsonObject action = new JsonObject();
            action.addProperty("type", "deeplink");
            JsonObject link = new JsonObject();
            link.addProperty("url", "zomato://menu?res_id=" + entry.getKey());
            action.add("data", link);
            snippet.add("click_action", action);
            snippets.add(snippet);
        }
        return snippets;
    }

    /**
     * A list of restaurants from restaurants.json for the list the query names: "recently_viewed" holds the
     * restaurants of res_ids in their order, "similar_restaurant" the others of res_id's city with its cuisine.
     */
    /** A page (from 1) of events.json's events, page_size a page; has_more is 1 while later pages remain. */
    private JsonObject events(Map<String, String> query) throws IOException {
        JsonObject data = read("events.json");
        JsonArray all = data.getAsJsonArray("events");
        int size = data.get("page_size").getAsInt();
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        JsonArray events = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            events.add(all.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("events", events);
        answer.addProperty("has_more", page * size < all.size() ? 1 : 0);
        answer.addProperty("page", page);
        return answer;
    }

    private JsonObject restaurantList(Map<String, String> query) throws IOException {
        JsonObject all = read("restaurants.json").getAsJsonObject("restaurants");
        String list = query.getOrDefault("list", "");
        JsonObject header = new JsonObject();
        JsonArray restaurants = new JsonArray();
        String message;
        if (list.equals("recently_viewed")) {
            for (String id : query.getOrDefault("res_ids", "").split(",")) {
                if (all.has(id.trim())) {
                    restaurants.add(restaurantCompact(id.trim(), all.getAsJsonObject(id.trim())));
                }
            }
            header.addProperty("title", "Recently viewed");
            header.addProperty("subtitle", restaurants.size() + (restaurants.size() == 1 ? " restaurant" : " restaurants"));
            message = "Restaurants you open will show here";
        } else if (list.equals("similar_restaurant")) {
            String resId = query.getOrDefault("res_id", "");
            if (!all.has(resId)) {
                throw new IllegalArgumentException("no restaurant " + resId);
            }
            JsonObject current = all.getAsJsonObject(resId);
            for (Map.Entry<String, JsonElement> entry : all.entrySet()) {
                JsonObject other = entry.getValue().getAsJsonObject();
                if (!entry.getKey().equals(resId) && other.get("city_id").equals(current.get("city_id"))
                        && other.get("cuisine").equals(current.get("cuisine"))) {
                    restaurants.add(restaurantCompact(entry.getKey(), other));
                }
            }
            header.addProperty("title", "Similar to " + current.get("name").getAsString());
            header.addProperty("subtitle", current.get("cuisine").getAsString() + " \u00b7 " + current.get("locality").getAsString());
            header.addProperty("res_id", Integer.parseInt(resId));
            message = "No similar restaurants nearby";
        } else {
            return null;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add("header", header);
        answer.add("restaurants", restaurants);
        answer.addProperty("message", message);
        return answer;
    }

    /** The cover photo the user set last; null until a save, when cover_photos.json's "current" counts. */
    private String coverPhotoId;

    /** The cover photos of cover_photos.json with their full urls, the one the user has set marked. */
    private JsonObject coverPhotos(String base) throws IOException {
        JsonObject data = read("cover_photos.json");
        String current = coverPhotoId != null ? coverPhotoId : data.get("current").getAsString();
        JsonArray photos = new JsonArray();
        for (JsonElement each : data.getAsJsonArray("photos")) {
            JsonObject photo = each.getAsJsonObject().deepCopy();
            photo.addProperty("url", base + photo.get("url").getAsString());
            photo.addProperty("is_set", photo.get("id").getAsString().equals(current) ? 1 : 0);
            photos.add(photo);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add("photos", photos);
        return answer;
    }

    /** Sets the user's cover photo to the one of cover_photos.json with this id, answering its url. */
    private JsonObject saveCoverPhoto(String id, String base) throws IOException {
        for (JsonElement each : read("cover_photos.json").getAsJsonArray("photos")) {
            JsonObject photo = each.getAsJsonObject();
            if (photo.get("id").getAsString().equals(id)) {
                coverPhotoId = id;
                JsonObject answer = new JsonObject();
                answer.addProperty("status", "success");
                answer.addProperty("url", base + photo.get("url").getAsString());
                return answer;
            }
        }
        return error("no cover photo " + id);
    }

    /** The NPS review reasons submitted, each as the form's "type:tag ids" sections, or "skipped". */
    public final List<String> npsReviews = new ArrayList<>();

    /** The NPS review page of nps.json: its title and the tag sections to pick from. */
    private JsonObject npsTags() throws IOException {
        JsonObject answer = read("nps.json");
        answer.addProperty("status", "success");
        return answer;
    }

    /**
     * Takes an NPS review: the form's tags ("type:id,id;type:id") must be tags of that section of nps.json; a
     * skipped review (skipped=1) takes none.
     */
    private JsonObject npsSubmit(Map<String, String> form) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        if ("1".equals(form.get("skipped"))) {
            synchronized (npsReviews) {
                npsReviews.add("skipped");
            }
            answer.addProperty("message", "No problem, maybe next time");
            return answer;
        }
        Map<String, JsonObject> sections = new LinkedHashMap<>();
        for (JsonElement each : read("nps.json").getAsJsonArray("sections")) {
            sections.put(each.getAsJsonObject().get("type").getAsString(), each.getAsJsonObject());
        }
        int count = 0;
        String tags = form.getOrDefault("tags", "");
        for (String part : tags.split(";")) {
            if (part.isEmpty()) {
                continue;
            }
            String[] typeAndIds = part.split(":", 2);
            JsonObject section = sections.get(typeAndIds[0]);
            if (section == null) {
                return error("no tag section " + typeAndIds[0]);
            }
            String known = section.getAsJsonArray("tags").toString();
            for (String id : typeAndIds.length > 1 ? typeAndIds[1].split(",") : new String[0]) {
                if (!id.isEmpty() && !known.contains("\"id\":\"" + id + "\"")) {
                    return error("no tag " + id + " in " + typeAndIds[0]);
                }
                count += id.isEmpty() ? 0 : 1;
            }
        }
        if (count == 0) {
            return error("Pick at least one tag");
        }
        synchronized (npsReviews) {
            npsReviews.add(tags);
        }
        answer.addProperty("message", "Thanks! " + count + (count == 1 ? " reason" : " reasons") + " sent");
        return answer;
    }

    private static JsonObject restaurantCompact(String id, JsonObject restaurant) {
        JsonObject compact = new JsonObject();
        compact.addProperty("id", Integer.parseInt(id));
        for (String key : new String[] {"name", "cuisine", "locality", "rating"}) {
            compact.add(key, restaurant.get(key));
        }
        return compact;
    }

    private static JsonObject text(String text) {
        JsonObject object = new JsonObject();
        object.addProperty("text", text);
        return object;
    }

    /** The id of the city whose centre lies within its radius_km of (lat, lon), the nearest first; null when none does. */
    private static String nearestCity(JsonObject cities, Double lat, Double lon) {
        if (lat == null || lon == null) {
            return null;
        }
        String best = null;
        double bestKm = Double.MAX_VALUE;
        for (Map.Entry<String, JsonElement> entry : cities.entrySet()) {
            JsonObject city = entry.getValue().getAsJsonObject();
            double km = distanceKm(lat, lon, city.get("lat").getAsDouble(), city.get("lon").getAsDouble());
            if (km <= city.get("radius_km").getAsDouble() && km < bestKm) {
                best = entry.getKey();
                bestKm = km;
            }
        }
        return best;
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Double number(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsDouble() : null;
    }

    /**
     * Results for the text q among the restaurants of the request's city (city_id, else the city around lat/lon)
     * and their dishes: a restaurant matches by name, cuisine, locality or a dish, a dish by name, category or its
     * restaurant. filters=veg keeps veg dishes and the restaurants with one; gold=1 keeps the gold restaurants,
     * with their offer. Dishes come before restaurants, each naming its section; sections with results follow
     * search.json's order.
     */
    private JsonObject search(Map<String, String> query) throws IOException {
        String cityId = cityOf(query);
        if (cityId == null) {
            return error("location missing");
        }
        JsonObject data = read("search.json");
        String typed = query.getOrDefault("q", "").trim();
        String q = typed.toLowerCase(java.util.Locale.ROOT);
        boolean veg = java.util.Arrays.asList(query.getOrDefault("filters", "").split(",")).contains("veg");
        boolean gold = "1".equals(query.get("gold"));
        JsonObject offers = data.getAsJsonObject("gold").getAsJsonObject("offers");
        JsonArray restaurants = new JsonArray();
        JsonArray dishes = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : read("restaurants.json").getAsJsonObject("restaurants").entrySet()) {
            JsonObject restaurant = entry.getValue().getAsJsonObject();
            String resId = entry.getKey();
            String name = restaurant.get("name").getAsString();
            String about = restaurant.get("cuisine").getAsString() + " \u00b7 " + restaurant.get("locality").getAsString();
            boolean byText = matches(q, name, about);
            boolean byDish = false;
            boolean hasVeg = false;
            JsonArray own = new JsonArray();
            for (Map.Entry<String, JsonElement> each : restaurant.getAsJsonObject("items").entrySet()) {
                JsonObject item = each.getValue().getAsJsonObject();
                boolean isVeg = item.has("veg") && item.get("veg").getAsBoolean();
                boolean dishByText = matches(q, item.get("name").getAsString(), item.get("category").getAsString());
                byDish |= dishByText;
                hasVeg |= isVeg;
                if ((byText || dishByText) && (isVeg || !veg)) {
                    own.add(searchResult("dish_" + each.getKey(), "dishes", item.get("name").getAsString(),
                            "\u20b9" + item.get("price").getAsInt() + " \u00b7 " + name, resId + "&dish_id=" + each.getKey(), 2));
                }
            }
            if (restaurant.get("city_id").getAsString().equals(cityId) && (byText || byDish) && (hasVeg || !veg) && (offers.has(resId) || !gold)) {
                String subtitle = gold ? about + " \u00b7 " + offers.get(resId).getAsString() : about;
                restaurants.add(searchResult("res_" + resId, "restaurants", name, subtitle, resId, 1));
                dishes.addAll(own);
            }
        }
        JsonArray sections = new JsonArray();
        for (JsonElement section : data.getAsJsonArray("sections")) {
            String id = section.getAsJsonObject().get("id").getAsString();
            if ((id.equals("dishes") ? dishes : restaurants).size() > 0) {
                sections.add(section);
            }
        }
        JsonObject filter = new JsonObject();
        filter.addProperty("key", "veg");
        filter.add("text", data.get("veg_filter"));
        filter.addProperty("is_applied", veg);
        JsonObject filterInfo = new JsonObject();
        filterInfo.add("items", new JsonArray());
        filterInfo.getAsJsonArray("items").add(filter);
        JsonObject toggle = data.getAsJsonObject("gold").getAsJsonObject("toggle").deepCopy();
        toggle.addProperty("is_selected", gold);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.addProperty("search_id", UUID.randomUUID().toString());
        if (restaurants.size() == 0) {
            answer.addProperty("message", "No results for \"" + typed + "\"");
        }
        answer.add("sections", sections);
        dishes.addAll(restaurants);
        answer.add("results", dishes);
        answer.add("filter_info", filterInfo);
        answer.add("gold_toggle", toggle);
        return answer;
    }

    /**
     * Suggestions for the text q in the request's city: restaurants matching by name or cuisine and, once something
     * is typed, dishes matching by name, each with a button searching for it; the footer searches for the text.
     */
    private JsonObject autoSuggest(Map<String, String> query) throws IOException {
        String cityId = cityOf(query);
        String typed = query.getOrDefault("q", "").trim();
        String q = typed.toLowerCase(java.util.Locale.ROOT);
        JsonArray suggestions = new JsonArray();
        for (JsonElement each : read("restaurants.json").getAsJsonObject("restaurants").asMap().values()) {
            JsonObject restaurant = each.getAsJsonObject();
            String name = restaurant.get("name").getAsString();
            if (!restaurant.get("city_id").getAsString().equals(cityId)) {
                continue;
            }
            if (matches(q, name, restaurant.get("cuisine").getAsString())) {
                suggestions.add(suggestion(name, restaurant.get("cuisine").getAsString()));
            }
            for (JsonElement item : restaurant.getAsJsonObject("items").asMap().values()) {
                String dish = item.getAsJsonObject().get("name").getAsString();
                if (!q.isEmpty() && matches(q, dish)) {
                    suggestions.add(suggestion(dish, "Dish \u00b7 " + name));
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("header_icon", read("search.json").get("header_icon"));
        answer.add("suggestions", suggestions);
        if (!typed.isEmpty()) {
            JsonObject footer = text("See all results for \"" + typed + "\"");
            footer.add("click_action", openSearch(typed));
            answer.add("footer", new JsonObject());
            answer.getAsJsonObject("footer").add("footer_data", footer);
        }
        return answer;
    }

    /** The request's city_id, else the city around its lat/lon; null when neither names one. */
    private String cityOf(Map<String, String> query) throws IOException {
        if (query.containsKey("city_id") || !query.containsKey("lat") || !query.containsKey("lon")) {
            return query.get("city_id");
        }
        return nearestCity(read("home.json").getAsJsonObject("cities"), Double.valueOf(query.get("lat")), Double.valueOf(query.get("lon")));
    }

    private static boolean matches(String q, String... fields) {
        return java.util.Arrays.stream(fields).anyMatch(field -> field.toLowerCase(java.util.Locale.ROOT).contains(q));
    }

    private static JsonObject searchResult(String id, String section, String title, String subtitle, String menuParams, int perRow) {
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.add("identification_data", new JsonObject());
        data.getAsJsonObject("identification_data").addProperty("id", section);
        data.add("title", text(title));
        data.add("subtitle", text(subtitle));
        JsonObject link = new JsonObject();
        link.addProperty("url", "zomato://menu?res_id=" + menuParams);
        data.add("click_action", action("deeplink", link));
        data.add("span_layout_config", new JsonObject());
        data.getAsJsonObject("span_layout_config").addProperty("section_count", perRow);
        return action("search_result", data);
    }

    private static JsonObject suggestion(String title, String subtitle) {
        JsonObject button = text("Search");
        button.add("click_action", openSearch(title));
        JsonObject suggestion = new JsonObject();
        suggestion.add("title", text(title));
        suggestion.add("subtitle", text(subtitle));
        suggestion.add("button", button);
        return suggestion;
    }

    private static JsonObject openSearch(String text) {
        JsonObject data = new JsonObject();
        data.addProperty("query", text);
        return action("open_search", data);
    }

    /** The messages of each support chat of chat.json, with those sent while the server runs. */
    private final Map<String, JsonArray> chatMessages = new LinkedHashMap<>();
    /** The rating given to each support chat, by its name. */
    private final Map<String, String> chatRatings = new LinkedHashMap<>();

    private JsonObject chat(String id) throws IOException {
        JsonObject chats = read("chat.json").getAsJsonObject("conversations");
        return id != null && chats.has(id) ? chats.getAsJsonObject(id) : null;
    }

    private JsonArray chatMessages(String id, JsonObject chat) {
        synchronized (chatMessages) {
            return chatMessages.computeIfAbsent(id, k -> chat.getAsJsonArray("messages").deepCopy());
        }
    }

    /** A support chat: its messages, and the rating it asks for until it has been rated. */
    private JsonObject chatConversation(String id, String base) throws IOException {
        JsonObject chat = chat(id);
        if (chat == null) {
            return error("No conversation " + id);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.addProperty("conversation_id", id);
        JsonArray messages = chatMessages(id, chat).deepCopy();
        for (JsonElement message : messages) {
            JsonObject each = message.getAsJsonObject();
            if (each.has("image")) {
                each.add("image", image(base, each.getAsJsonObject("image").get("url").getAsString()));
            }
        }
        answer.add("messages", messages);
        if (chat.has("feedback") && !chatRatings.containsKey(id)) {
            answer.add("feedback", chat.get("feedback"));
        }
        answer.add("select_item_text", chat.get("select_item_text"));
        return answer;
    }

    /** Adds the user's message (a reply to one of the chat's messages when reply_to names one) and answers with the chat. */
    private JsonObject chatMessage(JsonObject request, String base) throws IOException {
        String id = request.has("conversation_id") ? request.get("conversation_id").getAsString() : null;
        String text = request.has("text") ? request.get("text").getAsString().trim() : "";
        JsonObject chat = chat(id);
        if (chat == null) {
            return error("No conversation " + id);
        }
        if (text.isEmpty()) {
            return error("A message needs text");
        }
        JsonArray messages = chatMessages(id, chat);
        JsonObject message = new JsonObject();
        synchronized (chatMessages) {
            message.addProperty("message_id", "m" + (messages.size() + 1));
            message.addProperty("sender", "user");
            message.addProperty("text", text);
            if (request.has("reply_to") && !request.get("reply_to").isJsonNull()) {
                String replyTo = request.get("reply_to").getAsString();
                boolean known = false;
                for (JsonElement m : messages) {
                    known |= replyTo.equals(m.getAsJsonObject().get("message_id").getAsString());
                }
                if (!known) {
                    return error("No message " + replyTo);
                }
                message.addProperty("reply_to", replyTo);
            }
            messages.add(message);
        }
        return chatConversation(id, base);
    }

    /** Rates a chat with one of its ratings; a rating that has questions needs at least one answer. */
    private JsonObject chatCsat(JsonObject request) throws IOException {
        String id = request.has("conversation_id") ? request.get("conversation_id").getAsString() : null;
        JsonObject chat = chat(id);
        if (chat == null || !chat.has("feedback")) {
            return error("No rating asked for in " + id);
        }
        JsonObject rating = null;
        for (JsonElement r : chat.getAsJsonObject("feedback").getAsJsonArray("ratings")) {
            JsonObject candidate = r.getAsJsonObject();
            if (request.has("rating_id") && candidate.get("id").getAsInt() == request.get("rating_id").getAsInt()
                    && request.has("feedback_rating_id")
                    && candidate.get("feedback_rating_id").getAsString().equals(request.get("feedback_rating_id").getAsString())) {
                rating = candidate;
            }
        }
        if (rating == null) {
            return error("Unknown rating");
        }
        int answers = request.has("answers") && request.get("answers").isJsonArray() ? request.getAsJsonArray("answers").size() : 0;
        if (rating.has("questions") && answers == 0) {
            return error("Tell us what went wrong");
        }
        String name = rating.get("rating_name").getAsString();
        chatRatings.put(id, name);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.addProperty("message", "Thanks! You rated this chat " + name
                + (answers > 0 ? " and told us " + answers + (answers == 1 ? " thing." : " things.") : "."));
        return answer;
    }

    /** The orders a chat can be about, as "Order #id from restaurant (amount)". */
    private JsonObject chatItems(String id) throws IOException {
        JsonObject chat = chat(id);
        if (chat == null || !chat.has("orders")) {
            return error("No orders to choose from");
        }
        JsonArray items = new JsonArray();
        for (JsonElement o : chat.getAsJsonArray("orders")) {
            JsonObject order = o.getAsJsonObject();
            items.add("Order #" + order.get("id").getAsString() + " from " + order.get("restaurant").getAsString()
                    + " (\u20b9" + order.get("total").getAsInt() + ")");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add("items", items);
        return answer;
    }

    /** The innings of each hand cricket game of handcricket.json played while the server runs: {score, balls played, out}. */
    private final Map<String, int[]> handCricketInnings = new LinkedHashMap<>();

    private JsonObject handCricketData(String gameId) throws IOException {
        JsonObject games = read("handcricket.json").getAsJsonObject("games");
        return gameId != null && games.has(gameId) ? games.getAsJsonObject(gameId) : null;
    }

    private static JsonObject image(String base, String path) {
        JsonObject image = new JsonObject();
        image.addProperty("url", base + path);
        return image;
    }

    /** The game with its innings as it stands. */
    private JsonObject handCricketGame(String gameId, String base) throws IOException {
        JsonObject data = handCricketData(gameId);
        if (data == null) {
            return error("No game " + gameId);
        }
        int[] innings;
        synchronized (handCricketInnings) {
            innings = handCricketInnings.computeIfAbsent(gameId, k -> new int[3]).clone();
        }
        return handCricketState(gameId, data, innings, base);
    }

    private static JsonObject handCricketState(String gameId, JsonObject data, int[] innings, String base) {
        JsonObject game = new JsonObject();
        game.addProperty("game_id", gameId);
        game.add("title", text(data.get("title").getAsString()));
        game.addProperty("balls", data.get("balls").getAsInt());
        JsonObject left = data.getAsJsonObject("left_container").deepCopy();
        for (String key : new String[]{"image", "secondary_image"}) {
            left.add(key, image(base, left.getAsJsonObject(key).get("url").getAsString()));
        }
        game.add("left_container", left);
        JsonArray hands = new JsonArray();
        for (JsonElement hand : data.getAsJsonArray("hands")) {
            hands.add(image(base, hand.getAsString()));
        }
        game.add("hand_images", hands);
        boolean over = innings[2] == 1 || innings[1] >= data.get("balls").getAsInt();
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add("game", game);
        answer.addProperty("user_score", innings[0]);
        answer.addProperty("balls_played", innings[1]);
        answer.addProperty("is_over", over);
        answer.addProperty("score_text", (over ? "Innings over: " : "Score: ") + innings[0] + " in " + innings[1]
                + (innings[1] == 1 ? " ball" : " balls") + (innings[2] == 1 ? ", out" : ""));
        return answer;
    }

    /**
     * Plays a ball: the opponent's hand (1 to 6) follows from the game and the ball's number; the user is out when it
     * equals the runs played, else scores them. The innings ends when out or after the game's balls.
     */
    private JsonObject handCricketPlay(JsonObject request, String base) throws IOException {
        String gameId = request.has("game_id") ? request.get("game_id").getAsString() : null;
        JsonObject data = handCricketData(gameId);
        if (data == null) {
            return error("No game " + gameId);
        }
        int runs = request.has("runs") ? request.get("runs").getAsInt() : 0;
        if (runs < 1 || runs > 6) {
            return error("Play 1 to 6 runs");
        }
        int[] innings;
        int opponent;
        synchronized (handCricketInnings) {
            innings = handCricketInnings.computeIfAbsent(gameId, k -> new int[3]);
            if (innings[2] == 1 || innings[1] >= data.get("balls").getAsInt()) {
                return error("The innings is over");
            }
            innings[1]++;
            opponent = 1 + Math.floorMod((gameId + ":" + innings[1]).hashCode(), 6);
            if (opponent == runs) {
                innings[2] = 1;
            } else {
                innings[0] += runs;
            }
            innings = innings.clone();
        }
        JsonObject answer = handCricketState(gameId, data, innings, base);
        JsonObject leftRight = new JsonObject();
        leftRight.add("image", answer.getAsJsonObject("game").getAsJsonArray("hand_images").get(opponent - 1));
        leftRight.add("secondary_image", image(base, data.get(opponent == runs ? "out_image" : "runs_image").getAsString()));
        JsonObject top = new JsonObject();
        top.add("title", text(opponent == runs ? "Out! Both played " + runs : "+" + runs + " (opponent played " + opponent + ")"));
        leftRight.add("top_container", top);
        answer.add("left_right", leftRight);
        return answer;
    }

    /** {"type": type, "data": data}, as actions and snippets come. */
    private static JsonObject action(String type, JsonObject data) {
        JsonObject action = new JsonObject();
        action.addProperty("type", type);
        action.add("data", data);
        return action;
    }

    /** The Jumbo rows received, each as sent: its table, its source id and its row. */
    public final List<JsonObject> jumboEvents = new ArrayList<>();

    private JsonObject events(JsonObject request) {
        if (request.has("events")) {
            synchronized (jumboEvents) {
                request.getAsJsonArray("events").forEach(event -> jumboEvents.add(event.getAsJsonObject()));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.addProperty("received", request.has("events") ? request.getAsJsonArray("events").size() : 0);
        return answer;
    }

    /** Records what the user did with a notification: a known action on a notification id, counted per notification. */
    /** The codes sent for phone verification, by request id. */
    private final Map<Integer, String> phoneCodes = new LinkedHashMap<>();

    /**
     * Starts verifying a phone number of 7 to 15 digits: a new request id, and its four-digit code
     * (the last four digits of the number, reversed), which is also sent back.
     */
    private JsonObject verifyPhone(Map<String, String> form) {
        String phone = form.getOrDefault("phone", "").replaceAll("[^0-9]", "");
        if (phone.length() < 7 || phone.length() > 15) {
            JsonObject refused = new JsonObject();
            refused.addProperty("status", 0);
            refused.addProperty("message", "Enter a valid phone number");
            return refused;
        }
        String code = new StringBuilder(phone.substring(phone.length() - 4)).reverse().toString();
        int requestId;
        synchronized (phoneCodes) {
            requestId = phoneCodes.size() + 1;
            phoneCodes.put(requestId, code);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("verified", 0);
        answer.addProperty("verification_request_id", requestId);
        answer.addProperty("verification_code", code);
        answer.addProperty("message", "Code sent to " + phone);
        return answer;
    }

    /** Checks the code typed for a verification request. */
    private JsonObject verifyPhoneCode(Map<String, String> form) {
        String sent;
        synchronized (phoneCodes) {
            sent = phoneCodes.get(Integer.parseInt(form.getOrDefault("verification_request_id", "0")));
        }
        boolean verified = sent != null && sent.equals(form.getOrDefault("code", ""));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("verified", verified ? 1 : 0);
        answer.addProperty("message", verified ? "Phone number verified" : "Incorrect verification code");
        return answer;
    }

    private JsonObject trackNotification(Map<String, String> form) {
        String id = form.getOrDefault("notification_id", "");
        String action = form.getOrDefault("action", "");
        if (id.isBlank()) {
            return error("notification_id is required");
        }
        if (!List.of("clicked", "dismissed", "received").contains(action)) {
            return error("unknown action " + action);
        }
        int count;
        synchronized (trackedNotifications) {
            count = trackedNotifications.merge(id + ":" + action, 1, Integer::sum);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.addProperty("notification_id", id);
        answer.addProperty("action", action);
        answer.addProperty("count", count);
        return answer;
    }

    /** When this server started: the orders of orders.json were placed their placed_minutes_ago before it. */
    private final long startedAt = System.currentTimeMillis();

    /**
     * The tracking page of an order of orders.json: its stage is the first whose minutes have not all passed since
     * the order was placed (the last stage once all have), with the minutes left to delivery; the order's blockers
     * and mast head come with it, and the page is final once delivered.
     */
    private JsonObject orderTracking(String orderId, String base) throws IOException {
        JsonObject data = read("orders.json");
        JsonObject order = data.getAsJsonObject("orders").getAsJsonObject(orderId);
        if (order == null) {
            return error("no order " + orderId);
        }
        long elapsed = order.get("placed_minutes_ago").getAsLong() + (System.currentTimeMillis() - startedAt) / 60000;
        JsonArray stages = data.getAsJsonArray("stages");
        long total = 0;
        for (JsonElement stage : stages) {
            total += stage.getAsJsonObject().has("minutes") ? stage.getAsJsonObject().get("minutes").getAsLong() : 0;
        }
        long end = 0;
        JsonObject current = stages.get(stages.size() - 1).getAsJsonObject();
        for (JsonElement element : stages) {
            JsonObject stage = element.getAsJsonObject();
            end += stage.has("minutes") ? stage.get("minutes").getAsLong() : 0;
            if (stage.has("minutes") && elapsed < end) {
                current = stage;
                break;
            }
        }
        String restaurant = order.get("restaurant").getAsString();
        String eta = String.valueOf(Math.max(0, total - elapsed));
        JsonObject header = new JsonObject();
        header.add("title", text(current.get("title").getAsString()));
        header.add("subtitle", text(current.get("subtitle").getAsString().replace("{restaurant}", restaurant).replace("{eta}", eta)));
        JsonObject page = new JsonObject();
        page.addProperty("status", "success");
        page.addProperty("state", current.get("state").getAsString());
        page.add("header", header);
        page.addProperty("is_final", !current.has("minutes"));
        if (order.has("mast_head")) {
            JsonArray items = new JsonArray();
            order.getAsJsonArray("mast_head").forEach(item -> items.add(text(item.getAsString())));
            JsonObject config = new JsonObject();
            config.add("animation_trigger_delay", order.get("mast_head_delay"));
            JsonObject mastHead = new JsonObject();
            mastHead.add("items", items);
            mastHead.add("config", config);
            page.add("mast_head", mastHead);
        }
        if (order.has("blockers")) {
            page.add("blockers", order.get("blockers"));
        }
        if (order.has("from") && current.has("minutes")) {
            page.add("map", orderMap(order, current.get("state").getAsString().equals("on_the_way")
                    ? 1 - Math.max(0, total - elapsed) / (double) current.get("minutes").getAsLong() : -1, base));
        }
        return page;
    }

    /**
     * The map of an order on its way to its drop: the restaurant and the drop, the map centred between them, and while
     * the rider rides ([ride] from 0 to 1, else below 0) the rider that far along.
     */
    private JsonObject orderMap(JsonObject order, double ride, String base) {
        JsonArray from = order.getAsJsonArray("from");
        JsonArray to = order.getAsJsonArray("to");
        JsonArray markers = new JsonArray();
        markers.add(marker("restaurant", from.get(0).getAsDouble(), from.get(1).getAsDouble(), base));
        markers.add(marker("user", to.get(0).getAsDouble(), to.get(1).getAsDouble(), base));
        if (ride >= 0) {
            markers.add(marker("delivery_boy", from.get(0).getAsDouble() + ride * (to.get(0).getAsDouble() - from.get(0).getAsDouble()),
                    from.get(1).getAsDouble() + ride * (to.get(1).getAsDouble() - from.get(1).getAsDouble()), base));
        }
        JsonObject map = new JsonObject();
        map.addProperty("latitude", (from.get(0).getAsDouble() + to.get(0).getAsDouble()) / 2);
        map.addProperty("longitude", (from.get(1).getAsDouble() + to.get(1).getAsDouble()) / 2);
        map.add("markers", markers);
        JsonObject snippet = new JsonObject();
        snippet.add("map_data", map);
        return snippet;
    }

    private static JsonObject marker(String type, double latitude, double longitude, String base) {
        JsonObject marker = new JsonObject();
        marker.addProperty("type", type);
        marker.addProperty("latitude", latitude);
        marker.addProperty("longitude", longitude);
        marker.add("icon", image(base, "static/markers/" + type + ".png"));
        return marker;
    }

    /** The wallet transactions of the user the request names, newest first; a user with none has a new, empty wallet. */
    private List<JsonObject> walletHistory(Map<String, String> query) throws IOException {
        String userId = query.get("user_id");
        if (userId == null || userId.isEmpty()) {
            throw new IllegalArgumentException("user_id missing");
        }
        JsonObject user = read("wallet.json").getAsJsonObject("users").getAsJsonObject(userId);
        List<JsonObject> history = new ArrayList<>();
        if (user != null) {
            user.getAsJsonArray("transactions").forEach(t -> history.add(0, t.getAsJsonObject()));
        }
        return history;
    }

    /**
     * The price of a print job: the file's pages times the copies at the colour's rate per page, less the discount for
     * printing on both sides; an unknown file or colour is an error.
     */
    private JsonObject printPrice(Map<String, String> query, String base) throws IOException {
        JsonObject data = read("print.json");
        JsonObject file = null;
        for (JsonElement f : data.getAsJsonArray("files")) {
            if (f.getAsJsonObject().get("id").getAsString().equals(query.get("file_id"))) {
                file = f.getAsJsonObject();
            }
        }
        JsonElement rate = data.getAsJsonObject("rates_per_page").get(query.getOrDefault("color", ""));
        JsonObject answer = new JsonObject();
        if (file == null || rate == null) {
            answer.addProperty("status", "failed");
            return answer;
        }
        int pages = file.get("pages").getAsInt();
        int copies = Math.max(1, Integer.parseInt(query.getOrDefault("copies", "1")));
        int price = pages * copies * rate.getAsInt();
        if ("double".equals(query.get("side"))) {
            price -= price * data.get("double_side_discount_percent").getAsInt() / 100;
        }
        answer.addProperty("status", "success");
        answer.addProperty("print_id", file.get("id").getAsString() + ":" + query.get("color") + ":" + query.get("orientation")
                + ":" + query.get("side") + ":" + copies);
        answer.addProperty("product_id", data.get("product_id").getAsInt());
        answer.addProperty("pages", pages);
        answer.addProperty("price", price);
        answer.addProperty("preview_image_url", base + file.get("preview").getAsString());
        return answer;
    }

    /** The wallet dashboard: the balance is the sum of the user's transactions; the latest three are listed. */
    private JsonObject walletDashboard(Map<String, String> query) throws IOException {
        List<JsonObject> history = walletHistory(query);
        double balance = 0;
        for (JsonObject t : history) {
            balance += t.get("amount").getAsDouble();
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.addProperty("balance", Math.round(balance * 100) / 100.0);
        answer.addProperty("currency", read("wallet.json").get("currency").getAsString());
        JsonArray latest = new JsonArray();
        history.stream().limit(3).forEach(latest::add);
        answer.add("transactions", latest);
        return answer;
    }

    /** A page of the user's transactions, newest first (page from 1, count per page, 10 by default). */
    private JsonObject walletTransactions(Map<String, String> query) throws IOException {
        List<JsonObject> history = walletHistory(query);
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        int count = Math.max(1, Integer.parseInt(query.getOrDefault("count", "10")));
        int from = Math.min(history.size(), (page - 1) * count);
        int to = Math.min(history.size(), from + count);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        JsonArray transactions = new JsonArray();
        history.subList(from, to).forEach(transactions::add);
        answer.add("transactions", transactions);
        answer.addProperty("has_more", to < history.size());
        return answer;
    }

    /** A token for the card the form names (the same card always gets the same token), for the track the form names. */
    private static JsonObject tokeniseCard(Map<String, String> form) {
        String cardId = form.get("card_id");
        if (cardId == null || cardId.isEmpty()) {
            return error("card_id missing");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.addProperty("token", "tok_" + UUID.nameUUIDFromBytes((cardId).getBytes(StandardCharsets.UTF_8)));
        answer.addProperty("track_id", form.get("track_id"));
        answer.addProperty("message", "Your card " + cardId + " is secured");
        return answer;
    }

    /** How many of the restaurant's reviews gave each star, one to five. */
    private JsonObject ratingHistogram(String resId) throws IOException {
        JsonArray reviews = resId == null ? null : read("reviews.json").getAsJsonObject("reviews").getAsJsonArray(resId);
        if (reviews == null) {
            return error("no reviews for restaurant " + resId);
        }
        int[] counts = new int[5];
        reviews.forEach(r -> counts[r.getAsJsonObject().get("rating").getAsInt() - 1]++);
        JsonObject answer = new JsonObject();
        answer.addProperty("res_id", Integer.parseInt(resId));
        JsonArray list = new JsonArray();
        for (int c : counts) {
            list.add(c);
        }
        answer.add("counts", list);
        answer.addProperty("total", reviews.size());
        return answer;
    }

    /** The feed posts liked by the user, by post id. */
    private final java.util.Set<String> likedPosts = new java.util.LinkedHashSet<>();

    /** A restaurant's reviews as feed posts, each with its likes counting the user's own, and a button to write one. */
    /** The reviewers of reviews.json whose names start with q (any case), each once, for tagging in a review. */
    private JsonObject searchUsers(String q) throws IOException {
        java.util.Set<String> names = new java.util.TreeSet<>();
        for (Map.Entry<String, JsonElement> e : read("reviews.json").getAsJsonObject("reviews").entrySet()) {
            for (JsonElement r : e.getValue().getAsJsonArray()) {
                String name = r.getAsJsonObject().get("user").getAsString();
                if (!q.isEmpty() && name.toLowerCase(java.util.Locale.ROOT).startsWith(q.toLowerCase(java.util.Locale.ROOT))) {
                    names.add(name);
                }
            }
        }
        JsonArray users = new JsonArray();
        for (String name : names) {
            JsonObject user = new JsonObject();
            user.addProperty("id", name.toLowerCase(java.util.Locale.ROOT));
            user.addProperty("name", name);
            users.add(user);
        }
        JsonObject answer = new JsonObject();
        answer.add("users", users);
        return answer;
    }

    private JsonObject reviewFeed(String resId) throws IOException {
        JsonArray reviews = resId == null ? null : read("reviews.json").getAsJsonObject("reviews").getAsJsonArray(resId);
        if (reviews == null) {
            return error("no reviews for restaurant " + resId);
        }
        JsonArray posts = new JsonArray();
        for (JsonElement r : reviews) {
            JsonObject post = r.getAsJsonObject().deepCopy();
            boolean liked = likedPosts.contains(post.get("id").getAsString());
            post.addProperty("liked", liked);
            post.addProperty("likes", post.get("likes").getAsInt() + (liked ? 1 : 0));
            posts.add(post);
        }
        JsonObject url = new JsonObject();
        url.addProperty("url", "zomato://write_review?res_id=" + resId);
        JsonObject button = new JsonObject();
        button.addProperty("text", "Write a review");
        button.add("click_action", action("deeplink", url));
        JsonObject answer = new JsonObject();
        answer.addProperty("res_id", Integer.parseInt(resId));
        answer.add("header_button", button);
        answer.add("posts", posts);
        return answer;
    }

    /** Likes (liked=1) or unlikes a post of reviews.json for the user; answers its likes now. */
    private JsonObject likePost(Map<String, String> form) throws IOException {
        String postId = form.getOrDefault("post_id", "");
        for (Map.Entry<String, JsonElement> res : read("reviews.json").getAsJsonObject("reviews").entrySet()) {
            for (JsonElement r : res.getValue().getAsJsonArray()) {
                JsonObject review = r.getAsJsonObject();
                if (review.get("id").getAsString().equals(postId)) {
                    boolean liked = "1".equals(form.get("liked"));
                    if (liked) {
                        likedPosts.add(postId);
                    } else {
                        likedPosts.remove(postId);
                    }
                    JsonObject answer = new JsonObject();
                    answer.addProperty("id", postId);
                    answer.addProperty("liked", liked);
                    answer.addProperty("likes", review.get("likes").getAsInt() + (liked ? 1 : 0));
                    return answer;
                }
            }
        }
        return error("no post " + postId);
    }

    /** The comments added to each feed post (a review of reviews.json), by post id. */
    private final Map<String, JsonArray> feedComments = new LinkedHashMap<>();

    /**
     * Adds a comment to a feed post: the post must be a review of reviews.json and the comment not blank; a
     * comment sent again with the same client_id is kept once. Answers the post's comments.
     */
    private JsonObject feedComment(Map<String, String> form) throws IOException {
        String postId = form.getOrDefault("post_id", "");
        String text = form.getOrDefault("comment", "");
        boolean found = false;
        for (Map.Entry<String, JsonElement> res : read("reviews.json").getAsJsonObject("reviews").entrySet()) {
            for (JsonElement r : res.getValue().getAsJsonArray()) {
                found |= r.getAsJsonObject().get("id").getAsString().equals(postId);
            }
        }
        if (!found || text.isBlank()) {
            return error(found ? "empty comment" : "no post " + postId);
        }
        JsonArray comments = feedComments.computeIfAbsent(postId, k -> new JsonArray());
        String clientId = form.getOrDefault("client_id", "");
        boolean repeated = false;
        for (JsonElement c : comments) {
            repeated |= c.getAsJsonObject().get("client_id").getAsString().equals(clientId);
        }
        if (!repeated) {
            JsonObject comment = new JsonObject();
            comment.addProperty("id", postId + "-c" + (comments.size() + 1));
            comment.addProperty("client_id", clientId);
            comment.addProperty("text", text);
            comments.add(comment);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("post_id", postId);
        answer.add("comments", comments.deepCopy());
        answer.addProperty("count", comments.size());
        return answer;
    }

    private JsonObject read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(new File(dataDir, name).toPath())).getAsJsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "failed");
        answer.addProperty("message", message);
        return answer;
    }

    private static void reply(HttpExchange exchange, int code, JsonElement answer) throws IOException {
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
