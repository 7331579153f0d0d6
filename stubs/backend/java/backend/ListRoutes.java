package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Endpoints of the favourites, client bookings, tracking and notifications screens, and the push
 * token. Reads the favorites and bookings rows the offer endpoints make; owns the notifications
 * table: {id, user_id (recipient), section client|provider, title, body, date, type, opened 0 unread
 * or 2 read (the app reads 1 as unread too), id_booking, avatar, id_sender}.
 */
final class ListRoutes {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    static final int PAGE = 10;

    private ListRoutes() {
    }

    /** Adds a notification for a user; callers that change a booking's state use it. */
    static JsonObject notify(Store store, int userId, String section, String type, String title,
                             String body, int idBooking, JsonObject sender) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("section", section);
        row.addProperty("type", type);
        row.addProperty("title", title);
        row.addProperty("body", body);
        row.addProperty("date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm")));
        row.addProperty("opened", 0);
        row.addProperty("id_booking", idBooking);
        if (sender != null) {
            row.addProperty("id_sender", Json.num(sender, "id", 0));
            row.addProperty("avatar", Json.str(sender, "avatar"));
        }
        return store.insert("notifications", row);
    }

    static void register(Backend backend) {
        Store store = backend.store;

        backend.route("GET", "api/offers/favorites/", request -> {
            JsonObject user = backend.user(request);
            if (user == null) {
                return Json.fail("Please log in");
            }
            JsonArray offers = new JsonArray();
            for (JsonObject favorite : mine(store, "favorites", user)) {
                JsonObject offer = store.find("offers", Json.num(favorite, "offer_id", 0));
                if (offer != null) {
                    JsonObject item = offer.deepCopy();
                    item.addProperty("type", Json.num(offer, "type", Json.num(favorite, "type", 2)));
                    item.addProperty("is_favorite", 1);
                    if (!item.has("name_offer")) {
                        item.addProperty("name_offer", name(offer));
                    }
                    offers.add(item);
                }
            }
            return Json.with(Json.ok(), "offers", offers);
        });

        backend.route("GET", "api/hotel_bookings/", request -> {
            JsonObject user = backend.user(request);
            if (user == null) {
                return Json.fail("Please log in");
            }
            String which = request.field("type");
            if (!"upcoming".equals(which) && !"history".equals(which)) {
                return Json.fail("Unknown list: " + which);
            }
            boolean upcoming = "upcoming".equals(which);
            Comparator<JsonObject> byDay = Comparator.comparing(b -> day(Json.str(b, "check_in")));
            List<JsonObject> rows = mine(store, "bookings", user).stream()
                    .filter(b -> isUpcoming(b) == upcoming)
                    .sorted(upcoming ? byDay : byDay.reversed())
                    .collect(Collectors.toList());
            JsonArray bookings = new JsonArray();
            for (JsonObject booking : rows) {
                bookings.add(reservation(store, booking));
            }
            return Json.with(Json.ok(), "bookings", bookings);
        });

        backend.route("DELETE", "api/cancel_booking/{type}/{id}", request -> {
            JsonObject user = backend.user(request);
            if (user == null) {
                return Json.fail("Please log in");
            }
            JsonObject booking = store.find("bookings", Integer.parseInt(request.path("id")));
            if (booking == null || Json.num(booking, "user_id", 0) != Json.num(user, "id", -1)
                    || !request.path("type").equals(String.valueOf(Json.num(booking, "type", 2)))) {
                return Json.fail("Booking not found");
            }
            if (Json.num(booking, "status", 0) != 0) {
                return Json.fail("Only pending bookings can be cancelled");
            }
            booking.addProperty("status", 3);
            JsonObject offer = store.find("offers", Json.num(booking, "offer_id", 0));
            if (offer != null && offer.has("provider_id")) {
                notify(store, Json.num(offer, "provider_id", 0), "provider", "client_cancel_booking",
                        "Booking cancelled", Json.str(user, "first_name") + " " + Json.str(user, "last_name")
                                + " cancelled the booking of " + name(offer), Json.num(booking, "id", 0), user);
            }
            return Json.ok("Your booking has been cancelled");
        });

        // The steps follow the booking's state: received once made, confirmed once accepted,
        // begun once accepted and its first day has come.
        backend.route("GET", "api/tracking/", request -> {
            JsonObject user = backend.user(request);
            if (user == null) {
                return Json.fail("Please log in");
            }
            JsonObject booking = store.find("bookings", request.intField("id", 0));
            if (booking == null || Json.num(booking, "user_id", 0) != Json.num(user, "id", -1)) {
                return Json.fail("Booking not found");
            }
            int id = Json.num(booking, "id", 0);
            boolean confirmed = Json.num(booking, "status", 0) == 1;
            LocalDate checkIn = day(Json.str(booking, "check_in"));
            JsonObject tracking = new JsonObject();
            tracking.addProperty("id", id);
            tracking.addProperty("code_commande", String.format("SB-%06d", id));
            tracking.addProperty("price", (int) Math.round(price(booking)));
            tracking.addProperty("received", 1);
            tracking.addProperty("date_received", iso(Json.str(booking, "date_reservation")));
            tracking.addProperty("confirmed", confirmed ? 1 : 0);
            if (confirmed) {
                String when = Json.str(booking, "date_confirmed");
                tracking.addProperty("date_confirmed", iso(when != null ? when : Json.str(booking, "date_reservation")));
            }
            tracking.addProperty("begin", confirmed && !checkIn.isAfter(LocalDate.now()) ? 1 : 0);
            return Json.with(Json.ok(), "tracking", tracking);
        });

        backend.route("GET", "api/notifications_hotels/", request -> notifications(backend, request, "client"));
        backend.route("GET", "api/notifications_hotels_service_provider/", request -> notifications(backend, request, "provider"));

        backend.route("POST", "api/read_notification/", request -> {
            JsonObject user = backend.user(request);
            if (user == null) {
                return Json.fail("Please log in");
            }
            JsonObject row = store.find("notifications", request.intField("id_notification", 0));
            if (row == null || Json.num(row, "user_id", 0) != Json.num(user, "id", -1)) {
                return Json.fail("Notification not found");
            }
            row.addProperty("opened", 2);
            return Json.ok();
        });

        backend.route("POST", "api/firebase_token/", request -> {
            JsonObject user = backend.user(request);
            if (user == null) {
                return Json.fail("Please log in");
            }
            String token = request.field("firebaseToken");
            if (token == null || token.isEmpty()) {
                return Json.fail("Missing token");
            }
            user.addProperty("fcm_token", token);
            return Json.ok();
        });
    }

    /** One page (offset = page index) of the user's notifications of a section, newest first. */
    private static Object notifications(Backend backend, Request request, String section) {
        JsonObject user = backend.user(request);
        if (user == null) {
            return Json.fail("Please log in");
        }
        int id = Json.num(user, "id", -1);
        if (request.intField("id_client", id) != id) {
            return Json.fail("These notifications belong to another account");
        }
        if ("provider".equals(section) && Json.num(user, "isProvider", 0) != 1) {
            return Json.fail("This account is not a service provider");
        }
        int page = Math.max(0, request.intField("offset", 0));
        JsonArray out = new JsonArray();
        mine(backend.store, "notifications", user).stream()
                .filter(n -> section.equals(Json.str(n, "section")))
                .sorted(Comparator.comparingInt((JsonObject n) -> Json.num(n, "id", 0)).reversed())
                .skip((long) page * PAGE).limit(PAGE)
                .forEach(n -> {
                    JsonObject item = n.deepCopy();
                    item.addProperty("id_receiver", id);
                    out.add(item);
                });
        return Json.with(Json.ok(), "notifications", out);
    }

    private static List<JsonObject> mine(Store store, String table, JsonObject user) {
        int id = Json.num(user, "id", -1);
        return store.where(table, row -> Json.num(row, "user_id", 0) == id);
    }

    /** Pending or accepted, and not yet over; refused, cancelled and past bookings are history. */
    private static boolean isUpcoming(JsonObject booking) {
        int status = Json.num(booking, "status", 0);
        String last = Json.str(booking, "check_out") != null ? Json.str(booking, "check_out") : Json.str(booking, "check_in");
        return (status == 0 || status == 1) && !day(last).isBefore(LocalDate.now());
    }

    private static JsonObject reservation(Store store, JsonObject booking) {
        JsonObject offer = store.find("offers", Json.num(booking, "offer_id", 0));
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "status", "date_reservation", "check_in", "check_out", "adults",
                "children", "rooms", "nb_places", "currency", "type"}) {
            if (booking.has(key)) {
                item.add(key, booking.get(key));
            }
        }
        item.addProperty("price", price(booking));
        item.addProperty("date", Json.str(booking, "check_in"));
        if (offer != null) {
            item.addProperty("name_offer", name(offer));
            item.addProperty("image", Json.str(offer, "avatar"));
            if (!item.has("currency")) {
                item.addProperty("currency", Json.str(offer, "currency_name"));
            }
        }
        return item;
    }

    private static String name(JsonObject offer) {
        for (String key : new String[]{"name_offer", "title", "name", "name_restaurant"}) {
            if (Json.str(offer, key) != null) {
                return Json.str(offer, key);
            }
        }
        return "";
    }

    private static double price(JsonObject booking) {
        String price = Json.str(booking, "price");
        return price == null || price.isEmpty() ? 0 : Double.parseDouble(price);
    }

    private static LocalDate day(String date) {
        try {
            return LocalDate.parse(date, DAY);
        } catch (DateTimeParseException | NullPointerException e) {
            return LocalDate.MIN;
        }
    }

    private static String iso(String date) {
        LocalDate day = day(date);
        return day.equals(LocalDate.MIN) ? null : day.atStartOfDay().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
    }
}
