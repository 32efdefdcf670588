// Stand-in for the app's server and the weather service (neither can be had here): a small HTTP
// server on 127.0.0.1 serving every BronxApiService endpoint the app calls (paths under /, and the
// same under /dev/ for the DEV environment), the weather service's "weather" and "forecast" under
// /data/2.5/, files under files/, and a store listing page under store/apps/details (its address is
// the system property store.page.url that the update check reads). It works on the seed data of
// stubs/seed.json (kept in memory):
// logins check credentials and hand out tokens that later calls must send raw in Authorization,
// lists page, changes are stored, SMS codes are issued (otpFor gives a test the code) and checked.
// Start: StubServer.start() (free port) or start(port), or main [port]; it sets the system property
// stub.server.port, which stubs/settings.properties puts in the base URLs.
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public final class StubServer {

    private final HttpServer http;
    private final JsonObject db;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Set<String> verifiedPhones = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final Random random = new Random();

    private StubServer(int port) throws IOException {
        String seed = System.getProperty("stub.seed", "stubs/seed.json");
        db = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement order : db.getAsJsonArray("orders")) totals(order.getAsJsonObject());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        System.setProperty("stub.server.port", String.valueOf(port()));
        System.setProperty("store.page.url", baseUrl() + "store/apps/details");
    }

    public static StubServer start() throws IOException { return new StubServer(0); }

    public static StubServer start(int port) throws IOException { return new StubServer(port); }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stub server on " + server.baseUrl());
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); }

    /** The SMS code last issued for a phone and not yet used, or null. */
    public synchronized String otpFor(String phone) { return otps.get(phone); }

    /** The server's live data: the seed with every change made since the start. */
    public synchronized JsonObject data() { return db.deepCopy(); }

    /** Every request so far as "PROD|DEV METHOD path". */
    public synchronized List<String> requests() { return new ArrayList<>(requests); }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            boolean dev = path.startsWith("/dev/");
            path = path.substring(dev ? 5 : 1);
            byte[] body = readAll(ex.getRequestBody());
            String base = baseUrl() + (dev ? "dev/" : "");
            synchronized (this) {
                requests.add((dev ? "DEV " : "PROD ") + ex.getRequestMethod() + " " + path);
                if (path.startsWith("files/")) {
                    byte[] file = file(path.substring(6));
                    send(ex, file == null ? 404 : 200, path.endsWith(".pdf") ? "application/pdf" : "image/png", file == null ? new byte[0] : file);
                } else if (path.startsWith("data/2.5/")) {
                    JsonObject reply = weather(path.substring(9), parseForm(ex.getRequestURI().getRawQuery()));
                    int code = reply.has("cod") ? reply.get("cod").getAsInt() : 200;
                    send(ex, code, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
                } else if (path.equals("store/apps/details")) {
                    send(ex, 200, "text/html", storePage().getBytes(StandardCharsets.UTF_8));
                } else if (path.startsWith("api/")) {
                    api(ex, path.substring(4), body, base);
                } else {
                    send(ex, 404, "application/json", fail("Not found").toString().getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", fail(String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void api(HttpExchange ex, String path, byte[] body, String base) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> form = new HashMap<>();
        Map<String, List<byte[]>> uploads = new HashMap<>();
        JsonObject reply;
        int code = 200;
        if (path.equals("supplier/login") || path.equals("farmer/login")) {
            JsonObject req = new Gson().fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            reply = login(req, path.startsWith("farmer") ? "phone" : "username");
        } else {
            if (type.startsWith("multipart/form-data")) parseMultipart(body, type, form, uploads);
            else form = parseForm(new String(body, StandardCharsets.UTF_8));
            JsonObject me = tokens.get(ex.getRequestHeaders().getFirst("Authorization"));
            if (me == null) {
                code = 401;
                reply = fail("Invalid token");
            } else {
                reply = supplier(path.replaceFirst("^supplier/", ""), form, uploads, me);
            }
        }
        send(ex, code, "application/json", absolute(reply, base).toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A store-like listing page whose "Current Version" is the system property stub.store.version (default 1.0.4, the app's own). */
    private String storePage() {
        return "<html><body><div><div>Current Version</div><span>" + System.getProperty("stub.store.version", "1.0.4")
                + "</span></div></body></html>";
    }

    // ---- the app's API ----

    private JsonObject login(JsonObject req, String by) {
        for (JsonElement e : db.getAsJsonArray("accounts")) {
            JsonObject account = e.getAsJsonObject();
            String login = text(req, by);
            boolean known = login != null && (login.equals(text(account, by)) || login.equals(text(account, "phone")));
            if (known && text(account, "password").equals(text(req, "password"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, account);
                if (text(req, "player_id") != null) playerIds(account).add(req.get("player_id"));
                JsonObject reply = ok("Login successfully", user(account));
                reply.addProperty("token", token);
                return reply;
            }
        }
        return fail("Incorrect username or password");
    }

    private JsonObject supplier(String path, Map<String, String> form, Map<String, List<byte[]>> uploads, JsonObject me) {
        boolean supplier = !me.has("public");
        int myId = me.get("id").getAsInt();
        switch (path) {
            case "news": return page("news", form, me, o -> true);
            case "health-post": return page("health", form, me, o -> true);
            case "banner": return page("banners", form, me, o -> true);
            case "health-post-category": return page("health_categories", form, me, o -> true);
            case "commodity": return page("commodities", form, me, o -> true);
            case "product-category": return page("categories", form, me, o -> true);
            case "news-detail": case "health-post-detail": {
                JsonObject item = find(path.startsWith("news") ? "news" : "health", form.get("id"));
                if (item == null || item.get("status").getAsInt() != 1) return fail("Post not found");
                JsonArray data = new JsonArray();
                data.add(out(item, me));
                return ok("Success", data);
            }
            case "news/like": case "news/unlike": case "health-post/like": case "health-post/unlike": {
                JsonObject item = find(path.startsWith("news") ? "news" : "health", form.get(path.startsWith("news") ? "news_id" : "post_id"));
                if (item == null) return fail("Post not found");
                JsonArray likedBy = likedBy(item);
                boolean like = path.endsWith("/like");
                if (like != likedBy.contains(me.get("id"))) {
                    if (like) likedBy.add(me.get("id")); else likedBy.remove(me.get("id"));
                    item.addProperty("total_like", item.get("total_like").getAsInt() + (like ? 1 : -1));
                    item.addProperty("updated_at", now());
                }
                return ok(like ? "Liked" : "Unliked", out(item, me));
            }
            case "tracking-view": {
                JsonObject item = find("3".equals(form.get("type")) ? "health" : "news", form.get("id"));
                if (item == null) return fail("Post not found");
                item.addProperty("total_view", item.get("total_view").getAsInt() + 1);
                return ok("Viewed", null);
            }
            case "forget-password": {
                if (account("phone", form.get("phone")) == null) return fail("This phone number is not registered");
                return sendCode(form.get("phone"));
            }
            case "request-otp-code": {
                String newPhone = form.get("new_phone");
                return sendCode(newPhone == null || newPhone.isEmpty() ? form.get("phone") : newPhone);
            }
            case "verify-otp-code": {
                String phone = form.get("phone");
                if (phone == null || !otps.containsKey(phone) || !otps.get(phone).equals(form.get("verification_codes")))
                    return fail("Invalid verification code");
                otps.remove(phone);
                verifiedPhones.add(phone);
                return ok("Verified", null);
            }
            case "update-password": {
                JsonObject account = account("phone", form.get("phone"));
                if (account == null || !verifiedPhones.contains(form.get("phone"))) return fail("The phone number is not verified");
                String error = setPassword(account, form);
                if (error != null) return fail(error);
                verifiedPhones.remove(form.get("phone"));
                return ok("Password updated", null);
            }
        }
        if (!supplier) return fail("A supplier sign-in is required");
        switch (path) {
            case "product-list": return page("products", form, me, o -> o.get("supplier").getAsInt() == myId);
            case "purchase/history": {
                int status = form.containsKey("purchase_status") ? Integer.parseInt(form.get("purchase_status")) : 0;
                return page("orders", form, me, o -> o.get("supplier").getAsInt() == myId
                        && (status <= 0 || o.get("purchase_status").getAsInt() == status));
            }
            case "count-pending-transaction": {
                int total = 0;
                for (JsonElement e : db.getAsJsonArray("orders")) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.get("supplier").getAsInt() == myId && o.get("purchase_status").getAsInt() == 1) total++;
                }
                JsonObject data = new JsonObject();
                data.addProperty("total_pending", total);
                return ok("Success", data);
            }
            case "purchase/update": return updateOrder(form, myId);
            case "delete-product": {
                JsonObject product = find("products", form.get("id"));
                if (product == null || product.get("supplier").getAsInt() != myId || product.get("status").getAsInt() != 1)
                    return fail("Product not found");
                product.addProperty("status", 0);
                product.addProperty("updated_at", now());
                return ok("Product deleted", null);
            }
            case "create-product": return saveProduct(form, uploads, me);
            case "verify-password":
                return text(me, "password").equals(form.get("password")) ? ok("Correct password", null) : fail("Wrong password");
            case "check-supplier-by-phone": {
                String phone = form.get("phone");
                if (phone == null || phone.isEmpty()) return fail("Phone number is required");
                JsonObject owner = account("phone", phone);
                if (owner != null) return fail(owner == me ? "This is already your phone number" : "This phone number is already used");
                return sendCode(phone);
            }
            case "update": return updateSupplier(form, me);
            case "remove-player-id":
                playerIds(me).remove(new JsonPrimitive(String.valueOf(form.get("player_id"))));
                return ok("Player id removed", null);
            default: return fail("Unknown endpoint " + path);
        }
    }

    private JsonObject updateSupplier(Map<String, String> form, JsonObject me) {
        String phone = form.get("phone");
        if (phone != null && !phone.equals(text(me, "phone"))) {
            if (account("phone", phone) != null) return fail("This phone number is already used");
            if (!verifiedPhones.remove(phone)) return fail("The phone number is not verified");
            me.addProperty("phone", phone);
        }
        if (form.containsKey("password")) {
            String error = setPassword(me, form);
            if (error != null) return fail(error);
        }
        if (form.containsKey("gender")) {
            if (!form.get("gender").matches("[mf]")) return fail("Gender must be m or f");
            me.addProperty("gender", form.get("gender"));
        }
        if (form.containsKey("year_of_birth")) {
            if (!form.get("year_of_birth").matches("(19|20)\\d\\d")) return fail("Invalid year of birth");
            me.addProperty("year_of_birth", form.get("year_of_birth"));
        }
        if (form.containsKey("feature_image")) {
            String key = "supplier-" + me.get("id") + "-" + random.nextInt(1_000_000) + ".jpg";
            files.put(key, Base64.getMimeDecoder().decode(form.get("feature_image")));
            me.addProperty("picture", "files/" + key);
        }
        return ok("Profile updated", user(me));
    }

    private String setPassword(JsonObject account, Map<String, String> form) {
        String password = form.get("password");
        if (password == null || password.length() < 6) return "The password needs at least 6 characters";
        if (!password.equals(form.get("conf_password"))) return "The passwords do not match";
        account.addProperty("password", password);
        return null;
    }

    private JsonObject sendCode(String phone) {
        if (phone == null || phone.isEmpty()) return fail("Phone number is required");
        otps.put(phone, String.format("%04d", random.nextInt(10000)));
        return ok("A verification code was sent to " + phone, null);
    }

    private JsonObject updateOrder(Map<String, String> form, int myId) {
        JsonObject order = find("orders", form.get("id"));
        if (order == null || order.get("supplier").getAsInt() != myId) return fail("Order not found");
        if (order.get("purchase_status").getAsInt() != 1) return fail("This order was already processed");
        int status = Integer.parseInt(String.valueOf(form.get("purchase_status")));
        if (status != 2 && status != 3) return fail("Invalid purchase status");
        if (status == 2 && form.containsKey("purchase_detail")) {
            JsonObject detail = new Gson().fromJson(form.get("purchase_detail"), JsonObject.class);
            if (detail.has("vat") && !detail.get("vat").isJsonNull()) order.add("vat", detail.get("vat"));
            if (detail.has("delivery_fee") && !detail.get("delivery_fee").isJsonNull())
                order.addProperty("delivery_fee", detail.get("delivery_fee").getAsInt());
            if (detail.has("products") && detail.get("products").isJsonArray()) order.add("products", detail.get("products"));
        }
        if (status == 2 && form.containsKey("delivery")) {
            JsonObject info = new Gson().fromJson(form.get("delivery"), JsonObject.class);
            JsonObject delivery = new JsonObject();
            // only the details the app sent (it leaves out the ones it has not)
            for (String key : new String[]{"name", "phone", "address", "note"}) if (info.has(key)) delivery.add(key, info.get(key));
            if (info.has("lat")) delivery.add("latitude", info.get("lat"));
            if (info.has("long")) delivery.add("longitude", info.get("long"));
            order.add("delivery", delivery);
        }
        order.addProperty("purchase_status", status);
        order.addProperty("updated_at", now());
        totals(order);
        return ok(status == 2 ? "Order approved" : "Order rejected", out(order, null));
    }

    private JsonObject saveProduct(Map<String, String> form, Map<String, List<byte[]>> uploads, JsonObject me) {
        String name = form.get("name"), price = form.get("unit_price"), category = form.get("product_category_id");
        if (name == null || name.trim().isEmpty()) return fail("The product name is required");
        if (price == null || !price.matches("\\d+(\\.\\d+)?")) return fail("The unit price is invalid");
        if (category == null || find("categories", category) == null) return fail("The category is invalid");
        JsonObject product;
        if (form.containsKey("id")) {
            product = find("products", form.get("id"));
            if (product == null || product.get("supplier").getAsInt() != me.get("id").getAsInt()) return fail("Product not found");
        } else {
            if (!uploads.containsKey("feature_image")) return fail("The feature image is required");
            product = new JsonObject();
            int id = 0;
            for (JsonElement e : db.getAsJsonArray("products")) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
            product.addProperty("id", id + 1);
            product.add("supplier", me.get("id"));
            product.add("barcode", JsonNull.INSTANCE);
            product.add("picture", JsonNull.INSTANCE);
            product.add("galleries", new JsonObject());
            JsonObject info = new JsonObject();
            info.add("id", me.get("id"));
            info.add("name", me.has("company") && me.get("company").isJsonObject() ? me.getAsJsonObject("company").get("name") : me.get("name"));
            product.add("supplier_info", info);
            product.addProperty("created_date", now());
            product.addProperty("status", 1);
            db.getAsJsonArray("products").add(product);
        }
        product.addProperty("name", name);
        product.addProperty("product_id", form.getOrDefault("product_id", ""));
        product.addProperty("sku", form.getOrDefault("sku", ""));
        product.addProperty("unit_price", Double.parseDouble(price));
        product.addProperty("description", form.getOrDefault("description", ""));
        product.addProperty("category", Integer.parseInt(category));
        JsonObject galleries = product.getAsJsonObject("galleries");
        if (form.containsKey("deleted_galleries"))
            for (JsonElement key : new Gson().fromJson(form.get("deleted_galleries"), JsonArray.class)) galleries.remove(key.getAsString());
        String prefix = "prod-" + product.get("id") + "-" + random.nextInt(1_000_000);
        if (uploads.containsKey("feature_image")) {
            files.put(prefix + ".jpg", uploads.get("feature_image").get(0));
            product.addProperty("picture", "files/" + prefix + ".jpg");
        }
        int n = 0;
        for (byte[] image : uploads.getOrDefault("galleries[]", new ArrayList<>())) {
            String key = prefix + "-" + (++n);
            files.put(key + ".jpg", image);
            galleries.addProperty(key, "files/" + key + ".jpg");
        }
        product.addProperty("updated_at", now());
        return ok(form.containsKey("id") ? "Product updated" : "Product created", out(product, me));
    }

    /** One page of a collection: the items passing the filter (and changed after last_update). */
    private JsonObject page(String collection, Map<String, String> form, JsonObject me, Predicate<JsonObject> filter) {
        int perPage = Math.max(1, number(form.get("per_page"), 20));
        int page = Math.max(1, number(form.get("page"), 1));
        String since = form.getOrDefault("last_update", "");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (filter.test(o) && (since.isEmpty() || text(o, "updated_at").compareTo(since) > 0)) items.add(o);
        }
        if (collection.equals("orders")) items.sort((a, b) -> text(b, "purchase_date").compareTo(text(a, "purchase_date")));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(items.size(), page * perPage); i++) data.add(out(items.get(i), me));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current_page", page);
        pagination.addProperty("total_pages", Math.max(1, (items.size() + perPage - 1) / perPage));
        pagination.addProperty("count", data.size());
        pagination.addProperty("per_page", perPage);
        pagination.addProperty("total", items.size());
        JsonObject reply = ok("Success", data);
        reply.add("pagination", pagination);
        return reply;
    }

    // ---- the weather service ----

    private JsonObject weather(String what, Map<String, String> query) {
        JsonObject w = db.getAsJsonObject("weather");
        JsonObject reply = new JsonObject();
        // Only appid, lat and lon are read from the query. The weather service's units, lang and
        // cnt parameters are ignored, so temperatures come back in whatever unit the seed holds
        // and descriptions in the seed's own language.
        if (!text(w, "api_key").equals(query.get("appid"))) {
            reply.addProperty("cod", 401);
            reply.addProperty("message", "Invalid API key");
            return reply;
        }
        // The weather service also finds a place by other keys such as q, zip or id. Here only a
        // lat and lon pair is accepted, and anything else gets this 400 reply.
        if (!query.containsKey("lat") || !query.containsKey("lon")) {
            reply.addProperty("cod", 400);
            reply.addProperty("message", "Nothing to geocode");
            return reply;
        }
        JsonObject coord = new JsonObject();
        coord.addProperty("lat", Double.parseDouble(query.get("lat")));
        coord.addProperty("lon", Double.parseDouble(query.get("lon")));
        long now = System.currentTimeMillis() / 1000;
        if (what.equals("weather")) {
            reply = slot(now, w);
            reply.add("coord", coord);
            // The place name is the seed's fixed one whatever the coordinates, whereas the weather
            // service names the place it finds near them. This reply also leaves out the wind,
            // clouds, sys, visibility and timezone members that the service's current-weather
            // reply carries.
            reply.add("name", w.get("name"));
            reply.addProperty("cod", 200);
        } else if (what.equals("forecast")) {
            JsonArray list = new JsonArray();
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            // Always 40 three-hour slots starting at the next multiple of 10800 seconds. For
            // example, now = 10000 gives a first t of (0 + 1) × 10800 = 10800. Because the cnt
            // parameter is never read, a client cannot shorten the list as it can with the weather
            // service.
            for (long t = (now / 10800 + 1) * 10800, i = 0; i < 40; i++, t += 10800) {
                JsonObject slot = slot(t, w);
                slot.addProperty("dt_txt", utc.format(new Date(t * 1000)));
                list.add(slot);
            }
            JsonObject city = new JsonObject();
            // city holds only name and coord here, while the weather service's forecast city also
            // carries country, population, timezone, sunrise and sunset.
            city.add("name", w.get("name"));
            city.add("coord", coord);
            reply.addProperty("cod", "200");
            reply.addProperty("cnt", list.size());
            reply.add("list", list);
            reply.add("city", city);
        } else {
            reply.addProperty("cod", 404);
            reply.addProperty("message", "Not found");
        }
        return reply;
    }

    /** The weather at a time: the seed's day entry for that date; temperature peaks at 14:00. */
    private JsonObject slot(long time, JsonObject w) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(time * 1000);
        long dayIndex = localDay(time) - localDay(System.currentTimeMillis() / 1000);
        JsonArray days = w.getAsJsonArray("days");
        // The conditions come from the seed's day entries rather than from forecast data, and they
        // repeat by local calendar day counted from today. With 3 entries, today uses entry 0, the
        // day after tomorrow entry 2 and the day after that entry 0 again. floorMod keeps past
        // days in range as well, so yesterday maps to entry 2.
        JsonObject day = days.get((int) Math.floorMod(dayIndex, (long) days.size())).getAsJsonObject();
        int hour = at.get(Calendar.HOUR_OF_DAY);
        double min = day.get("temp_min").getAsDouble(), max = day.get("temp_max").getAsDouble();
        // The temperature is made up rather than measured. It climbs linearly from temp_min at
        // 5:00 to temp_max at 14:00 and falls back to temp_min at 23:00, in the JVM's default time
        // zone, and it stays at temp_min outside that span. For example, min 20 and max 30 at
        // 11:00 gives 20 + 10 × (1 − 3/9) = 26.67.
        double temp = Math.round((min + (max - min) * Math.max(0, 1 - Math.abs(hour - 14) / 9.0)) * 100) / 100.0;
        JsonObject main = new JsonObject();
        main.addProperty("temp", temp);
        // feels_like simply repeats temp, whereas the weather service reports its own apparent
        // temperature.
        main.addProperty("feels_like", temp);
        main.addProperty("temp_min", min);
        main.addProperty("temp_max", max);
        main.add("pressure", day.get("pressure"));
        main.add("humidity", day.get("humidity"));
        JsonObject condition = new JsonObject();
        condition.add("id", day.get("id"));
        condition.add("main", day.get("main"));
        condition.add("description", day.get("description"));
        // The day or night icon suffix follows a fixed 6:00 to 18:00 window in the JVM's default
        // time zone, not sunrise and sunset at the given coordinates as the weather service's
        // icons do.
        condition.addProperty("icon", text(day, "icon") + (hour >= 6 && hour < 18 ? "d" : "n"));
        JsonArray weather = new JsonArray();
        weather.add(condition);
        JsonObject slot = new JsonObject();
        slot.addProperty("dt", time);
        slot.add("main", main);
        slot.add("weather", weather);
        return slot;
    }

    private static long localDay(long time) {
        return Math.floorDiv(time * 1000 + java.util.TimeZone.getDefault().getOffset(time * 1000), 86_400_000L);
    }

    // ---- data helpers ----

    private JsonObject find(String collection, String id) {
        for (JsonElement e : db.getAsJsonArray(collection))
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject account(String key, String value) {
        for (JsonElement e : db.getAsJsonArray("accounts"))
            if (value != null && value.equals(text(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    /**
     * An item as the app reads it: without the server's own fields, with is_liked for this reader,
     * and without null members (Gson cannot read a JSON null into a JsonObject or JsonArray field).
     */
    private JsonObject out(JsonObject item, JsonObject me) {
        JsonObject o = item.deepCopy();
        o.entrySet().removeIf(m -> m.getValue().isJsonNull());
        o.remove("supplier");
        o.remove("liked_by");
        if (o.has("total_like")) o.addProperty("is_liked", me != null && likedBy(item).contains(me.get("id")) ? 1 : 0);
        return o;
    }

    private JsonObject user(JsonObject account) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "name", "picture", "phone", "email", "gender", "year_of_birth", "company", "supplier_id"})
            o.add(key, account.has(key) ? account.get(key) : JsonNull.INSTANCE);
        return o.deepCopy();
    }

    private static JsonArray likedBy(JsonObject item) {
        if (!item.has("liked_by")) item.add("liked_by", new JsonArray());
        return item.getAsJsonArray("liked_by");
    }

    private static JsonArray playerIds(JsonObject account) {
        if (!account.has("player_ids")) account.add("player_ids", new JsonArray());
        return account.getAsJsonArray("player_ids");
    }

    private static void totals(JsonObject order) {
        int subTotal = 0;
        for (JsonElement e : order.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            subTotal += (int) Math.round(p.get("quantity").getAsDouble() * p.get("unit_price").getAsDouble());
        }
        order.addProperty("sub_total", subTotal);
        order.addProperty("total_amount", subTotal + (int) Math.round(Double.parseDouble(text(order, "vat")))
                + order.get("delivery_fee").getAsInt() - order.get("total_discount").getAsInt());
    }

    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(absolute(m.getValue(), base));
        else if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, absolute(e.getAsJsonArray().get(i), base));
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("files/")) return new JsonPrimitive(base + e.getAsString());
        return e;
    }

    private static String text(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static int number(String s, int otherwise) {
        try { return Integer.parseInt(s); } catch (Exception e) { return otherwise; }
    }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    private static JsonObject ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("message", message);
        return o;
    }

    // ---- files: uploads as sent, otherwise a generated one-page PDF or a plain image ----

    private byte[] file(String name) throws IOException {
        if (files.containsKey(name)) return files.get(name);
        if (name.endsWith(".pdf")) {
            String title = name.replaceAll("[()\\\\]", "");
            String content = "BT /F1 14 Tf 20 100 Td (" + title + ") Tj ET";
            String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                    "<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 200]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                    "<</Length " + content.length() + ">>\nstream\n" + content + "\nendstream",
                    "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
            for (int i = 0; i < objects.length; i++) {
                xref.append(String.format("%010d 00000 n \n", pdf.length()));
                pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
            }
            int start = pdf.length();
            pdf.append(xref).append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
            return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
        }
        if (!name.matches(".*\\.(png|jpg)")) return null;
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.75f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- request parsing ----

    private static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> form = new HashMap<>();
        if (text == null || text.isEmpty()) return form;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private static void parseMultipart(byte[] body, String type, Map<String, String> form, Map<String, List<byte[]>> uploads) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String name = headers.replaceAll("(?s)^.*?[; ]name=\"([^\"]*)\".*$", "$1");
            byte[] value = part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) uploads.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            else form.put(name, new String(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + (type.endsWith("json") ? "; charset=utf-8" : ""));
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
