package o;

import java.util.Collections;
import java.util.List;

final class SortedKeyedGroups implements KeyedGroups {
    // Keys[entry] is the key for the entry at the index.
    private final List<Long> keys;

    // Groups[entry] holds the values for the key at the same index.
    private final List<List<GroupEntry>> groups;

    public SortedKeyedGroups(List<List<GroupEntry>> groups, List<Long> keys){
        this.groups = groups;
        this.keys = keys;
    }

    @Override
    public int indexOfKey(long key) {
        int index = ListSearch.searchCeil(keys, key, false, false);
        return index >= keys.size() ? -1 : index; // -1 when the search runs past the last key.
    }

    @Override
    public int size() {
        return keys.size();
    }

    @Override
    public long keyAt(int index) {
        Checks.checkArgument(index >= 0);
        Checks.checkArgument(index < this.keys.size());
        return this.keys.get(index);
    }

    @Override
    public List<GroupEntry> valuesFor(long key) {
        int index = ListSearch.searchFloor(this.keys, key, true, false);
        if (index == -1) {
            return Collections.emptyList();
        }
        return this.groups.get(index);
    }
}
