package backend;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Locale;
import java.util.UUID;

/**
 * The account of the logged-in user (Authorization = its access token): logout, privileges,
 * profile, avatar, password, e-mail (code mailed to the new address, see AuthRoutes.mailCode and
 * the mails table) and phone (checked by Firebase on the device), user type, upgrade requests and
 * their documents. Tables: users (shared), verifications (purpose "update_mail"), files (uploaded
 * avatars: path, user_id, content_type, data base64), upgrade_requests (user_id, type 0 strategic
 * agent / 1 sub-agent / 2 service provider, first_name, last_name, email, country, city, status),
 * upgrade_documents (request_id, type 0 ID card / 1 residence certificate, size, data base64).
 */
final class ProfileRoutes {
    private static final String EXPIRED = "Your session has expired, log in again";

    private ProfileRoutes() {
    }

    static void register(Backend backend) {
        Store store = backend.store;
        backend.route("DELETE", "api/logout/", r -> withUser(backend, r, user -> logout(user)));
        backend.route("GET", "api/my_privileges/", r -> withUser(backend, r, ProfileRoutes::privileges));
        backend.route("POST", "api/change_infos/", r -> withUser(backend, r, user -> changeInfos(user, r)));
        backend.route("POST", "api/change_avatar/", r -> withUser(backend, r, user -> changeAvatar(store, user, r)));
        backend.route("POST", "api/change_password/", r -> withUser(backend, r, user -> changePassword(user, r)));
        backend.route("POST", "api/updateMail/", r -> withUser(backend, r, user -> updateMail(store, user, r.field("email"))));
        backend.route("PATCH", "api/patchMail/", r -> withUser(backend, r, user -> patchMail(store, user, r)));
        backend.route("POST", "api/updatePhone/", r -> withUser(backend, r, user -> updatePhone(store, user, r)));
        backend.route("GET", "api/type_user/", r -> withUser(backend, r, ProfileRoutes::typeUser));
        backend.route("POST", "api/upgrade_user/", r -> withUser(backend, r, user -> upgradeUser(store, user, r)));
        backend.route("POST", "api/add_documents", r -> withUser(backend, r, user -> addDocument(store, user, r)));
        backend.route("POST", "api/delete_documents", r -> withUser(backend, r, user -> deleteDocument(store, user, r)));
    }

    private interface UserHandler {
        JsonObject handle(JsonObject user);
    }

    private static JsonObject withUser(Backend backend, Request r, UserHandler handler) {
        JsonObject user = backend.user(r);
        return user == null ? Json.fail(EXPIRED) : handler.handle(user);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Ends the session: the token stops working and the device gets no more pushes. */
    private static JsonObject logout(JsonObject user) {
        user.remove("access_token");
        user.remove("refresh_token");
        user.addProperty("fcm_token", "");
        return Json.ok("You are logged out");
    }

    /** The card and coupons; dates as MM/yy (activation from dd/MM/yyyy, card_date is MM/yy). */
    private static JsonObject privileges(JsonObject user) {
        JsonObject privileges = new JsonObject();
        privileges.addProperty("id_card", Json.num(user, "id_card", 0));
        privileges.addProperty("coupons", Json.num(user, "nb_coupon", 0));
        privileges.addProperty("coupons_big_prize", Json.num(user, "nb_coupon_big_prize", 0));
        privileges.addProperty("activation_date", monthYear(Json.str(user, "activation_date")));
        privileges.addProperty("expiration_date", monthYear(Json.str(user, "card_date")));
        return Json.with(Json.ok(), "privileges", privileges);
    }

    private static String monthYear(String date) {
        if (blank(date)) {
            return null;
        }
        if (date.matches("\\d{2}/\\d{2}")) {
            return date;
        }
        try {
            SimpleDateFormat in = new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT);
            in.setLenient(false);
            return new SimpleDateFormat("MM/yy", Locale.ROOT).format(in.parse(date));
        } catch (ParseException e) {
            return null;
        }
    }

    private static JsonObject changeInfos(JsonObject user, Request r) {
        String first = r.field("first_name");
        String last = r.field("last_name");
        String country = r.field("country");
        int gender = r.intField("gender", 0);
        if (blank(first) || first.trim().length() < 3 || blank(last) || last.trim().length() < 3) {
            return Json.fail("First and last name need at least 3 characters");
        }
        if (gender != 1 && gender != 2) {
            return Json.fail("Choose your gender");
        }
        if (country == null || !country.trim().matches("[A-Za-z]{2}")) {
            return Json.fail("Choose your country");
        }
        user.addProperty("first_name", first.trim());
        user.addProperty("last_name", last.trim());
        user.addProperty("gender", gender);
        user.addProperty("country", country.trim().toUpperCase(Locale.ROOT));
        String birthDate = r.field("birth_date");
        // the app sends its stored value back, the text "Null" when it has none
        if (!blank(birthDate) && !"Null".equals(birthDate)) {
            user.addProperty("birth_date", birthDate);
        }
        return Json.ok("Your profile was updated");
    }

