package backend;

/** Endpoints of one area of the app; see Backend. */
final class ListRoutes {
    private ListRoutes() {
    }

    static void register(Backend backend) {
    }
}
