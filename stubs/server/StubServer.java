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
        if (method.equals("GET") && path.startsWith("static/") && !path.contains("..")) {
            File file = new File(dataDir, path);
            return file.isFile() ? JsonParser.parseString(Files.readString(file.toPath())) : null;
        }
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
            case "POST v2/o2cart/cart":
                return savedCart(JsonParser.parseString(body).getAsJsonObject());
            case "POST v2/zpay/cart":
                return zpayCart(JsonParser.parseString(body).getAsJsonObject());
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
            default:
                return null;
        }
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
     * each with its customisation groups and their options (ids made from the dish's id and their places), the dishes
     * it recommends, and the veg filter's hint when it has both veg and other dishes. An unknown restaurant fails.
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
        return answer;
    }

    /**
     * A restaurant's cart from the post body (res_id and items with item_id, quantity and an optional instruction):
     * each line's name and price from restaurants.json, its total from the quantity, then the subtotal, taxes at the
     * restaurant's rate, its delivery fee and the total (less a valid promo_code's discount), with the restaurant's
     * header. Lines with a quantity of 0 are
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
        answer.add("cart_header", cartHeader(restaurant));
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

    /** A cart's restaurant header: its name and locality, also as the header row of a full page cart. */
    private static JsonObject cartHeader(JsonObject restaurant) {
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
        JsonArray methods = data.getAsJsonArray("payment_methods");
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
        return answer;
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

    /** {"type": type, "data": data}, as actions and snippets come. */
    private static JsonObject action(String type, JsonObject data) {
        JsonObject action = new JsonObject();
        action.addProperty("type", type);
        action.add("data", data);
        return action;
    }

    private JsonObject events(JsonObject request) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.addProperty("received", request.has("events") ? request.getAsJsonArray("events").size() : 0);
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
