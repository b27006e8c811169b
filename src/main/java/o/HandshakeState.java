/*
 * Holds data for one handshake: lists of certificate, local, peer and general signature schemes,
 * the named groups, principals and encoded certificates. clear() sets all seven fields to null.
 */
package o;

import java.security.Principal;
import java.util.List;

import org.bouncycastle.jsse.provider.NamedGroupInfo;
import org.bouncycastle.jsse.provider.SignatureSchemeInfo;

class HandshakeState
{
    List<SignatureSchemeInfo> certSignatureSchemes;
    List<SignatureSchemeInfo> localSignatureSchemes;
    NamedGroupInfo.values namedGroups;
    Principal[] principals;
    List<byte[]> encodedCerts;
    List<SignatureSchemeInfo> signatureSchemes;
    List<SignatureSchemeInfo> peerSignatureSchemes;

    void clear()
    {
        namedGroups = null;
        localSignatureSchemes = null;
        signatureSchemes = null;
        certSignatureSchemes = null;
        peerSignatureSchemes = null;
        encodedCerts = null;
        principals = null;
    }
}
