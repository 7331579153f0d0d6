package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Service-provider side: the provider's offers (hotel, restaurant, teahouse) in the shared offers
 * table (type, provider_id = the caller), their images, the bookings clients made on them, and the
 * dashboard counts. Tables: offers, bookings (read and answered here), notifications (a row for
 * the client on every answer), room_types (seed), currencies (seed of the search area), offer_media
 * (made here: {id, user_id, filename, index, data (base64 bytes), offer_id (0 while unattached)}).
 */
final class ProviderRoutes {
    /** Where an uploaded image is served from, relative to the media host; the app prepends it. */
    static final String MEDIA_URL = "/images/offers/media/";
    private static final DateTimeFormatter SENT = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter KEPT = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final int SLOTS = 8;
    private static final String[] TYPE_NAMES = {"", "", "hotel", "restaurant", "teahouse"};

    private ProviderRoutes() {
    }

    static void register(Backend backend) {
        Store store = backend.store;

        backend.route("GET", "provider/services_stats/", request -> {
            JsonObject provider = provider(backend, request);
            if (provider == null) {
                return Json.fail("Log in with a service provider account");
            }
            List<JsonObject> bookings = bookingsOf(store, provider);
            JsonObject stats = new JsonObject();
            stats.addProperty("total_bookings", bookings.size());
            stats.addProperty("new_bookings", bookings.stream().filter(b -> Json.num(b, "status", 0) == 0).count());
            stats.addProperty("total_offers", offersOf(store, provider).size());
            return Json.with(Json.ok(), "stats", stats);
        });

        backend.route("GET", "provider/hotel_bookings/", request -> {
            JsonObject provider = provider(backend, request);
            if (provider == null) {
                return Json.fail("Log in with a service provider account");
            }
            boolean pending = !"history".equals(request.field("status"));
            JsonArray out = new JsonArray();
            bookingsOf(store, provider).stream()
                    .filter(b -> (Json.num(b, "status", 0) == 0) == pending)
                    .sorted((a, b) -> Json.num(b, "id", 0) - Json.num(a, "id", 0))
                    .forEach(b -> out.add(reservation(store, b)));
            return Json.with(Json.ok(), "bookings", out);
        });

        backend.route("POST", "provider/accept_booking_hotels/", request -> {
            JsonObject provider = provider(backend, request);
            if (provider == null) {
                return Json.fail("Log in with a service provider account");
            }
            JsonObject booking = store.find("bookings", request.intField("id", -1));
            JsonObject offer = booking == null ? null : store.find("offers", Json.num(booking, "offer_id", 0));
            if (!owns(provider, offer)) {
                return Json.fail("This booking is not on one of your offers");
            }
            if (Json.num(booking, "status", 0) != 0) {
                return Json.fail("This booking has already been answered or cancelled");
            }
            boolean accept = "true".equalsIgnoreCase(request.field("accept"));
            booking.addProperty("status", accept ? 1 : 2);
            booking.addProperty("date_confirmed", LocalDate.now().format(OfferRoutes.DAY));
            String name = offerName(offer);
            ListRoutes.notify(store, Json.num(booking, "user_id", 0), "client",
                    accept ? "provider_accept_booking_cl" : "provider_decline_booking_cl",
                    accept ? "Booking accepted" : "Booking declined",
                    (accept ? "Your booking for " : "Sorry, your booking for ") + name
                            + (accept ? " has been accepted." : " has been declined."),
                    Json.num(booking, "id", 0), provider);
            return Json.ok(accept ? "Booking accepted" : "Booking declined");
        });

        backend.route("GET", "provider/myOffers/", request -> list(backend, request, 2));
        backend.route("GET", "provider/restaurant_offers/", request -> list(backend, request, 3));
        backend.route("GET", "provider/teahouse_offers/", request -> list(backend, request, 4));

        backend.route("DELETE", "provider/removeOffer/{type}/{id_offer}", request -> {
            JsonObject provider = provider(backend, request);
            if (provider == null) {
                return Json.fail("Log in with a service provider account");
            }
            JsonObject offer = store.find("offers", parse(request.path("id_offer")));
            if (!owns(provider, offer)) {
                return Json.fail("This offer is not one of yours");
            }
            int id = Json.num(offer, "id", 0);
            if (bookingsOf(store, provider).stream().anyMatch(b -> Json.num(b, "offer_id", 0) == id && Json.num(b, "status", 0) == 0)) {
                return Json.fail("Answer the pending bookings of this offer first");
            }
            store.remove("offers", id);
            store.all("offer_media").removeIf(m -> Json.num(m, "offer_id", 0) == id);
            store.all("favorites").removeIf(f -> Json.num(f, "offer_id", 0) == id);
            return Json.ok("Offer deleted");
        });

        backend.route("GET", "provider/getTypeRooms/", request ->
                Json.with(Json.ok(), "types", Backend.array(store.all("room_types"))));

        backend.route("POST", "provider/uploadImageOffer/", request -> {
            JsonObject provider = provider(backend, request);
            if (provider == null) {
                return Json.fail("Log in with a service provider account");
            }
            int index = request.intField("index", -1);
            byte[] image = request.files.get("image");
            if (index < 0 || index >= SLOTS) {
                return Json.fail("An offer has " + SLOTS + " image places");
            }
            if (image == null || image.length == 0) {
                return Json.fail("Choose an image to upload");
            }
            JsonObject media = new JsonObject();
            media.addProperty("user_id", Json.num(provider, "id", 0));
            media.addProperty("index", index);
            media.addProperty("data", Base64.getEncoder().encodeToString(image));
            media.addProperty("offer_id", 0);
            store.insert("offer_media", media);
            String filename = "offer_" + Json.num(provider, "id", 0) + "_" + Json.num(media, "id", 0) + ".jpg";
            media.addProperty("filename", filename);
            JsonObject answer = Json.ok("Image uploaded");
            answer.addProperty("index", index);
            answer.addProperty("name", index + "£" + filename);
            return answer;
        });

        // Create mode: an uploaded image that no offer holds yet.
        backend.route("DELETE", "provider/remove_media_offer/{filename}", request -> {
            JsonObject provider = provider(backend, request);
            if (provider == null) {
                return Json.fail("Log in with a service provider account");
            }
            String filename = request.path("filename");
            JsonObject media = store.findBy("offer_media", "filename", filename);
            if (media == null || Json.num(media, "user_id", -1) != Json.num(provider, "id", 0)) {
                return Json.fail("This image is not one of yours");
            }
            if (Json.num(media, "offer_id", 0) != 0) {
                return Json.fail("This image belongs to an offer; remove it from the offer");
            }
            store.remove("offer_media", Json.num(media, "id", 0));
            return removed(request.intField("index", Json.num(media, "index", 0)), filename);
        });

        // Edit mode: an image of a saved offer (the app's call starts at the host root).
        backend.route("DELETE", "provider/removeMediaOffer/{type}/{id_offer}/{filename}/{index}", request -> {
            JsonObject provider = provider(backend, request);
            if (provider == null) {
                return Json.fail("Log in with a service provider account");
            }
            JsonObject offer = store.find("offers", parse(request.path("id_offer")));
            if (!owns(provider, offer)) {
                return Json.fail("This offer is not one of yours");
            }
            String filename = request.path("filename");
            List<String> images = images(offer);
            if (!images.removeIf(url -> url.endsWith("/" + filename))) {
                // Uploaded in this edit but not saved yet.
                JsonObject media = store.findBy("offer_media", "filename", filename);
                if (media == null || Json.num(media, "user_id", -1) != Json.num(provider, "id", 0)) {
                    return Json.fail("This offer has no such image");
                }
            }
            setImages(offer, images);
            store.all("offer_media").removeIf(m -> filename.equals(Json.str(m, "filename")));
            return removed(parse(request.path("index")), filename);
        });

        backend.route("POST", "provider/addOffer/", request -> save(backend, request, 2, false));
        backend.route("POST", "provider/editOffer/", request -> save(backend, request, 2, true));
        backend.route("POST", "provider/addOfferRestaurant/", request -> save(backend, request, 3, false));
        backend.route("POST", "provider/editOfferRestaurant/", request -> save(backend, request, 3, true));
        backend.route("POST", "provider/addOfferTeahouse/", request -> save(backend, request, 4, false));
        backend.route("POST", "provider/editOfferTeahouse/", request -> save(backend, request, 4, true));
    }

