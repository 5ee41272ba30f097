// Stand-in for the app's own backend: the settings, feedback and mine tab calls (part of stubs/server).
package server;

/** The settings, feedback and mine tab calls. */
final class SettingApi {

    private SettingApi() {
    }

    static void register(Server server) {
    }
}
