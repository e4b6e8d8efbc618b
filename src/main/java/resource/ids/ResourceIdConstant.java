/*
 * Exposes one int resource id, which is assigned once in the static initialiser.
 */
package resource.ids;

public final class ResourceIdConstant {
    public static final int resourceId;

    static {
        resourceId = 2131034112;
    }

}
