// Stand-in for the app's own backend: the home, search and information calls (part of stubs/server).
package server;

/** The home, search and information calls. */
final class SearchApi {

    private SearchApi() {
    }

    static void register(Server server) {
    }
}
