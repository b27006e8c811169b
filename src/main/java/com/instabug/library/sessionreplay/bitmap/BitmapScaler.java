package com.instabug.library.sessionreplay.bitmap;

import android.graphics.Bitmap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.ranges.RangesKt;

public final class BitmapScaler implements BitmapResizer {
    private final int maxSize;

    public BitmapScaler(int maxSize) {
        this.maxSize = maxSize;
    }

    // Bit 1 of the mask selects the default size of 400
    public BitmapScaler(int maxSize, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? 400 : maxSize);
    }

    @Override
    public Bitmap scale(Bitmap bitmap) {
        Pair newSize = calculateScaledSize(bitmap.getWidth(), bitmap.getHeight());
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, ((Number) newSize.getFirst()).intValue(), ((Number) newSize.getSecond()).intValue(), true);
        return scaledBitmap;
    }

    private Pair<Integer, Integer> calculateScaledSize(int width, int height) {
        // Starts at a quarter of each side: 2000 x 4000 becomes 500 x 1000, kept as is because
        // both are at least maxSize.
        double scaledWidth = width * 0.25;
        double scaledHeight = height * 0.25;
        // If either quarter side falls below maxSize, both sides are recomputed from the original
        // size with one shared factor that makes the shorter side maxSize, so the aspect ratio is kept.
        if (scaledWidth < maxSize || scaledHeight < maxSize) {
            double scaleFactor = (double) maxSize / RangesKt.coerceAtMost(width, height);
            scaledWidth = width * scaleFactor;
            scaledHeight = height * scaleFactor;
        }

        // The int casts truncate any fractional pixels.
        return TuplesKt.to((int) scaledWidth, (int) scaledHeight);
    }

}
