package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.time.temporal.ChronoUnit;

/**
 * Endpoints of the offer details screen and of booking an offer: the offer with the caller's
 * favourite flag, favourite on/off (table favorites {id, user_id, offer_id, type}) and the three
 * bookings (table bookings, see the fields in book()). A booking tells the offer's provider
 * through a notification row.
 */
final class OfferRoutes {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-uuuu").withResolverStyle(ResolverStyle.STRICT);

    private OfferRoutes() {
    }

    static void register(Backend backend) {
        Store store = backend.store;

        // Logged-out callers (token "Null") get the offer too, never as a favourite.
        backend.route("GET", "api/offers/{type}/{id}", request -> {
            JsonObject offer = offer(store, request.path("type"), request.path("id"));
            if (offer == null) {
                return Json.fail("Offer not found");
            }
            JsonObject item = offer.deepCopy();
            JsonObject user = backend.user(request);
            item.addProperty("is_favorite", user != null && favorite(store, user, offer) != null ? 1 : 0);
            return Json.with(Json.ok(), "offer", item);
        });

        backend.route("POST", "api/offers/add_favoris/", request -> {
            JsonObject user = backend.user(request);
            if (user == null) {
                return Json.fail("Please log in");
            }
            JsonObject offer = offer(store, request.field("type"), request.field("id_offer"));
            if (offer == null) {
                return Json.fail("Offer not found");
            }
            int status = request.intField("status", -1);
            JsonObject favorite = favorite(store, user, offer);
            if (status == 1) {
                if (favorite == null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("user_id", Json.num(user, "id", 0));
                    row.addProperty("offer_id", Json.num(offer, "id", 0));
                    row.addProperty("type", Json.num(offer, "type", 0));
                    store.insert("favorites", row);
                }
                return Json.ok("Added to your favourites");
            }
            if (status == 0) {
                if (favorite != null) {
                    store.remove("favorites", Json.num(favorite, "id", 0));
                }
                return Json.ok("Removed from your favourites");
            }
            return Json.fail("Unknown favourite status");
        });

        backend.route("POST", "api/book_offer/", request -> book(backend, request, 2));
        backend.route("POST", "api/book_restaurant/", request -> book(backend, request, 3));
        backend.route("POST", "api/book_teaHouse/", request -> book(backend, request, 4));
    }

    /** The offer of that type and id, or null (also for ids that are not numbers). */
    private static JsonObject offer(Store store, String type, String id) {
        try {
            JsonObject offer = store.find("offers", Integer.parseInt(id));
            return offer != null && String.valueOf(Json.num(offer, "type", 0)).equals(type) ? offer : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject favorite(Store store, JsonObject user, JsonObject offer) {
        int userId = Json.num(user, "id", 0);
        int offerId = Json.num(offer, "id", 0);
        return store.where("favorites", f -> Json.num(f, "user_id", -1) == userId && Json.num(f, "offer_id", -1) == offerId)
                .stream().findFirst().orElse(null);
    }

    private static LocalDate day(String text) {
        try {
            return text == null ? null : LocalDate.parse(text, DAY);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /**
     * Makes a pending booking of an offer of the given type from the HotelDetail JSON the app
     * sends: hotels need check_in < check_out, at least one adult and room, 0-4 children; the
     * others a check_in and at least one place. The price is the offer's discounted price per night
     * and room (plus price_children per child and night) for hotels, per place otherwise.
     */
    private static JsonObject book(Backend backend, Request request, int type) {
        Store store = backend.store;
        JsonObject user = backend.user(request);
        if (user == null) {
            return Json.fail("Please log in");
        }
        JsonObject detail;
        try {
            detail = request.json();
        } catch (RuntimeException e) {
            return Json.fail("Invalid booking");
        }
        JsonObject offer = offer(store, String.valueOf(type), String.valueOf(Json.num(detail, "id", 0)));
        if (offer == null) {
            return Json.fail("Offer not found");
        }
        LocalDate checkIn = day(Json.str(detail, "check_in"));
        if (checkIn == null) {
            return Json.fail("Please choose a date");
        }
        if (checkIn.isBefore(LocalDate.now())) {
            return Json.fail("The date has passed");
        }
        double unit = offer.has("price") ? offer.get("price").getAsDouble() : 0;
        unit = unit * (100 - Json.num(offer, "discount", 0)) / 100.0;
        JsonObject booking = new JsonObject();
        booking.addProperty("user_id", Json.num(user, "id", 0));
        booking.addProperty("offer_id", Json.num(offer, "id", 0));
        booking.addProperty("type", type);
        booking.addProperty("status", 0);
        booking.addProperty("date_reservation", LocalDate.now().format(DAY));
        booking.addProperty("check_in", checkIn.format(DAY));
        double price;
        if (type == 2) {
            LocalDate checkOut = day(Json.str(detail, "check_out"));
            int adults = Json.num(detail, "adults", 0);
            int children = Json.num(detail, "children", 0);
            int rooms = Json.num(detail, "rooms", 0);
            if (checkOut == null || !checkOut.isAfter(checkIn)) {
                return Json.fail("Please choose a check-out day after the check-in day");
            }
            if (adults < 1 || rooms < 1 || children < 0 || children > 4) {
                return Json.fail("Please check the guests and rooms");
            }
            long nights = ChronoUnit.DAYS.between(checkIn, checkOut);
            double childPrice = offer.has("price_children") ? offer.get("price_children").getAsDouble() : 0;
            price = nights * (unit * rooms + childPrice * children);
            booking.addProperty("check_out", checkOut.format(DAY));
            booking.addProperty("adults", adults);
            booking.addProperty("children", children);
            booking.add("children_ages", detail.has("children_ages") ? detail.get("children_ages") : new JsonArray());
            booking.addProperty("rooms", rooms);
        } else {
            int places = Json.num(detail, "nbr_places", 0);
            if (places < 1) {
                return Json.fail("Please choose the number of places");
            }
            price = unit * places;
            booking.addProperty("nb_places", places);
        }
        booking.addProperty("price", Math.round(price * 100) / 100.0);
        booking.addProperty("currency", Json.str(offer, "currency_name"));
        store.insert("bookings", booking);
        if (offer.has("provider_id")) {
            ListRoutes.notify(store, Json.num(offer, "provider_id", 0), "provider", "client_new_booking", "New booking",
                    Json.str(user, "first_name") + " " + Json.str(user, "last_name") + " booked " + Json.str(offer, "name")
                            + " for " + checkIn.format(DAY), Json.num(booking, "id", 0), user);
        }
        return Json.ok("Your booking has been sent. The provider will confirm it soon.");
    }
}
