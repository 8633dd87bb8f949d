// Stand-in for the app's backend server: logging in, registering by SMS code, picture captchas and password recovery.
package stubserver;

final class LoginHandlers {

    private final Store store;

    LoginHandlers(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
    }
}
