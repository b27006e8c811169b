/*
 * Pairs the flag passed to getNavigator with a createTaskStackBuilder, and defines equality and
 * hashing over valueOf() and that builder.
 */
package o;

public class Destination extends getNavigator {
    private createTaskStackBuilder builder;

    protected Destination(boolean flag, createTaskStackBuilder builder) {
        super(flag);
        this.builder = builder;
    }

    public createTaskStackBuilder builder() {
        return builder;
    }

    /**
     * Equality looks at the constructor flag and at builder, where two null builders count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Destination)) {
            return false;
        }
        Destination destination = (Destination) obj;
        if (valueOf() != destination.valueOf()) {
            return false;
        }
        createTaskStackBuilder builder = this.builder;
        createTaskStackBuilder otherBuilder = destination.builder();
        if (builder == null) {
            return otherBuilder == null;
        } else {
            return builder.equals(otherBuilder);
        }
    }

    @Override
    public int hashCode() {
        int h = 1;
        // h becomes 1 when valueOf() is false and 0 when it is true. For example, false with a
        // null builder hashes to 1, so objects that are equal keep equal hashes.
        h *= !valueOf() ? 1 : 0;
        createTaskStackBuilder builder = this.builder;
        h ^= (builder != null) ? builder.hashCode() : 0;
        return h;
    }
}
