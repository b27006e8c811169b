/*
 * Builds InsetsModel objects: $values, insets and createInsets each return a new one, while
 * getInstance returns one factory created lazily by the nested Holder class.
 */
package core;

import o.ObjectProvider;

public final class InsetsModelFactory
implements ObjectProvider {
    public static InsetsModelFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static InsetsModel createInsets() {
        return new InsetsModel();
    }

    public static InsetsModel insets() {
        return InsetsModelFactory.createInsets();
    }

    @Override
    public Object $values() {
        return InsetsModelFactory.insets();
    }

    static final class Holder {
        private static final InsetsModelFactory INSTANCE = new InsetsModelFactory();
    }
}
