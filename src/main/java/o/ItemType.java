/*
 * Defines four fixed parameter sets, each pairing an integer code with a width, mask, polynomial,
 * sample size and a SHA-256 object identifier, plus a lookup from code back to its set. The
 * instances are built once in static fields and registered in a map keyed by code; fromCode reads
 * that map and the getters expose the stored values.
 */
package o;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;

import java.util.HashMap;
import java.util.Map;

public class ItemType {
    /**
     * Arguments follow the constructor order code, width, mask, polynomial, sampleSize, handler,
     * so ONE has mask 1, polynomial 265 and sample size 7.
     */
    public static final ItemType ONE = new ItemType(1, 32, 1, 265, 7, NISTObjectIdentifiers.id_sha256);
    public static final ItemType TWO = new ItemType(2, 32, 2, 133, 6, NISTObjectIdentifiers.id_sha256);
    public static final ItemType THREE = new ItemType(3, 32, 4, 67, 4, NISTObjectIdentifiers.id_sha256);
    public static final ItemType FOUR = new ItemType(4, 32, 8, 34, 0, NISTObjectIdentifiers.id_sha256);
    /**
     * Declared after the four constants because static initializers run in textual order; placed
     * earlier, codeOf would receive null.
     */
    private static final Map<Object, ItemType> BY_CODE = new HashMap<Object, ItemType>() {
        {
            this.put(ItemType.codeOf(ItemType.ONE), ItemType.ONE);
            this.put(ItemType.codeOf(ItemType.TWO), ItemType.TWO);
            this.put(ItemType.codeOf(ItemType.THREE), ItemType.THREE);
            this.put(ItemType.codeOf(ItemType.FOUR), ItemType.FOUR);
        }
    };
    private final int code;
    private final int width;
    private final int sampleSize;
    private final int polynomial;
    private final int mask;
    private final ASN1ObjectIdentifier handler;

    public static ItemType fromCode(int source) {
        // The code is boxed into an Integer key; an unregistered code returns null.
        return (ItemType)BY_CODE.get(source);
    }

    protected ItemType(int code, int width, int mask, int polynomial, int sampleSize, ASN1ObjectIdentifier handler) {
        this.code = code;
        this.width = width;
        this.mask = mask;
        this.polynomial = polynomial;
        this.sampleSize = sampleSize;
        this.handler = handler;
    }

    public static int codeOf(ItemType source) {
        return source.code;
    }

    public int getSampleSize() {
        return this.sampleSize;
    }

    public int getCode() {
        return this.code;
    }

    public int getPolynomial() {
        return this.polynomial;
    }

    public int getMask() {
        return this.mask;
    }

    public int getWidth() {
        return this.width;
    }

    public ASN1ObjectIdentifier getHandler() {
        return this.handler;
    }
}
