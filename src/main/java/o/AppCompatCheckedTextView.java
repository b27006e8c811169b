/*
 * Immutable set of int flags stored as the keys of a SparseBooleanArray and put together through
 * the nested Builder. The builder accepts adds only until build is called once, then hands its
 * array to the new instance. equals and hashCode look at keys only, comparing and hashing them in
 * ascending order below SDK 24 and leaving both to the array otherwise.
 */
package o;

import android.util.SparseBooleanArray;

public final class AppCompatCheckedTextView {
    private final SparseBooleanArray flags;

    public static final class Builder {
        private final SparseBooleanArray flags = new SparseBooleanArray();
        private boolean built;

        public Builder add(int i) {
            Checks.checkState(!this.built);
            // Adding an existing key again only stores true again, so duplicates leave the set
            // unchanged.
            this.flags.append(i, true);
            return this;
        }

        public Builder addIf(int i, boolean z) {
            if (z) {
                add(i);
            }
            return this;
        }

        public Builder addAll(int... iArr) {
            for (int add : iArr) {
                add(add);
            }
            return this;
        }

        public Builder addAll(AppCompatCheckedTextView appCompatCheckedTextView) {
            for (int i = 0; i < appCompatCheckedTextView.size(); i++) {
                add(appCompatCheckedTextView.keyAt(i));
            }
            return this;
        }

        public AppCompatCheckedTextView build() {
            // Same as !built, so a second build fails the check.
            Checks.checkState(this.built ^ true);
            this.built = true;
            // The builder's array itself is handed over, and the built flag stops later adds from
            // changing it.
            return new AppCompatCheckedTextView(this.flags);
        }
    }

    private AppCompatCheckedTextView(SparseBooleanArray sparseBooleanArray) {
        this.flags = sparseBooleanArray;
    }

    public boolean isChecked(int i) {
        // A key that was never added reads as false.
        return this.flags.get(i);
    }

    public int size() {
        return this.flags.size();
    }

    public int keyAt(int i) {
        Checks.checkIndex(i, 0, size());
        // Keys are kept in ascending order, so index 0 gives the smallest flag.
        return this.flags.keyAt(i);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppCompatCheckedTextView)) {
            return false;
        }
        if (Platform.SDK_INT < 24) {
            AppCompatCheckedTextView appCompatCheckedTextView = (AppCompatCheckedTextView) obj;
            if (size() != appCompatCheckedTextView.size()) {
                return false;
            }
            for (int i = 0; i < size(); i++) {
                if (keyAt(i) != appCompatCheckedTextView.keyAt(i)) {
                    return false;
                }
            }
            return true;
        }
        return this.flags.equals(((AppCompatCheckedTextView) obj).flags);
    }

    @Override
    public int hashCode() {
        if (Platform.SDK_INT < 24) {
            int size = size();
            for (int i = 0; i < size(); i++) {
                // For keys 3 and 5 the hash starts at size 2, becomes 2 * 31 + 3 = 65, then 65 *
                // 31 + 5 = 2020.
                size = (size * 31) + keyAt(i);
            }
            return size;
        }
        return this.flags.hashCode();
    }

    AppCompatCheckedTextView(SparseBooleanArray sparseBooleanArray, byte b) {
        this(sparseBooleanArray);
    }
}
