/*
 * Holds an admin's two rights, painting and document control. Equality and hash use only these two
 * and ignore isCache, which Gson also skips because it is transient.
 */
package com.baijiayun.livecore.models;

public class LPAdminAuthModel {
    public boolean painter;
    public boolean documentControl;
    public transient boolean isCache;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LPAdminAuthModel)) return false;
        LPAdminAuthModel other = (LPAdminAuthModel) o;
        return painter == other.painter && documentControl == other.documentControl;
    }

    @Override
    public int hashCode() {
        // Each of the four combinations of the two flags gets its own hash, from 0 to 3.
        return (painter ? 2 : 0) + (documentControl ? 1 : 0);
    }
}
