/*
 * Joins the timelines of several holders end to end into one ExoPlayer timeline. The constructor
 * walks the holders once in iteration order. For each child it stores the timeline, the key and
 * how many windows and periods come before it, so child i owns windows from startPositions[i] and
 * periods from startIndexes[i]. A global window or period index maps back to its child by a floor
 * binary search over those prefix arrays, and a uid maps back through keyIndexes. All state is
 * fixed once the constructor returns.
 */
package o;

import com.google.android.exoplayer2.AbstractConcatenatedTimeline;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

final class CompositeIndex extends AbstractConcatenatedTimeline {
  private final Object[] keys;
  private final HashMap<Object, Integer> keyIndexes;
  private final Timeline[] children;
  private final int totalCount;
  private final int totalSize;
  private final int[] startIndexes;
  private final int[] startPositions;

  public CompositeIndex(Collection<? extends IndexedSourceHolder> holders, ShuffleOrder order) {
    // Passing false marks the concatenation as not atomic, so the shuffle order is applied across
    // children.
    super(false, order);
    int size = holders.size();
    this.startIndexes = new int[size];
    this.startPositions = new int[size];
    this.children = new Timeline[size];
    this.keys = new Object[size];
    this.keyIndexes = new HashMap<>();
    int position = 0;
    int index = 0;
    int child = 0;
    for(IndexedSourceHolder holder: holders) {
      Timeline source = holder.getSource();
      this.children[child] = source;
      this.startPositions[child] = position;
      this.startIndexes[child] = index;
      position += this.children[child].getWindowCount();
      index += this.children[child].getPeriodCount();
      this.keys[child] = holder.getKey();
      // With duplicate keys the later child wins, so getChildIndexByChildUid returns its child
      // number.
      this.keyIndexes.put(this.keys[child], child);
      ++child;
    }

    this.totalSize = position;
    this.totalCount = index;
  }

  List<Timeline> childList() {
    return Arrays.asList(this.children);
  }

  @Override
  protected int getChildIndexByPeriodIndex(int child) {
    // Finds the last child whose first period is at or before the index. Example: children with 2,
    // 0 and 3 periods give starts {0, 2, 2}; period 2 searches below 3 and lands on child 2,
    // skipping the empty child 1.
    return Util.binarySearchFloor(this.startIndexes, child + 1, false, false);
  }

  @Override
  protected int getChildIndexByWindowIndex(int child) {
    // Same floor search over the window starts, so empty children are skipped the same way.
    return Util.binarySearchFloor(this.startPositions, child + 1, false, false);
  }

  @Override
  protected int getChildIndexByChildUid(Object key) {
    Integer index = this.keyIndexes.get(key);
    return index == null ? -1 : index.intValue();
  }

  @Override
  public int getWindowCount() {
    return this.totalSize;
  }

  @Override
  public int getPeriodCount() {
    return this.totalCount;
  }

  @Override
  protected Timeline getTimelineByChildIndex(int child) {
    return this.children[child];
  }

  @Override
  protected int getFirstPeriodIndexByChildIndex(int child) {
    return this.startIndexes[child];
  }

  @Override
  protected int getFirstWindowIndexByChildIndex(int child) {
    return this.startPositions[child];
  }

  @Override
  protected Object getChildUidByChildIndex(int child) {
    return this.keys[child];
  }
}
