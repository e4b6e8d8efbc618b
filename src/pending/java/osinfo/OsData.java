/*
 * Immutable value holding an OS release, a code name and a rooted flag, with equality and hashing
 * over all three.
 */
package osinfo;

import device.DeviceData.OsDataBase;

final class OsData extends OsDataBase {
    private final String release;

    private final String codeName;

    private final boolean rooted;

    OsData(String osRelease, String osCodeName, boolean isRooted) {
        // Both strings are rejected when null, so equals, hashCode and toString can use them
        // without null checks.
        if (osRelease == null) throw new NullPointerException("Null osRelease");

        release = osRelease;
        if (osCodeName == null) throw new NullPointerException("Null osCodeName");

        codeName = osCodeName;
        rooted = isRooted;
    }

    @Override
    public boolean isRooted() {
        return rooted;
    }

    @Override
    public String getCodeName() {
        return codeName;
    }

    @Override
    public String getRelease() {
        return release;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;

        // Compares against any OsDataBase, not only OsData, using its three getters.
        if (obj instanceof OsDataBase) {
            OsDataBase osData = (OsDataBase) obj;
            return release.equals(osData.getRelease()) && codeName.equals(osData.getCodeName()) && rooted == osData.isRooted();
        }

        return false;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        // Each step multiplies by 1000003 and XORs in the next field's hash, so field order
        // affects the result.
        hash = (hash * 1000003) ^ release.hashCode();
        hash = (hash * 1000003) ^ codeName.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        hash = (hash * 1000003) ^ (rooted ? 1231 : 1237);
        return hash;
    }

    @Override
    public String toString() {
        return "OsData{osRelease=" + release + ", osCodeName=" + codeName + ", isRooted=" + rooted + "}";
    }
}
