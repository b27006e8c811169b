/*
 * Holds per-property animation data read from an animator resource in two maps keyed by property
 * name: one for value holders and one for timings. fromTypedArray and fromResource inflate the
 * resource, and fromAnimators passes each animator to addAnimator, which fills both maps under the
 * same key. createAnimator later joins the two entries for one name into a fresh ObjectAnimator on
 * a target. getTotalDuration gives the latest end over all timings. Equality and hashing look at
 * the timings only.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.Property;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;
import java.util.List;

public class AnimatorSpec {
    /**
     * Timings keyed by property name; a later put under the same name replaces the earlier one.
     */
    private final SimpleArrayMap<String, AnimationTiming> delegates = new SimpleArrayMap<>();
    private final SimpleArrayMap<String, PropertyValuesHolder[]> holders = new SimpleArrayMap<>();

    public boolean hasDelegate(String str) {
        return this.delegates.get(str) != null;
    }

    public AnimationTiming getDelegate(String str) {
        if (hasDelegate(str)) {
            return this.delegates.get(str);
        }
        throw new IllegalArgumentException();
    }

    public void putDelegate(String str, AnimationTiming animationTiming) {
        this.delegates.put(str, animationTiming);
    }

    public boolean hasHolders(String str) {
        return this.holders.get(str) != null;
    }

    /**
     * Returns copies of the stored holders, so each animator built from them gets its own
     * instances and the stored array stays unchanged; an unknown name throws
     * IllegalArgumentException.
     */
    public PropertyValuesHolder[] getHolders(String str) {
        if (hasHolders(str)) {
            return cloneHolders(this.holders.get(str));
        }
        throw new IllegalArgumentException();
    }

    public void putHolders(String str, PropertyValuesHolder[] propertyValuesHolderArr) {
        this.holders.put(str, propertyValuesHolderArr);
    }

    private static PropertyValuesHolder[] cloneHolders(PropertyValuesHolder[] propertyValuesHolderArr) {
        PropertyValuesHolder[] propertyValuesHolderArr2 = new PropertyValuesHolder[propertyValuesHolderArr.length];
        for (int i = 0; i < propertyValuesHolderArr.length; i++) {
            propertyValuesHolderArr2[i] = propertyValuesHolderArr[i].clone();
        }
        return propertyValuesHolderArr2;
    }

    /**
     * Needs both holders and a timing stored under str; otherwise getHolders or getDelegate throws
     * IllegalArgumentException before any animator is returned.
     */
    public <T> ObjectAnimator createAnimator(String str, T t, Property<T, ?> property) {
        ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(t, getHolders(str));
        ofPropertyValuesHolder.setProperty(property);
        getDelegate(str).applyTo((Animator) ofPropertyValuesHolder);
        return ofPropertyValuesHolder;
    }

    /**
     * Latest end time over all timings, where each end is delay plus duration: timings of 100+300
     * and 0+350 give 400; with no timings the result is 0.
     */
    public long getTotalDuration() {
        long j = 0;
        int size = this.delegates.size();
        for (int i = 0; i < size; i++) {
            AnimationTiming valueAt = this.delegates.valueAt(i);
            j = Math.max(j, valueAt.getDelay() + valueAt.getDuration());
        }
        return j;
    }

    public static AnimatorSpec fromTypedArray(Context context, TypedArray typedArray, int i) {
        int resourceId;
        // A missing attribute or a resource id of 0 yields null rather than an exception.
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0) {
            return fromResource(context, resourceId);
        }
        return null;
    }

    public static AnimatorSpec fromResource(Context context, int i) {
        try {
            Animator loadAnimator = AnimatorInflater.loadAnimator(context, i);
            // Only the set's direct children are used; a nested AnimatorSet child is not an
            // ObjectAnimator and makes addAnimator throw.
            if (loadAnimator instanceof AnimatorSet) {
                return fromAnimators(((AnimatorSet) loadAnimator).getChildAnimations());
            }
            if (loadAnimator != null) {
                ArrayList<Animator> arrayList = new ArrayList<>();
                arrayList.add(loadAnimator);
                return fromAnimators(arrayList);
            }
            return null;
        } catch (Exception unused) {
            return null;
        }
    }

    private static AnimatorSpec fromAnimators(List<Animator> list) {
        AnimatorSpec animatorSpec = new AnimatorSpec();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            addAnimator(animatorSpec, list.get(i));
        }
        return animatorSpec;
    }

    private static void addAnimator(AnimatorSpec animatorSpec, Animator animator) {
        // Both maps get the same key, the property name, which keeps getHolders and getDelegate in
        // step for createAnimator.
        if (animator instanceof ObjectAnimator) {
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            animatorSpec.putHolders(objectAnimator.getPropertyName(), objectAnimator.getValues());
            animatorSpec.putDelegate(objectAnimator.getPropertyName(), AnimationTiming.fromAnimator(objectAnimator));
            return;
        }
        throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimatorSpec)) {
            return false;
        }
        // Holders are left out of the comparison, so two specs with equal timings are equal even
        // if their values differ; hashCode follows the same rule.
        return this.delegates.equals(((AnimatorSpec) obj).delegates);
    }

    @Override
    public int hashCode() {
        return this.delegates.hashCode();
    }

    @Override
    public String toString() {
        return "\n" + getClass().getName() + '{' + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.delegates + "}\n";
    }
}
