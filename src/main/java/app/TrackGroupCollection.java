/*
 * Holds an immutable, ordered list of TrackGroups and converts it to and from an Android Bundle
 * under a single key. The constructor copies the groups, records their count and checks them for
 * duplicates, which it only logs. CREATOR and fromBundle rebuild a collection in the same way. A
 * bundle without the list yields an empty collection.
 */
package app;

import android.os.Bundle;
import android.util.Log;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.util.BundleableUtil;

import com.google.common.collect.ImmutableList;

import java.util.AbstractCollection;
import java.util.ArrayList;

public final class TrackGroupCollection implements Bundleable {
    public static final TrackGroupCollection EMPTY = new TrackGroupCollection();
    public final int length;
    private final ImmutableList<TrackGroup> trackGroups;
    /**
     * Zero means the hash is not yet computed. A list whose real hash is zero gets recomputed on
     * every call.
     */
    private int hashCodeCache;

    /**
     * Constructs a {@code TrackGroupCollection} from the given array of non-null {@link
     * TrackGroup track groups}.
     *
     * @param trackGroups The groups. Must not be null or contain null elements, but can be empty.
     */
    public TrackGroupCollection(TrackGroup... trackGroups) {
        // The copy means later changes to the caller's array do not affect this collection.
        // Guava's copyOf rejects null elements with a NullPointerException.
        this.trackGroups = ImmutableList.copyOf(trackGroups);
        this.length = trackGroups.length;
        this.validate();
    }

    public TrackGroup get(int index) {
        return this.trackGroups.get(index);
    }

    public int indexOf(TrackGroup trackGroup) {
        int index = this.trackGroups.indexOf(trackGroup);
        // Matching uses equals, and the result is -1 when the group is absent.
        return index < 0 ? -1 : index;
    }

    @Override
    public int hashCode() {
        // The hash is computed lazily on first use. This is sound because the list is immutable.
        if (this.hashCodeCache == 0) {
            this.hashCodeCache = this.trackGroups.hashCode();
        }
        return this.hashCodeCache;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) return false;
        if (this.getClass() != object.getClass()) return false;
        TrackGroupCollection other = (TrackGroupCollection) object;
        // Comparing counts first rules out most mismatches cheaply before the element-by-element
        // list comparison.
        if (this.length != other.length) {
            return false;
        }
        return this.trackGroups.equals(other.trackGroups);
    }

    // ---------- Bundleable implementation ----------

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // keyFor(0) yields "0", the same key the restore code reads.
        bundle.putParcelableArrayList(TrackGroupCollection.keyFor(0), BundleableUtil.toBundleArrayList(this.trackGroups));
        return bundle;
    }

    /** Object that can restore a {@code TrackGroupCollection} from a {@link Bundle}. */
    public static final Bundleable.Creator<TrackGroupCollection> CREATOR = bundle -> {
        ArrayList<Bundle> arrayList = bundle.getParcelableArrayList(TrackGroupCollection.keyFor(0));
        // A missing list gives an empty collection rather than an error.
        if (arrayList == null) {
            return new TrackGroupCollection();
        }
        AbstractCollection collection = BundleableUtil.fromBundleList(TrackGroup.CREATOR, arrayList);
        // The zero-length array only sets the element type, and toArray allocates an array of the
        // correct size.
        TrackGroup[] groups = new TrackGroup[0];
        return new TrackGroupCollection((TrackGroup[]) collection.toArray(groups));
    };

    static TrackGroupCollection fromBundle(Bundle bundle) {
        ArrayList<Bundle> arrayList = bundle.getParcelableArrayList(TrackGroupCollection.keyFor(0));
        if (arrayList == null) {
            return new TrackGroupCollection();
        }
        AbstractCollection collection = BundleableUtil.fromBundleList(TrackGroup.CREATOR, arrayList);
        TrackGroup[] groups = new TrackGroup[0];
        return new TrackGroupCollection((TrackGroup[]) collection.toArray(groups));
    }

    private static String keyFor(int field) {
        // The field number is written in base 36, so 0 becomes "0" and 35 becomes "z".
        return Integer.toString(field, 36);
    }

    // ---------- Private code. ----------

    private void validate() {
        // Every pair is compared, which is quadratic in the group count. Duplicates are logged
        // with an exception attached but never thrown, so construction still succeeds.
        for (int i = 0; i < this.trackGroups.size(); ++i) {
            for (int j = i + 1; j < this.trackGroups.size(); ++j) {
                if (!this.trackGroups.get(i).equals(this.trackGroups.get(j))) continue;
                Log.e("TrackGroupCollection", "", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
            }
        }
    }

}
