// Stand-in for the app's backend server: personal info, password change, real-name verification, feedback and push settings.
package stubserver;

final class PersonalHandlers {

    private final Store store;

    PersonalHandlers(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
    }
}