    /** The caller when it is a service provider, else null. */
    private static JsonObject provider(Backend backend, Request request) {
        JsonObject user = backend.user(request);
        return user != null && Json.num(user, "isProvider", 0) == 1 ? user : null;
    }

    /** Whether the offer exists and is the provider's own. */
    private static boolean owns(JsonObject provider, JsonObject offer) {
        return offer != null && Json.num(offer, "provider_id", -1) == Json.num(provider, "id", 0);
    }

    private static List<JsonObject> offersOf(Store store, JsonObject provider) {
        int id = Json.num(provider, "id", -1);
        return store.where("offers", o -> Json.num(o, "provider_id", 0) == id);
    }

    private static List<JsonObject> bookingsOf(Store store, JsonObject provider) {
        List<Integer> offers = offersOf(store, provider).stream().map(o -> Json.num(o, "id", 0)).collect(Collectors.toList());
        return store.where("bookings", b -> offers.contains(Json.num(b, "offer_id", 0)));
    }

    /** A booking as ReservationDetail: the client, the offer, the amount and the day booked. */
    private static JsonObject reservation(Store store, JsonObject booking) {
        JsonObject offer = store.find("offers", Json.num(booking, "offer_id", 0));
        JsonObject client = store.find("users", Json.num(booking, "user_id", 0));
        int type = Json.num(booking, "type", offer == null ? 2 : Json.num(offer, "type", 2));
        JsonObject out = new JsonObject();
        out.addProperty("id_reservation", Json.num(booking, "id", 0));
        out.addProperty("status", Json.num(booking, "status", 0));
        out.addProperty("number", type == 2 ? Json.num(booking, "rooms", 1) : Json.num(booking, "nb_places", 1));
        out.addProperty("id_user", Json.num(booking, "user_id", 0));
        if (client != null) {
            out.addProperty("user_full_name", Json.str(client, "first_name") + " " + Json.str(client, "last_name"));
            out.addProperty("user_phone", Json.str(client, "tel"));
            out.addProperty("user_email", Json.str(client, "email"));
            out.addProperty("user_avatar", Json.str(client, "avatar"));
        }
        out.addProperty("offer", offer == null ? "" : offerName(offer));
        String price = Json.str(booking, "price");
        out.addProperty("price", price == null || price.isEmpty() ? (offer == null ? 0 : offer.get("price").getAsDouble()) : Double.parseDouble(price));
        String currency = Json.str(booking, "currency");
        out.addProperty("currency", currency != null && !currency.isEmpty() ? currency : offer == null ? "" : Json.str(offer, "currency_name"));
        String day = Json.str(booking, "check_in") != null ? Json.str(booking, "check_in") : Json.str(booking, "date_reservation");
        out.addProperty("date", kept(day));
        return out;
    }

