// Stand-in for the app's own backend: the IM chat and group calls (part of stubs/server).
package server;

/** The IM chat and group calls. */
final class ImApi {

    private ImApi() {
    }

    static void register(Server server) {
    }
}
