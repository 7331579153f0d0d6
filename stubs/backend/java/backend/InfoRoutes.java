package backend;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/** Endpoints of the settings and information screens: the contact form. */
final class InfoRoutes {
    private InfoRoutes() {
    }

    static void register(Backend backend) {
        // ContactUsPresenterImpl: form name, email, message, no auth; kept in the messages table.
        backend.route("POST", "api/contact/", request -> {
            JsonObject row = new JsonObject();
            row.addProperty("name", request.field("name"));
            row.addProperty("email", request.field("email"));
            row.addProperty("message", request.field("message"));
            row.addProperty("date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm")));
            backend.store.insert("messages", row);
            return Json.ok("Your message has been sent");
        });
    }
}
