/*
 * Public static string, not final, holding the ServerViewModel's full dotted class name.
 */
package server;

public final class ServerViewModelKey {
    public static String key = "com.galrelin.fishbowl.ui.server.ServerViewModel";
}
