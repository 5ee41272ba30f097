// Stand-in for the app's own backend: the publishing calls (part of stubs/server).
package server;

/** The publishing calls. */
final class PublishApi {

    private PublishApi() {
    }

    static void register(Server server) {
    }
}
