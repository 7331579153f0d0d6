package backend;

/** Endpoints of one area of the app; see Backend. */
final class SearchRoutes {
    private SearchRoutes() {
    }

    static void register(Backend backend) {
    }
}
