package o;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.util.Base64URL;

/**
 * Base64 interface
 */
public interface Base64Provider extends JoseComponent {

    /**
     * Returns a Base64 URL representation.
     *
     * @return A Base64 url representation.
     */
    Base64URL toBase64URL() throws JOSEException;
}