    /** Keeps the uploaded picture as a new file and makes its name the user's avatar. */
    private static JsonObject changeAvatar(Store store, JsonObject user, Request r) {
        byte[] image = r.files.get("avatar");
        String type = imageType(image);
        if (type == null) {
            return Json.fail("Choose a JPEG or PNG picture");
        }
        int id = user.get("id").getAsInt();
        String name = UUID.randomUUID().toString().replace("-", "").substring(0, 16) + (type.equals("image/png") ? ".png" : ".jpg");
        JsonObject file = new JsonObject();
        file.addProperty("path", "images/users/" + id + "/profil/" + name);
        file.addProperty("user_id", id);
        file.addProperty("content_type", type);
        file.addProperty("data", Base64.getEncoder().encodeToString(image));
        store.insert("files", file);
        user.addProperty("avatar", name);
        return Json.ok(name);
    }

    static String imageType(byte[] data) {
        if (data == null || data.length < 4) {
            return null;
        }
        if ((data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xD8) {
            return "image/jpeg";
        }
        if ((data[0] & 0xFF) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
            return "image/png";
        }
        return null;
    }

    private static JsonObject changePassword(JsonObject user, Request r) {
        String current = r.field("current_password");
        String password = r.field("new_password");
        if (Json.str(user, "password") == null) {
            return Json.fail("This account signs in with Facebook or Google");
        }
        if (!AuthRoutes.passwordMatches(user, current)) {
            return Json.fail("The current password is wrong");
        }
        if (password == null || password.length() < 3) {
            return Json.fail("The password is too short");
        }
        if (!password.equals(r.field("confirm_new_password"))) {
            return Json.fail("The passwords do not match");
        }
        user.addProperty("password", AuthRoutes.hash(password));
        return Json.ok("Your password was changed");
    }

    /** Mails a code to the new address; patchMail makes the change with it. */
    private static JsonObject updateMail(Store store, JsonObject user, String email) {
        String value = email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
        if (!AuthRoutes.isEmail(value)) {
            return Json.fail("Enter a valid e-mail address");
        }
        JsonObject owner = AuthRoutes.findAccount(store, value);
        if (owner != null) {
            return Json.fail(owner == user ? "This is already your e-mail" : "This e-mail is already registered");
        }
        int id = user.get("id").getAsInt();
        store.all("verifications").removeIf(v -> "update_mail".equals(Json.str(v, "purpose")) && Json.num(v, "user_id", 0) == id);
        JsonObject pending = new JsonObject();
        pending.addProperty("purpose", "update_mail");
        pending.addProperty("user_id", id);
        pending.addProperty("emailOrPhone", value);
        pending.addProperty("kind", "email");
        pending.addProperty("code", AuthRoutes.mailCode(store, value, "Your e-mail change code"));
        store.insert("verifications", pending);
        return Json.ok("A code was sent to " + value);
    }

    private static JsonObject patchMail(Store store, JsonObject user, Request r) {
        String email = r.field("email") == null ? "" : r.field("email").trim().toLowerCase(Locale.ROOT);
        int id = user.get("id").getAsInt();
        JsonObject pending = store.all("verifications").stream()
                .filter(v -> "update_mail".equals(Json.str(v, "purpose")) && Json.num(v, "user_id", 0) == id
                        && email.equals(Json.str(v, "emailOrPhone")))
                .findFirst().orElse(null);
        if (pending == null) {
            return Json.fail("Ask for a code for this e-mail first");
        }
        if (!Json.str(pending, "code").equals(r.field("code"))) {
            return Json.fail("Wrong code");
        }
        if (AuthRoutes.findAccount(store, email) != null) {
            return Json.fail("This e-mail is already registered");
        }
        user.addProperty("email", email);
        store.all("verifications").remove(pending);
        return Json.ok("Your e-mail was changed");
    }

    /** The number was verified by Firebase on the device; it is stored as digits with its dial code. */
    private static JsonObject updatePhone(Store store, JsonObject user, Request r) {
        String phone = r.field("phone") == null ? "" : r.field("phone").replaceAll("[\\s()\\-]", "");
        String dial = r.field("dialCode") == null ? "" : r.field("dialCode").replace("+", "").trim();
        if (!phone.matches("[0-9]{6,15}")) {
            return Json.fail("Enter a valid phone number");
        }
        if (!dial.matches("[0-9]{1,4}")) {
            return Json.fail("Choose the country of the number");
        }
        JsonObject owner = AuthRoutes.findAccount(store, phone);
        if (owner != null && owner != user) {
            return Json.fail("This phone number is already registered");
        }
        user.addProperty("tel", phone);
        user.addProperty("country_code", Integer.parseInt(dial));
        return Json.ok("Your phone number was changed");
    }

    private static JsonObject typeUser(JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("isAgent", Json.num(user, "isAgent", 0));
        data.addProperty("isSubAgent", Json.num(user, "isSubAgent", 0));
        data.addProperty("isProvider", Json.num(user, "isProvider", 0));
        data.addProperty("type_provider", Json.num(user, "type_provider", 0));
        return Json.with(Json.ok(), "data", data);
    }

    /** Opens (or updates the pending) request for a role; msg is its id, the app's upgradeToken. */
    private static JsonObject upgradeUser(Store store, JsonObject user, Request r) {
        int type = r.intField("type", -1);
        String[] roleFlags = {"isAgent", "isSubAgent", "isProvider"};
        if (type < 0 || type > 2) {
            return Json.fail("Choose the upgrade you want");
        }
        if (Json.num(user, roleFlags[type], 0) == 1) {
            return Json.fail("Your account already has this role");
        }
        String[] keys = {"first_name", "last_name", "email", "country", "city"};
        for (String key : keys) {
            if (blank(r.field(key))) {
                return Json.fail("Fill in every field");
            }
        }
        if (!AuthRoutes.isEmail(r.field("email").trim())) {
            return Json.fail("Enter a valid e-mail address");
        }
        int userId = user.get("id").getAsInt();
        JsonObject request = store.all("upgrade_requests").stream()
                .filter(q -> Json.num(q, "user_id", 0) == userId && Json.num(q, "type", -1) == type && "pending".equals(Json.str(q, "status")))
                .findFirst().orElse(null);
        if (request == null) {
            request = new JsonObject();
            request.addProperty("user_id", userId);
            request.addProperty("type", type);
            request.addProperty("status", "pending");
            request.addProperty("date", new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(new java.util.Date()));
            store.insert("upgrade_requests", request);
        }
        for (String key : keys) {
            request.addProperty(key, r.field(key).trim());
        }
        return Json.ok(String.valueOf(request.get("id").getAsInt()));
    }

    /** The user's own pending request named by upgradeToken, or null. */
    private static JsonObject ownRequest(Store store, JsonObject user, Request r) {
        String token = r.field("upgradeToken");
        if (token == null || !token.trim().matches("\\d+")) {
            return null;
        }
        JsonObject request = store.find("upgrade_requests", Integer.parseInt(token.trim()));
        return request != null && Json.num(request, "user_id", 0) == user.get("id").getAsInt()
                && "pending".equals(Json.str(request, "status")) ? request : null;
    }

    private static JsonObject withType(JsonObject answer, int type) {
        answer.addProperty("type", type);
        return answer;
    }

    private static JsonObject addDocument(Store store, JsonObject user, Request r) {
        int type = r.intField("type", -1);
        JsonObject request = ownRequest(store, user, r);
        if (request == null) {
            return withType(Json.fail("This upgrade request is unknown"), type);
        }
        if (type != 0 && type != 1) {
            return withType(Json.fail("Unknown document"), type);
        }
        byte[] document = r.files.get("document");
        if (imageType(document) == null) {
            return withType(Json.fail("Choose a JPEG or PNG picture"), type);
        }
        int requestId = request.get("id").getAsInt();
        store.all("upgrade_documents").removeIf(d -> Json.num(d, "request_id", 0) == requestId && Json.num(d, "type", -1) == type);
        JsonObject row = new JsonObject();
        row.addProperty("request_id", requestId);
        row.addProperty("type", type);
        row.addProperty("size", document.length);
        row.addProperty("data", Base64.getEncoder().encodeToString(document));
        store.insert("upgrade_documents", row);
        return withType(Json.ok("Document uploaded"), type);
    }

    private static JsonObject deleteDocument(Store store, JsonObject user, Request r) {
        int type = r.intField("type", -1);
        JsonObject request = ownRequest(store, user, r);
        if (request == null) {
            return withType(Json.fail("This upgrade request is unknown"), type);
        }
        int requestId = request.get("id").getAsInt();
        boolean removed = store.all("upgrade_documents").removeIf(d -> Json.num(d, "request_id", 0) == requestId && Json.num(d, "type", -1) == type);
        return withType(removed ? Json.ok("Document deleted") : Json.fail("There is no such document"), type);
    }
}
