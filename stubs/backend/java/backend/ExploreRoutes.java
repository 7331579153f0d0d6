package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Explore tab, "all offers" lists and partners: offers by service type in pages, ads, partner
 * stats, the featured training, the big prize draw and the partner countries, cities and partners.
 * Tables: offers, ads, trainings, partners (rows of kind country, city or partner),
 * big_prize_entries (made here).
 */
final class ExploreRoutes {
    /** Offers per page of api/*_offers/ (offset = page index). */
    static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter TRAINING_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");

    private ExploreRoutes() {
    }

    static void register(Backend backend) {
        backend.route("GET", "api/hotel_offers/", request -> offers(backend, request, 2));
        backend.route("GET", "api/restaurant_offers/", request -> offers(backend, request, 3));
        backend.route("GET", "api/teahouse_offers/", request -> offers(backend, request, 4));

        backend.route("GET", "api/stats/", request -> {
            List<JsonObject> partners = kind(backend, "partner");
            long countries = kind(backend, "country").stream()
                    .filter(country -> countPartners(backend, country) > 0).count();
            JsonObject answer = Json.ok();
            answer.addProperty("countries", countries);
            answer.addProperty("partners", partners.size());
            return answer;
        });

        backend.route("GET", "api/ads/", request -> {
            int type = request.intField("type", 1);
            String language = request.field("language");
            List<JsonObject> ads = backend.store.where("ads", ad -> Json.num(ad, "type", 1) == type);
            List<JsonObject> localized = ads.stream()
                    .filter(ad -> language != null && language.equals(Json.str(ad, "language"))).collect(Collectors.toList());
            if (localized.isEmpty()) {
                localized = ads.stream().filter(ad -> "en".equals(Json.str(ad, "language"))).collect(Collectors.toList());
            }
            return Json.with(Json.ok(), "ads", Backend.array(localized));
        });

        backend.route("GET", "api/promo_training/", request -> {
            String country = request.header("country");
            LocalDateTime now = LocalDateTime.now();
            List<JsonObject> upcoming = backend.store.where("trainings", t -> Json.num(t, "remaining_places", 0) > 0
                    && LocalDateTime.parse(Json.str(t, "date_formation"), TRAINING_DATE).isAfter(now));
            upcoming.sort(Comparator.comparing(t -> LocalDateTime.parse(Json.str(t, "date_formation"), TRAINING_DATE)));
            JsonObject chosen = upcoming.stream().filter(t -> Json.str(t, "country").equalsIgnoreCase(String.valueOf(country)))
                    .findFirst().orElse(upcoming.isEmpty() ? null : upcoming.get(0));
            if (chosen == null) {
                return Json.fail("No training coming up");
            }
            return Json.with(Json.ok(), "training", chosen);
        });

        backend.route("POST", "api/activateBigPrize/", request -> {
            JsonObject user = backend.user(request);
            if (user == null) {
                return Json.fail("Log in to take part in the big prize draw");
            }
            int userId = Json.num(user, "id", 0);
            if (!backend.store.where("big_prize_entries", e -> Json.num(e, "user_id", -1) == userId).isEmpty()) {
                return Json.fail("You are already in the big prize draw");
            }
            int coupons = Json.num(user, "nb_coupon_big_prize", 0);
            if (coupons <= 0) {
                return Json.fail("You have no big prize coupon left");
            }
            user.addProperty("nb_coupon_big_prize", coupons - 1);
            JsonObject entry = new JsonObject();
            entry.addProperty("user_id", userId);
            backend.store.insert("big_prize_entries", entry);
            return Json.ok("You are in the big prize draw, good luck!");
        });

        backend.route("GET", "api/countries_partners/", request -> {
            String language = request.header("language");
            JsonArray data = new JsonArray();
            for (JsonObject country : kind(backend, "country")) {
                data.add(place(country, language, countPartners(backend, country)));
            }
            return Json.with(Json.ok(), "data", data);
        });

        backend.route("GET", "api/cities_partners/", request -> {
            String language = request.header("language");
            String code = request.field("code");
            JsonArray data = new JsonArray();
            for (JsonObject city : kind(backend, "city")) {
                if (code != null && code.equalsIgnoreCase(Json.str(city, "country_code"))) {
                    data.add(place(city, language, cityPartners(backend, Json.num(city, "id", 0)).size()));
                }
            }
            return Json.with(Json.ok(), "data", data);
        });

        backend.route("GET", "api/partners_infos/", request -> {
            String language = request.header("language");
            int cityId = request.intField("id_city", -1);
            JsonObject city = backend.store.find("partners", cityId);
            String code = request.field("code");
            if (city == null || !"city".equals(Json.str(city, "kind"))
                    || (code != null && !code.equalsIgnoreCase(Json.str(city, "country_code")))) {
                return Json.fail("Unknown city");
            }
            String cityName = localized(city, language);
            JsonArray data = new JsonArray();
            for (JsonObject partner : cityPartners(backend, cityId)) {
                JsonObject row = partner.deepCopy();
                row.remove("kind");
                row.addProperty("name_city", cityName);
                data.add(row);
            }
            return Json.with(Json.ok(), "data", data);
        });
    }

    /** One page of the offers of a service type, oldest first. */
    private static JsonObject offers(Backend backend, Request request, int type) {
        int page = Math.max(0, request.intField("offset", 0));
        List<JsonObject> all = backend.store.where("offers", offer -> Json.num(offer, "type", 0) == type);
        all.sort(Comparator.comparingInt(offer -> Json.num(offer, "id", 0)));
        List<JsonObject> pageRows = all.stream().skip((long) page * PAGE_SIZE).limit(PAGE_SIZE).collect(Collectors.toList());
        return Json.with(Json.ok(), "offers", Backend.array(pageRows));
    }

    private static List<JsonObject> kind(Backend backend, String kind) {
        return backend.store.where("partners", row -> kind.equals(Json.str(row, "kind")));
    }

    private static List<JsonObject> cityPartners(Backend backend, int cityId) {
        return backend.store.where("partners", row -> "partner".equals(Json.str(row, "kind")) && Json.num(row, "id_city", -1) == cityId);
    }

    private static int countPartners(Backend backend, JsonObject country) {
        String code = Json.str(country, "country_code");
        return kind(backend, "city").stream()
                .filter(city -> code != null && code.equalsIgnoreCase(Json.str(city, "country_code")))
                .mapToInt(city -> cityPartners(backend, Json.num(city, "id", 0)).size()).sum();
    }

    /** A country or city row as PartnerCategory: name in the asked language, partner count. */
    private static JsonObject place(JsonObject row, String language, int partners) {
        JsonObject out = new JsonObject();
        out.addProperty("id", Json.num(row, "id", 0));
        out.addProperty("country_code", Json.str(row, "country_code"));
        out.addProperty("name", localized(row, language));
        out.addProperty("media", Json.str(row, "media"));
        out.addProperty("nb_partners", partners);
        return out;
    }

    private static String localized(JsonObject row, String language) {
        String name = language == null ? null : Json.str(row, "name_" + language);
        return name != null ? name : Json.str(row, "name");
    }
}
