/*
 * Finds protobuf-lite extensions by containing message and field number. getInstance lazily
 * creates one shared registry with double-checked locking: it reads the volatile field once
 * without a lock, then again under the class lock, so only one instance is published.
 * useFullRegistry decides whether that instance comes from the factory or is the empty registry.
 * Keys compare containers by identity, not by equals.
 */
package common;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LiteExtensionRegistry {
    /**
     * Backed by an immutable empty map, so every lookup on it returns null.
     */
    static final LiteExtensionRegistry EMPTY_REGISTRY = new LiteExtensionRegistry((byte) 0);
    private static boolean useFullRegistry = true;
    private static volatile LiteExtensionRegistry defaultInstance;
    private final Map<Key, GeneratedMessageLite.b_2<?, ?>> extensionsByKey;

    public static LiteExtensionRegistry getInstance() {
        LiteExtensionRegistry instance = defaultInstance;
        if (instance == null) {
            synchronized (LiteExtensionRegistry.class) {
                instance = defaultInstance;
                if (instance == null) {
                    // useFullRegistry starts true, so unless it changes before the first call the
                    // factory builds the instance.
                    instance = useFullRegistry ? FullRegistryFactory.create() : EMPTY_REGISTRY;
                    defaultInstance = instance;
                }
            }
        }
        return instance;
    }

    public <ContainingType extends LiteMessage> GeneratedMessageLite.b_2<ContainingType, ?> findLiteExtensionByNumber(ContainingType containingType, int number) {
        // Returns null when no extension is stored for this container and number.
        return (GeneratedMessageLite.b_2<ContainingType, ?>) this.extensionsByKey.get(new Key(containingType, number));
    }

    /* Lookup key: the containing message by identity plus the field number. */
    static final class Key {
        private final Object container;
        private final int number;

        Key(Object container, int number) {
            this.container = container;
            this.number = number;
        }

        @Override
        public int hashCode() {
            // Mixes the container's identity hash with the number; for example, identity hash 2
            // and number 5 give 2 * 65535 + 5 = 131075.
            return (System.identityHashCode(this.container) * 65535) + this.number;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Key)) {
                return false;
            }
            Key other = (Key) obj;
            return this.container == other.container && this.number == other.number;
        }
    }

    LiteExtensionRegistry() {
        this.extensionsByKey = new HashMap();
    }

    LiteExtensionRegistry(byte b) {
        this.extensionsByKey = Collections.emptyMap();
    }
}
