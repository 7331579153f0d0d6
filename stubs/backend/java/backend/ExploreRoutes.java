package backend;

/** Endpoints of one area of the app; see Backend. */
final class ExploreRoutes {
    private ExploreRoutes() {
    }

    static void register(Backend backend) {
    }
}
