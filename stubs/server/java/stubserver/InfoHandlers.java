// Stand-in for the app's backend server: news pages, the activity list, H5 pages and push logs.
package stubserver;

final class InfoHandlers {

    private final Store store;

    InfoHandlers(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
    }
}
