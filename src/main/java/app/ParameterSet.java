/*
 * Defines five fixed parameter sets. Each pairs an integer id with a 32-byte digest length, a
 * subtree height and the SHA-256 identifier. The sets are found again by id through a static map.
 * No equals or hashCode override exists, so instances compare by identity, and a lookup returns
 * the same shared constant.
 */
package app;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;

import java.util.HashMap;
import java.util.Map;

public class ParameterSet
{

    /**
     * Ids 5 to 9 map to heights 5, 10, 15, 20 and 25, rising by 5 per id.
     */
    public static final ParameterSet SET_A = new ParameterSet(5, 32, 5, NISTObjectIdentifiers.id_sha256);
    public static final ParameterSet SET_B = new ParameterSet(6, 32, 10, NISTObjectIdentifiers.id_sha256);
    public static final ParameterSet SET_C = new ParameterSet(7, 32, 15, NISTObjectIdentifiers.id_sha256);
    public static final ParameterSet SET_D = new ParameterSet(8, 32, 20, NISTObjectIdentifiers.id_sha256);
    public static final ParameterSet SET_E = new ParameterSet(9, 32, 25, NISTObjectIdentifiers.id_sha256);
    /**
     * Static fields initialise in order, so this map is built after the five constants exist.
     * Placed above them, oidOf would be handed null.
     */
    private static Map<Object, ParameterSet> BY_OID = new HashMap<Object, ParameterSet>() {

            {
                put(ParameterSet.oidOf(ParameterSet.SET_A), ParameterSet.SET_A);
                put(ParameterSet.oidOf(ParameterSet.SET_B), ParameterSet.SET_B);
                put(ParameterSet.oidOf(ParameterSet.SET_C), ParameterSet.SET_C);
                put(ParameterSet.oidOf(ParameterSet.SET_D), ParameterSet.SET_D);
                put(ParameterSet.oidOf(ParameterSet.SET_E), ParameterSet.SET_E);
            }
    };
    private final int oid;
    private final int digestLength;
    private final int subtreeHeight;
    private final ASN1ObjectIdentifier hashFunction;

    protected ParameterSet(int oid, int digestLength, int subtreeHeight,
            ASN1ObjectIdentifier hashFunction)
    {
        this.oid = oid;
        this.digestLength = digestLength;
        this.subtreeHeight = subtreeHeight;
        this.hashFunction = hashFunction;
    }

    /**
     * Gives the same value as getOid, reachable without an instance call.
     */
    public static int oidOf(ParameterSet parameters)
    {
        return parameters.oid;
    }

    static ParameterSet forOid(int oid)
    {
        // The int argument is boxed to Integer, matching the boxed keys from oidOf; an id outside
        // 5 to 9 returns null.
        return BY_OID.get(oid);
    }

    public int getSubtreeHeight()
    {
        return subtreeHeight;
    }

    public ASN1ObjectIdentifier getHashFunction()
    {
        return hashFunction;
    }

    public int getOid()
    {
        return oid;
    }

    public int getDigestLength()
    {
        return digestLength;
    }
}
