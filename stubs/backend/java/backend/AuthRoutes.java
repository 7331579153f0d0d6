package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Accounts: login by e-mail or phone and password, Facebook and Google sign-in, sign-up and
 * password reset with codes. Tables: users (passwords as salted SHA-256, see hash), mails (every
 * "sent" e-mail: to, subject, code), verifications (one pending sign-up or reset: purpose, token,
 * emailOrPhone, kind email|phone, code, verified, user_id).
 */
final class AuthRoutes {
    /** The Google OAuth web client id the app asks ID tokens for (its server_client_id). */
    static final String GOOGLE_CLIENT_ID = "sindibad-services-web-client.apps.googleusercontent.com";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] SECRET = {"password", "access_token", "refresh_token", "fcm_token", "facebook_id", "google_id"};

    private AuthRoutes() {
    }

    static void register(Backend backend) {
        Store store = backend.store;
        backend.route("POST", "api/authLogin", r -> login(store, r.json()));
        backend.route("POST", "api/social_auth/", r -> social(store, r.json(), "facebook"));
        backend.route("POST", "api/social_auth_google/", r -> social(store, r.json(), "google"));

        backend.route("POST", "api/signup/account/", r -> requestCode(store, "signup", r.field("emailOrPhone")));
        backend.route("POST", "api/signup/verify_mail/", r -> verifyMail(store, "signup", r));
        backend.route("POST", "api/signup/verify_tel/", r -> verifyTel(store, r));
        backend.route("POST", "api/signup/submit_form/", r -> submitForm(store, r.json()));

        backend.route("POST", "api/forgot/account/", r -> requestCode(store, "forgot", r.field("emailOrPhone")));
        backend.route("POST", "api/forgot/verify_mail/", r -> verifyMail(store, "forgot", r));
        backend.route("POST", "api/forgot/submit_password/", r -> submitPassword(store, r));
    }

    // ---- passwords, codes, mails (also for other routes) ----

    static String hash(String password) {
        String salt = Integer.toHexString(0x1000 + RANDOM.nextInt(0xF000));
        return "sha256$" + salt + "$" + sha256(salt + password);
    }

    static boolean passwordMatches(JsonObject user, String password) {
        String stored = Json.str(user, "password");
        if (stored == null || password == null) {
            return false;
        }
        String[] parts = stored.split("\\$");
        return parts.length == 3 && parts[2].equals(sha256(parts[1] + password));
    }

    /** "Mails" a fresh 6-digit code to an address: a mails row {to, subject, code}. */
    static String mailCode(Store store, String to, String subject) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject mail = new JsonObject();
        mail.addProperty("to", to);
        mail.addProperty("subject", subject);
        mail.addProperty("code", code);
        mail.addProperty("date", new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ROOT).format(new Date()));
        store.insert("mails", mail);
        return code;
    }

    static boolean isEmail(String s) {
        return s != null && s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** A phone number's key: its digits without leading zeros ("0555 12-34" → "5551234"). */
    static String phoneKey(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "").replaceFirst("^0+", "");
    }

    /** The account of an e-mail (any case) or a phone number (with or without 0 or dial code). */
    static JsonObject findAccount(Store store, String emailOrPhone) {
        if (emailOrPhone == null || emailOrPhone.trim().isEmpty()) {
            return null;
        }
        String login = emailOrPhone.trim();
        if (isEmail(login)) {
            return store.all("users").stream().filter(u -> login.equalsIgnoreCase(Json.str(u, "email"))).findFirst().orElse(null);
        }
        String key = phoneKey(login);
        if (key.length() < 6) {
            return null;
        }
        return store.all("users").stream().filter(u -> {
            String tel = phoneKey(Json.str(u, "tel"));
            return !tel.isEmpty() && (tel.equals(key) || key.equals(Json.num(u, "country_code", 0) + tel));
        }).findFirst().orElse(null);
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- login ----

    private static JsonObject login(Store store, JsonObject body) {
        String username = Json.str(body, "username");
        String password = Json.str(body, "password");
        if (username == null || username.trim().isEmpty() || password == null || password.isEmpty()) {
            return Json.fail("Enter your e-mail or phone number and your password");
        }
        JsonObject user = findAccount(store, username);
        if (user == null) {
            return Json.fail("No account matches this e-mail or phone number");
        }
        if (Json.str(user, "password") == null) {
            return Json.fail("This account signs in with Facebook or Google");
        }
        if (!passwordMatches(user, password)) {
            return Json.fail("Wrong password");
        }
        return session(user, Json.str(body, "fcm_token"));
    }

    /** The authLogin answer: the account's tokens (made when it has none) and its public profile. */
    private static JsonObject session(JsonObject user, String fcmToken) {
        if (Json.str(user, "access_token") == null) {
            user.addProperty("access_token", newToken());
            user.addProperty("refresh_token", newToken());
        }
        if (fcmToken != null && !fcmToken.isEmpty()) {
            user.addProperty("fcm_token", fcmToken);
        }
        JsonObject profile = user.deepCopy();
        for (String key : SECRET) {
            profile.remove(key);
        }
        JsonObject answer = Json.ok("Welcome " + Json.str(user, "first_name"));
        answer.addProperty("access_token", Json.str(user, "access_token"));
        answer.addProperty("refresh_token", Json.str(user, "refresh_token"));
        return Json.with(answer, "user", profile);
    }

    /**
     * Facebook or Google sign-in for a new or known e-mail. The providers can't be asked here: a
     * Facebook token is taken as given; a Google ID token (JWT) must name this app's client id,
     * the account id and e-mail, and not be expired (its signature is not checked).
     */
    private static JsonObject social(Store store, JsonObject body, String provider) {
        String token = Json.str(body, "token");
        String socialId = Json.str(body, "id");
        String email = Json.str(body, "email");
        if (token == null || token.isEmpty() || socialId == null || socialId.isEmpty() || !isEmail(email)) {
            return Json.fail("The " + provider + " sign-in was refused");
        }
        if (provider.equals("google") && !googleTokenValid(token, socialId, email)) {
            return Json.fail("The google sign-in was refused");
        }
        String idKey = provider + "_id";
        JsonObject user = store.findBy("users", idKey, socialId);
        if (user == null) {
            user = findAccount(store, email);
        }
        if (user == null) {
            user = newUser(store, email, null, Json.str(body, "first_name"), Json.str(body, "last_name"));
        }
        user.addProperty(idKey, socialId);
        JsonObject social = user.has("social") ? user.getAsJsonObject("social") : new JsonObject();
        social.addProperty(provider.equals("google") ? "authGoogle" : "authFacebook", true);
        user.add("social", social);
        return session(user, Json.str(body, "fcm_token"));
    }

    private static boolean googleTokenValid(String idToken, String socialId, String email) {
        String[] parts = idToken.split("\\.");
        if (parts.length != 3) {
            return false;
        }
        try {
            JsonObject claims = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonElement exp = claims.get("exp");
            return GOOGLE_CLIENT_ID.equals(Json.str(claims, "aud")) && socialId.equals(Json.str(claims, "sub"))
                    && email.equalsIgnoreCase(Json.str(claims, "email"))
                    && exp != null && exp.getAsLong() * 1000 > System.currentTimeMillis();
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static JsonObject newUser(Store store, String email, String tel, String firstName, String lastName) {
        JsonObject user = new JsonObject();
        user.addProperty("first_name", firstName);
        user.addProperty("last_name", lastName);
        user.addProperty("email", email);
        user.addProperty("tel", tel);
        user.addProperty("inscription_date", new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(new Date()));
        user.addProperty("avatar", "");
        for (String flag : new String[]{"id_card", "nb_coupon", "nb_coupon_big_prize", "isAgent", "isProvider", "isSubAgent"}) {
            user.addProperty(flag, 0);
        }
        JsonObject social = new JsonObject();
        social.addProperty("authFacebook", false);
        social.addProperty("authGoogle", false);
        user.add("social", social);
        store.insert("users", user);
        user.addProperty("code", String.format("SB%06d", user.get("id").getAsInt()));
        return user;
    }

    // ---- sign-up and reset: code, check, finish ----

    /**
     * Step 1 of sign-up (the address must be free) or reset (it must have an account). An e-mail
     * gets a code by mail; a phone gets only the token, its SMS comes from Firebase on the device.
     */
    private static JsonObject requestCode(Store store, String purpose, String emailOrPhone) {
        String value = emailOrPhone == null ? "" : emailOrPhone.trim();
        boolean email = isEmail(value);
        if (!email) {
            value = value.replaceAll("[ ()-]", "");
            if (!value.matches("\\+?[0-9]{6,15}")) {
                return Json.fail("Enter a valid e-mail address or phone number");
            }
        }
        JsonObject account = findAccount(store, value);
        if (purpose.equals("signup") && account != null) {
            return Json.fail(email ? "This e-mail is already registered" : "This phone number is already registered");
        }
        if (purpose.equals("forgot") && account == null) {
            return Json.fail("No account matches this e-mail or phone number");
        }
        String normalized = email ? value.toLowerCase(Locale.ROOT) : value;
        store.all("verifications").removeIf(v -> purpose.equals(Json.str(v, "purpose")) && normalized.equals(Json.str(v, "emailOrPhone")));
        JsonObject pending = new JsonObject();
        pending.addProperty("purpose", purpose);
        pending.addProperty("token", newToken());
        pending.addProperty("emailOrPhone", normalized);
        pending.addProperty("kind", email ? "email" : "phone");
        pending.addProperty("verified", false);
        if (account != null) {
            pending.addProperty("user_id", account.get("id").getAsInt());
        }
        if (email) {
            pending.addProperty("code", mailCode(store, normalized, purpose.equals("signup") ? "Your sign-up code" : "Your password reset code"));
        }
        store.insert("verifications", pending);
        JsonObject answer = Json.ok(email ? "A code was sent to " + normalized : "Verify your phone number");
        answer.addProperty("step1", true);
        answer.addProperty("token", Json.str(pending, "token"));
        answer.addProperty("emailOrPhone", normalized);
        return answer;
    }

    private static JsonObject pending(Store store, String token) {
        return token == null ? null : store.findBy("verifications", "token", token);
    }

    /** Marks a pending sign-up or reset as checked and gives it a new token for the last step. */
    private static JsonObject verified(JsonObject pending) {
        pending.addProperty("verified", true);
        pending.addProperty("token", newToken());
        return Json.with(Json.ok("Verified"), "token", pending.get("token"));
    }

    private static JsonObject verifyMail(Store store, String purpose, Request r) {
        JsonObject pending = pending(store, r.field("token"));
        String email = r.field("email");
        if (pending == null || !purpose.equals(Json.str(pending, "purpose")) || !"email".equals(Json.str(pending, "kind"))
                || email == null || !email.trim().equalsIgnoreCase(Json.str(pending, "emailOrPhone"))) {
            return Json.fail("This request has expired, start again");
        }
        if (!Json.str(pending, "code").equals(r.field("code"))) {
            return Json.fail("Wrong code");
        }
        return verified(pending);
    }

    /**
     * The phone was checked by Firebase on the device; the token ties it to a sign-up or a reset
     * (the reset flow uses this endpoint too). countryCode comes as "dz" or "+213".
     */
    private static JsonObject verifyTel(Store store, Request r) {
        JsonObject pending = pending(store, r.field("token"));
        if (pending == null || !"phone".equals(Json.str(pending, "kind"))
                || !phoneKey(r.field("phone")).equals(phoneKey(Json.str(pending, "emailOrPhone")))) {
            return Json.fail("This request has expired, start again");
        }
        String countryCode = r.field("countryCode");
        if (countryCode != null && !countryCode.isEmpty()) {
            pending.addProperty("countryCode", countryCode);
        }
        return verified(pending);
    }

    private static JsonObject submitForm(Store store, JsonObject form) {
        JsonObject pending = pending(store, Json.str(form, "token"));
        String emailOrPhone = Json.str(form, "emailOrPhone");
        if (pending == null || !"signup".equals(Json.str(pending, "purpose")) || !pending.get("verified").getAsBoolean()
                || emailOrPhone == null || !emailOrPhone.trim().equalsIgnoreCase(Json.str(pending, "emailOrPhone"))) {
            return Json.fail("Verify your e-mail or phone number first");
        }
        String first = Json.str(form, "first_name");
        String last = Json.str(form, "last_name");
        String password = Json.str(form, "password");
        int gender = Json.num(form, "gender", 0);
        if (first == null || first.trim().isEmpty() || last == null || last.trim().isEmpty()) {
            return Json.fail("Enter your first and last name");
        }
        if (password == null || password.length() < 3) {
            return Json.fail("The password is too short");
        }
        if (!password.equals(Json.str(form, "confirm_password"))) {
            return Json.fail("The passwords do not match");
        }
        if (gender != 1 && gender != 2) {
            return Json.fail("Choose your gender");
        }
        String value = Json.str(pending, "emailOrPhone");
        if (findAccount(store, value) != null) {
            return Json.fail("This account already exists");
        }
        boolean email = "email".equals(Json.str(pending, "kind"));
        JsonObject user = newUser(store, email ? value : null, email ? null : value, first.trim(), last.trim());
        user.addProperty("password", hash(password));
        user.addProperty("birth_date", Json.str(form, "birth_date"));
        user.addProperty("gender", gender);
        String country = Json.str(form, "country");
        user.addProperty("country", country);
        String dial = Json.str(pending, "countryCode");
        if (dial != null && dial.matches("\\+?[0-9]+")) {
            user.addProperty("country_code", Integer.parseInt(dial.replace("+", "")));
        } else if (dial != null || country != null) {
            // the phone's country ("dz") or, for an e-mail, the chosen country
            String region = dial != null ? dial : country;
            user.addProperty("country_code", PhoneNumberUtil.getInstance().getCountryCodeForRegion(region.toUpperCase(Locale.ROOT)));
        }
        store.all("verifications").remove(pending);
        return Json.ok("Registration completed");
    }

    private static JsonObject submitPassword(Store store, Request r) {
        JsonObject pending = pending(store, r.field("token"));
        String emailOrPhone = r.field("emailOrPhone");
        if (pending == null || !"forgot".equals(Json.str(pending, "purpose")) || !pending.get("verified").getAsBoolean()
                || emailOrPhone == null || !emailOrPhone.trim().equalsIgnoreCase(Json.str(pending, "emailOrPhone"))) {
            return Json.fail("Verify your e-mail or phone number first");
        }
        String password = r.field("password");
        if (password == null || password.length() < 3) {
            return Json.fail("The password is too short");
        }
        if (!password.equals(r.field("confirm_password"))) {
            return Json.fail("The passwords do not match");
        }
        JsonObject user = store.find("users", pending.get("user_id").getAsInt());
        if (user == null) {
            return Json.fail("No account matches this e-mail or phone number");
        }
        user.addProperty("password", hash(password));
        // A new password ends the sessions opened with the old one.
        user.remove("access_token");
        user.remove("refresh_token");
        store.all("verifications").remove(pending);
        return Json.ok("Your password was changed");
    }
}
