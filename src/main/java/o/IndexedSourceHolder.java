package o;

import com.google.android.exoplayer2.Timeline;

/**
 * One child of a {@link CompositeIndex}: its timeline and the key it is looked up by.
 */
interface IndexedSourceHolder {
    Object getKey();

    Timeline getSource();
}
