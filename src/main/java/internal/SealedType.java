/*
 * An abstract base with a private no-arg constructor. Subclasses must use the public byte
 * constructor, which ignores its argument.
 */
package internal;

public abstract class SealedType {
    public static final Factory Companion = new Factory((byte) 0);

    private SealedType() {
    }

    public SealedType(byte b) {
        this();
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(byte b) {
            this();
        }
    }
}
