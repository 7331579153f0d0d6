package backend;

/** Endpoints of one area of the app; see Backend. */
final class ProviderRoutes {
    private ProviderRoutes() {
    }

    static void register(Backend backend) {
    }
}
