package backend;

/** Endpoints of one area of the app; see Backend. */
final class AuthRoutes {
    private AuthRoutes() {
    }

    static void register(Backend backend) {
    }
}
