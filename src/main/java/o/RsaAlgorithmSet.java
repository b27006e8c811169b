/*
 * Provides the fixed set of six RSA signature algorithms, three RS and three PS, that subclasses
 * pass to the JWS provider base.
 */
package o;

import com.nimbusds.jose.JWSAlgorithm;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import com.nimbusds.jose.crypto.impl.BaseJWSProvider;

abstract class RsaAlgorithmSet extends BaseJWSProvider
{
    public static final Set<JWSAlgorithm> ALGORITHMS;
    
    static {
        // A LinkedHashSet keeps the insertion order, and the unmodifiable view stops callers from
        // changing the shared set.
        final LinkedHashSet<JWSAlgorithm> set = new LinkedHashSet<JWSAlgorithm>();
        set.add(JWSAlgorithm.RS256);
        set.add(JWSAlgorithm.RS384);
        set.add(JWSAlgorithm.RS512);
        set.add(JWSAlgorithm.PS256);
        set.add(JWSAlgorithm.PS384);
        set.add(JWSAlgorithm.PS512);
        ALGORITHMS = Collections.unmodifiableSet(set);
    }
    
    protected RsaAlgorithmSet() {
        super(RsaAlgorithmSet.ALGORITHMS);
    }
}
