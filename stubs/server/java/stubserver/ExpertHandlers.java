// Stand-in for the app's backend server: experts, their plans, followers, smart-recommendation subscriptions and purchases.
package stubserver;

final class ExpertHandlers {

    private final Store store;

    ExpertHandlers(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
    }
}
