// Stand-in for the app's backend server: the match analysis data (live score, league, odds, Betfair) and match recommendations.
package stubserver;

final class AnalysisHandlers {

    private final Store store;

    AnalysisHandlers(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
    }
}
