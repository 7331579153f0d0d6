package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * Search tab: api/search_hotels/, api/search_restaurant/, api/search_teaHouse/ search the offers
 * table by what the app sends (HotelDetail JSON): type, destination (within RADIUS_KM of
 * latitude/longitude, or the offer's city named in `city`), dates inside the offer's period,
 * guests and rooms (hotels) or places (restaurants/teahouses) still free after the pending and
 * accepted bookings, menu tags, discounted price range and minimum stars (0 = unset), and one sort
 * (rating, price_max_to_min, price_min_to_max). api/getCurrencies/ lists the currencies table.
 * Tables: offers, bookings, currencies.
 */
final class SearchRoutes {
    static final double RADIUS_KM = 50;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private SearchRoutes() {
    }

    static void register(Backend backend) {
        backend.route("POST", "api/search_hotels/", request -> search(backend, request.json(), 2));
        backend.route("POST", "api/search_restaurant/", request -> search(backend, request.json(), 3));
        backend.route("POST", "api/search_teaHouse/", request -> search(backend, request.json(), 4));
        backend.route("GET", "api/getCurrencies/", request ->
                Json.with(Json.ok(), "data", Backend.array(backend.store.all("currencies"))));
    }

    private static Object search(Backend backend, JsonObject query, int type) {
        LocalDate checkIn = date(Json.str(query, "check_in"));
        LocalDate checkOut = type == 2 ? date(Json.str(query, "check_out")) : checkIn;
        if (checkIn == null || checkOut == null) {
            return Json.fail("Choose a date");
        }
        if (type == 2 && !checkOut.isAfter(checkIn)) {
            return Json.fail("The check-out date must be after the check-in date");
        }
        double lat = number(query, "latitude");
        double lng = number(query, "longitude");
        String city = lower(Json.str(query, "city"));
        int rooms = Math.max(1, Json.num(query, "rooms", 1));
        int adults = Math.max(1, Json.num(query, "adults", 1));
        int children = Math.max(0, Json.num(query, "children", 0));
        int places = Math.max(1, Json.num(query, "nbr_places", 1));
        List<String> tags = Arrays.stream(lower(Json.str(query, "menu")).split(","))
                .map(String::trim).filter(tag -> !tag.isEmpty()).collect(Collectors.toList());
        double priceMin = number(query, "price_min");
        double priceMax = number(query, "price_max");
        double stars = number(query, "nb_stars");

        List<JsonObject> found = backend.store.where("offers", offer -> {
            if (Json.num(offer, "type", 0) != type || !near(offer, lat, lng, city)) {
                return false;
            }
            LocalDate start = date(Json.str(offer, "date_start"));
            LocalDate end = date(Json.str(offer, "date_end"));
            if ((start != null && checkIn.isBefore(start)) || (end != null && checkOut.isAfter(end))) {
                return false;
            }
            double price = newPrice(offer);
            if ((priceMin > 0 && price < priceMin) || (priceMax > 0 && price > priceMax)
                    || (stars > 0 && number(offer, "nb_stars") < stars)) {
                return false;
            }
            if (type == 2) {
                int free = Json.num(offer, "nbr_room", Integer.MAX_VALUE) - booked(backend, offer, checkIn, checkOut, "rooms");
                return rooms <= free
                        && adults <= Json.num(offer, "max_adult", Integer.MAX_VALUE / rooms) * rooms
                        && children <= Json.num(offer, "max_children", Integer.MAX_VALUE / rooms) * rooms;
            }
            int capacity = Json.num(offer, "nbr_places", Json.num(offer, "nb_places", Integer.MAX_VALUE));
            String menu = lower(Json.str(offer, "menu")) + " " + lower(Json.str(offer, "title"));
            return places <= capacity - booked(backend, offer, checkIn, checkIn.plusDays(1), "nb_places")
                    && tags.stream().allMatch(menu::contains);
        });

        Comparator<JsonObject> order = null;
        if (Json.num(query, "rating", 0) == 1) {
            order = Comparator.comparingDouble((JsonObject offer) -> number(offer, "nb_stars")).reversed();
        } else if (Json.num(query, "price_max_to_min", 0) == 1) {
            order = Comparator.comparingDouble(SearchRoutes::newPrice).reversed();
        } else if (Json.num(query, "price_min_to_max", 0) == 1) {
            order = Comparator.comparingDouble(SearchRoutes::newPrice);
        }
        if (order != null) {
            found.sort(order);
        }
        return Json.with(Json.ok(), "offers", Backend.array(found.stream().map(JsonObject::deepCopy)
                .collect(Collectors.toList())));
    }

    /** Within RADIUS_KM of the searched point, or in the searched city when there is no point. */
    private static boolean near(JsonObject offer, double lat, double lng, String city) {
        if ((lat != 0 || lng != 0) && offer.has("latitude") && offer.has("longitude")) {
            return distanceKm(lat, lng, number(offer, "latitude"), number(offer, "longitude")) <= RADIUS_KM;
        }
        String offerCity = lower(Json.str(offer, "city"));
        return !city.isEmpty() && !offerCity.isEmpty() && city.contains(offerCity);
    }

    /** Rooms or places held by pending and accepted bookings of the offer overlapping [from, to). */
    private static int booked(Backend backend, JsonObject offer, LocalDate from, LocalDate to, String key) {
        int offerId = offer.get("id").getAsInt();
        return backend.store.where("bookings", booking -> {
            LocalDate in = date(Json.str(booking, "check_in"));
            LocalDate out = date(Json.str(booking, "check_out"));
            out = out == null || in == null || !out.isAfter(in) ? (in == null ? null : in.plusDays(1)) : out;
            int status = Json.num(booking, "status", 0);
            return Json.num(booking, "offer_id", 0) == offerId && (status == 0 || status == 1)
                    && in != null && in.isBefore(to) && out.isAfter(from);
        }).stream().mapToInt(booking -> Json.num(booking, key, 1)).sum();
    }

    static double newPrice(JsonObject offer) {
        return number(offer, "price") * (1 - number(offer, "discount") / 100.0);
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** dd-MM-yyyy or dd/MM/yyyy; null when absent or unreadable. */
    static LocalDate date(String text) {
        try {
            return text == null || text.isEmpty() ? null : LocalDate.parse(text.replace('/', '-'), DAY);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static double number(JsonObject o, String key) {
        String value = Json.str(o, key);
        try {
            return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String lower(String text) {
        return text == null ? "" : text.toLowerCase(Locale.ROOT);
    }
}
