// Stand-in for the app's own backend: the orders, VIP, invoices, contracts and codes calls (part of stubs/server).
package server;

/** The orders, VIP, invoices, contracts and codes calls. */
final class OrderApi {

    private OrderApi() {
    }

    static void register(Server server) {
    }
}
