/*
 * Exposes one int resource id, which is assigned once in the static initialiser.
 */
package resource.ids.alt;

public final class ResourceIdValue {

    public static final int resourceId;

    static {
        resourceId = 2131362712;
    }

}
