package o;

import java.security.GeneralSecurityException;

/**
 * Encapsulates a computation that may throw a GeneralSecurityException.
 */
public interface Computable {

    /**
     * Performs some computation and returns the result.
     *
     * @return the result of the computation
     * @throws GeneralSecurityException a security exception
     */
    Object compute() throws GeneralSecurityException;
}
