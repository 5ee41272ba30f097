// Stand-in for the app's own backend: the business and AI card calls (part of stubs/server).
package server;

/** The business and AI card calls. */
final class CardApi {

    private CardApi() {
    }

    static void register(Server server) {
    }
}
