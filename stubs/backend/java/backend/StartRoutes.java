package backend;

/** What the start needs: the loyalty cards. */
final class StartRoutes {
    private StartRoutes() {
    }

    static void register(Backend backend) {
        backend.route("GET", "api/client_cards", request ->
                Json.with(Json.ok(), "cards", Backend.array(backend.store.all("cards"))));
    }
}
