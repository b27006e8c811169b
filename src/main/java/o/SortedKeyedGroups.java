package o;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Util;

import java.util.Collections;
import java.util.List;

final class SortedKeyedGroups implements Subtitle {
    // Keys[entry] is the key for the entry at the index.
    private final List<Long> keys;

    // Groups[entry] holds the values for the key at the same index.
    private final List<List<Cue>> groups;

    public SortedKeyedGroups(List<List<Cue>> groups, List<Long> keys){
        this.groups = groups;
        this.keys = keys;
    }

    @Override
    public int getNextEventTimeIndex(long key) {
        int index = Util.binarySearchCeil(keys, key, false, false);
        return index >= keys.size() ? -1 : index; // -1 when the search runs past the last key.
    }

    @Override
    public int getEventTimeCount() {
        return keys.size();
    }

    @Override
    public long getEventTime(int index) {
        Checks.checkArgument(index >= 0);
        Checks.checkArgument(index < this.keys.size());
        return this.keys.get(index);
    }

    @Override
    public List<Cue> getCues(long key) {
        int index = Util.binarySearchFloor(this.keys, key, true, false);
        if (index == -1) {
            return Collections.emptyList();
        }
        return this.groups.get(index);
    }
}
