package backend;

/** Endpoints of one area of the app; see Backend. */
final class InfoRoutes {
    private InfoRoutes() {
    }

    static void register(Backend backend) {
    }
}
