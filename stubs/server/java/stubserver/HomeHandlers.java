// Stand-in for the app's backend server: the home tab's banners, hot matches, news index and marketing messages, and the match list.
package stubserver;

final class HomeHandlers {

    private final Store store;

    HomeHandlers(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
    }
}
