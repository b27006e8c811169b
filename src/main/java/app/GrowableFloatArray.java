package app;

import java.util.Arrays;

import o.ProcessLifecycleOwner$3$1;

/**
 * Float list backed by an array that can be longer than size. Only the first size slots hold data.
 */
public final class GrowableFloatArray extends ProcessLifecycleOwner$3$1<float[]> {
    private float[] buffer;
    private int size;

    @Override // o.ProcessLifecycleOwner$3$1
    public Object InstrumentAction() {
        return toArray();
    }

    /**
     * Adopts the caller's array with size equal to its full length. It is copied only if it is
     * shorter than 10, when capacity is raised to 10.
     */
    public GrowableFloatArray(float[] bufferWithData) {
        Checks.checkNotNullParameter((Object) bufferWithData, "bufferWithData");
        this.buffer = bufferWithData;
        this.size = bufferWithData.length;
        InstrumentAction(10);
    }

    @Override // o.ProcessLifecycleOwner$3$1
    public int valueOf() {
        return this.size;
    }

    @Override // o.ProcessLifecycleOwner$3$1
    public void InstrumentAction(int i) {
        float[] fArr = this.buffer;
        if (fArr.length < i) {
            // Grows to the larger of the request and twice the current length. Length 10 with a
            // request of 11 gives 20, but length 0 with a request of 1 gives just 1.
            float[] copyOf = Arrays.copyOf(fArr, IntRanges.atLeast(i, fArr.length * 2));
            Checks.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            this.buffer = copyOf;
        }
    }

    public final void add(float f) {
        ProcessLifecycleOwner$3$1.valueOf((ProcessLifecycleOwner$3$1) this, 0, 1, null);
        float[] fArr = this.buffer;
        int index = valueOf();
        this.size = index + 1;
        fArr[index] = f;
    }

    public float[] toArray() {
        // Returns a copy trimmed to size, so later adds do not show up in it.
        float[] copyOf = Arrays.copyOf(this.buffer, valueOf());
        Checks.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
        return copyOf;
    }
}