    private static String offerName(JsonObject offer) {
        for (String key : new String[]{"title", "name_offer", "name"}) {
            if (Json.str(offer, key) != null) {
                return Json.str(offer, key);
            }
        }
        return "";
    }

    /** The caller's offers of one type, with images_n ("url£filename") for the edit form. */
    private static Object list(Backend backend, Request request, int type) {
        JsonObject provider = provider(backend, request);
        if (provider == null) {
            return Json.fail("Log in with a service provider account");
        }
        JsonArray out = new JsonArray();
        offersOf(backend.store, provider).stream()
                .filter(o -> Json.num(o, "type", 0) == type)
                .sorted((a, b) -> Json.num(b, "id", 0) - Json.num(a, "id", 0))
                .forEach(o -> {
                    JsonObject row = o.deepCopy();
                    JsonArray named = new JsonArray();
                    for (String url : images(o)) {
                        named.add(url + "£" + url.substring(url.lastIndexOf('/') + 1));
                    }
                    row.add("images_n", named);
                    out.add(row);
                });
        return Json.with(Json.ok(), "offers", out);
    }

    /** Add or edit: checks the fields, then writes the offers row the client lists read. */
    private static Object save(Backend backend, Request request, int type, boolean edit) {
        Store store = backend.store;
        JsonObject provider = provider(backend, request);
        if (provider == null) {
            return Json.fail("Log in with a service provider account");
        }
        if (Json.num(provider, "type_provider", 0) != type) {
            return Json.fail("Your account cannot publish " + TYPE_NAMES[type] + " offers");
        }
        JsonObject body = request.json();
        JsonObject offer;
        if (edit) {
            offer = store.find("offers", Json.num(body, "id", -1));
            if (!owns(provider, offer)
                    || Json.num(offer, "type", 0) != type) {
                return Json.fail("This offer is not one of yours");
            }
        } else {
            offer = new JsonObject();
        }
        String title = Json.str(body, "title");
        if (title == null || title.trim().isEmpty()) {
            return Json.fail("Give the offer a title");
        }
        double price = body.has("price") && !body.get("price").isJsonNull() ? body.get("price").getAsDouble() : 0;
        if (price <= 0) {
            return Json.fail("The price must be more than 0");
        }
        int discount = Json.num(body, "discount", 0);
        if (discount < 0 || discount > 100) {
            return Json.fail("The discount is a percentage from 0 to 100");
        }
        JsonObject currency = store.findBy("currencies", "id_currencies", String.valueOf(Json.num(body, "currency", -1)));
        if (currency == null) {
            return Json.fail("Choose a currency");
        }
        LocalDate start = day(Json.str(body, "date_start"));
        LocalDate end = day(Json.str(body, "date_end"));
        if (start == null || end == null) {
            return Json.fail("Choose the start and end dates");
        }
        if (end.isBefore(start)) {
            return Json.fail("The end date comes before the start date");
        }
        JsonObject roomType = null;
        if (type == 2) {
            roomType = store.find("room_types", Json.num(body, "id_type_room", -1));
            if (roomType == null) {
                return Json.fail("Choose a room type");
            }
            if (Json.num(body, "nbr_room", 0) < 1 || Json.num(body, "max_adult", 0) < 1) {
                return Json.fail("An offer needs at least one room and one adult");
            }
        } else if (Json.num(body, "nbr_places", 0) < 1) {
            return Json.fail("An offer needs at least one seat");
        }
        // New images: the uploads named in "images"; images already on the offer stay.
        List<String> images = edit ? images(offer) : new ArrayList<>();
        List<JsonObject> attach = new ArrayList<>();
        JsonElement sent = body.get("images");
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray()) {
                String filename = e.isJsonNull() ? "" : e.getAsString();
                if (filename.isEmpty() || images.stream().anyMatch(url -> url.endsWith("/" + filename))) {
                    continue;
                }
                JsonObject media = store.findBy("offer_media", "filename", filename);
                if (media == null || Json.num(media, "user_id", -1) != Json.num(provider, "id", 0)
                        || Json.num(media, "offer_id", 0) != 0) {
                    return Json.fail("Upload the offer's images again");
                }
                images.add(MEDIA_URL + filename);
                attach.add(media);
            }
        }
        if (images.size() > SLOTS) {
            return Json.fail("An offer has at most " + SLOTS + " images");
        }

        if (!edit) {
            // The place's own details come from the provider's other offers of this type.
            JsonObject place = offersOf(store, provider).stream().filter(o -> Json.num(o, "type", 0) == type)
                    .findFirst().orElse(null);
            for (String key : new String[]{"name", "name_restaurant", "id_restaurant", "description_restaurant", "country",
                    "city", "address", "tel", "email", "nb_stars", "latitude", "longitude"}) {
                if (place != null && place.has(key)) {
                    offer.add(key, place.get(key).deepCopy());
                }
            }
            if (!offer.has("name")) {
                offer.addProperty("name", Json.str(provider, "first_name") + " " + Json.str(provider, "last_name"));
                offer.addProperty("tel", Json.str(provider, "tel"));
                offer.addProperty("email", Json.str(provider, "email"));
                offer.addProperty("country", Json.str(provider, "country"));
            }
            offer.addProperty("type", type);
            offer.addProperty("provider_id", Json.num(provider, "id", 0));
            offer.addProperty("add_date", LocalDate.now().format(KEPT));
        }
        title = title.trim();
        String description = Json.str(body, "description") == null ? "" : Json.str(body, "description").trim();
        offer.addProperty("title", title);
        offer.addProperty("name_offer", title);
        offer.addProperty("description", description);
        offer.addProperty("description_offer", description);
        offer.addProperty("price", price);
        offer.addProperty("discount", discount);
        offer.addProperty("currency", Json.num(currency, "id_currencies", 0));
        offer.addProperty("currency_name", Json.str(currency, "Alphabetic_Code"));
        offer.addProperty("date_start", start.format(KEPT));
        offer.addProperty("date_end", end.format(KEPT));
        if (type == 2) {
            offer.addProperty("id_type_room", Json.num(roomType, "id", 0));
            offer.addProperty("type_room_name", Json.str(roomType, "name"));
            offer.addProperty("nbr_room", Json.num(body, "nbr_room", 1));
            offer.addProperty("max_adult", Json.num(body, "max_adult", 1));
            offer.addProperty("max_children", Json.num(body, "max_children", 0));
            offer.addProperty("price_children", body.has("price_children") && !body.get("price_children").isJsonNull()
                    ? body.get("price_children").getAsDouble() : 0);
        } else {
            offer.addProperty("menu", Json.str(body, "menu") == null ? "" : Json.str(body, "menu").trim());
            offer.addProperty("nbr_places", Json.num(body, "nbr_places", 1));
            offer.addProperty("nb_places", Json.num(body, "nbr_places", 1));
        }
        setImages(offer, images);
        if (!edit) {
            store.insert("offers", offer);
        }
        for (JsonObject media : attach) {
            media.addProperty("offer_id", Json.num(offer, "id", 0));
        }
        return Json.ok(edit ? "Offer updated" : "Offer created");
    }

    private static List<String> images(JsonObject offer) {
        List<String> out = new ArrayList<>();
        JsonElement images = offer.get("images");
        if (images != null && images.isJsonArray()) {
            images.getAsJsonArray().forEach(e -> out.add(e.getAsString()));
        }
        return out;
    }

    /** Sets the images; an offer without its own avatar shows its first image. */
    private static void setImages(JsonObject offer, List<String> images) {
        JsonArray array = new JsonArray();
        images.forEach(array::add);
        offer.add("images", array);
        String avatar = Json.str(offer, "avatar");
        if (avatar == null || avatar.startsWith(MEDIA_URL) && !images.contains(avatar)) {
            if (images.isEmpty()) {
                offer.remove("avatar");
            } else {
                offer.addProperty("avatar", images.get(0));
            }
        }
    }

    private static JsonObject removed(int index, String filename) {
        JsonObject answer = Json.ok("Image removed");
        answer.addProperty("index", index);
        answer.addProperty("name_i", index + "£" + filename);
        return answer;
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    private static LocalDate day(String date) {
        if (date == null) {
            return null;
        }
        for (DateTimeFormatter format : new DateTimeFormatter[]{SENT, KEPT}) {
            try {
                return LocalDate.parse(date, format);
            } catch (DateTimeParseException e) {
                // try the other form
            }
        }
        return null;
    }

    /** dd-MM-yyyy (bookings) as dd/MM/yyyy (what the provider list reads). */
    private static String kept(String date) {
        LocalDate day = day(date);
        return day == null ? date : day.format(KEPT);
    }
}
