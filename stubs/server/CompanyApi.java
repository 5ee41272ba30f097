// Stand-in for the app's own backend: the company follow, monitoring, industry and organisation calls (part of stubs/server).
package server;

/** The company follow, monitoring, industry and organisation calls. */
final class CompanyApi {

    private CompanyApi() {
    }

    static void register(Server server) {
    }
}
