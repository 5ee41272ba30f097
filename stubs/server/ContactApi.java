// Stand-in for the app's own backend: the contacts and friends calls (part of stubs/server).
package server;

/** The contacts and friends calls. */
final class ContactApi {

    private ContactApi() {
    }

    static void register(Server server) {
    }
}
