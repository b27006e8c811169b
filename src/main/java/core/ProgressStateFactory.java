/*
 * Supplies ProgressState objects: $values, create and newProgress each build a new one, while
 * getInstance returns one factory created lazily by the nested Holder class on first use.
 */
package core;

import o.ObjectProvider;

public final class ProgressStateFactory
implements ObjectProvider {
    public static ProgressStateFactory getInstance() {
        return Holder.get();
    }

    public static ProgressState create() {
        return ProgressStateFactory.newProgress();
    }

    public static ProgressState newProgress() {
        return new ProgressState();
    }

    @Override
    public Object $values() {
        return ProgressStateFactory.create();
    }

    static final class Holder {
        private static final ProgressStateFactory INSTANCE = new ProgressStateFactory();

        static ProgressStateFactory get() {
            return INSTANCE;
        }
    }
}
