// Stand-in for the app's backend server: orders, account detail, recharge transactions and balances.
package stubserver;

final class OrderHandlers {

    private final Store store;

    OrderHandlers(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
    }
}
