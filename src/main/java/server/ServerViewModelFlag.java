/*
 * Final holder of one static method that always returns true.
 */
package server;

public final class ServerViewModelFlag {
    public static boolean value() { return true; }
}
