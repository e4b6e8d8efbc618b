/*
 * Holds a view-model class name in a public static field that is not final.
 */
package link;

public final class LinkViewModelKey {
    public static String key = "com.galrelin.fishbowl.ui.link.LinkViewModel";
}
