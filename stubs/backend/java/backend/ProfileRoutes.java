package backend;

/** Endpoints of one area of the app; see Backend. */
final class ProfileRoutes {
    private ProfileRoutes() {
    }

    static void register(Backend backend) {
    }
}
