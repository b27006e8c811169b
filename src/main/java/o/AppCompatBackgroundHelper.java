/*
 * Immutable value pairing an arbitrary object with a group id, item id, timestamp and order, where
 * -1 marks a number as unset. Every public constructor chains to the private five-argument one and
 * fills the numbers it omits with -1. withValue replaces only the object, and equals and hashCode
 * take in all five fields.
 */
package o;

public class AppCompatBackgroundHelper {
    public final Object object;
    public final int groupId;
    public final int itemId;
    public final long timestamp;
    public final int order;

    private AppCompatBackgroundHelper(Object obj, int i, int i2, long j, int i3) {
        this.object = obj;
        this.groupId = i;
        this.itemId = i2;
        this.timestamp = j;
        this.order = i3;
    }

    public AppCompatBackgroundHelper(Object obj) {
        // Passes -1 as the timestamp, so all four numbers end up unset.
        this(obj, -1);
    }

    public AppCompatBackgroundHelper(Object obj, long j) {
        this(obj, -1, -1, j);
    }

    public AppCompatBackgroundHelper(Object obj, long j, int i) {
        this(obj, -1, -1, j, i);
    }

    public AppCompatBackgroundHelper(Object obj, int i, int i2, long j) {
        this(obj, i, i2, j, -1);
    }

    protected AppCompatBackgroundHelper(AppCompatBackgroundHelper appCompatBackgroundHelper) {
        this.object = appCompatBackgroundHelper.object;
        this.groupId = appCompatBackgroundHelper.groupId;
        this.itemId = appCompatBackgroundHelper.itemId;
        this.timestamp = appCompatBackgroundHelper.timestamp;
        this.order = appCompatBackgroundHelper.order;
    }

    public AppCompatBackgroundHelper withValue(Object obj) {
        // Returns this same instance when the new object equals the current one, so a caller can
        // test by identity whether anything changed; otherwise it copies the four numbers
        // unchanged.
        return this.object.equals(obj) ? this : new AppCompatBackgroundHelper(obj, this.groupId, this.itemId, this.timestamp, this.order);
    }

    public boolean hasGroupId() {
        return this.groupId != -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppCompatBackgroundHelper)) {
            return false;
        }
        AppCompatBackgroundHelper appCompatBackgroundHelper = (AppCompatBackgroundHelper) obj;
        return this.object.equals(appCompatBackgroundHelper.object) && this.groupId == appCompatBackgroundHelper.groupId && this.itemId == appCompatBackgroundHelper.itemId && this.timestamp == appCompatBackgroundHelper.timestamp && this.order == appCompatBackgroundHelper.order;
    }

    @Override
    public int hashCode() {
        // Only the low 32 bits of the timestamp reach the hash: timestamps 1 and 4294967297 hash
        // alike, yet equal instances still hash equal because equals compares the full long.
        return ((((this.object.hashCode() + 527) * 31 + this.groupId) * 31 + this.itemId) * 31 + ((int) this.timestamp)) * 31 + this.order;
    }
}
