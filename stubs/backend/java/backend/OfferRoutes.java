package backend;

/** Endpoints of one area of the app; see Backend. */
final class OfferRoutes {
    private OfferRoutes() {
    }

    static void register(Backend backend) {
    }
}
