/*
 * Declares a factory that returns JCA and JCE engine objects by algorithm name, with one method
 * per engine class: parameters, certificate factories, ciphers, key agreement, key factories, key
 * pair generators, MACs, digests, secret key factories and signatures. Every method may throw
 * NoSuchProviderException, which lets an implementation bind its lookups to a particular provider.
 */
package o;

import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;

public abstract interface JcaFactory
{
    public abstract AlgorithmParameters getAlgorithmParameters(String paramString)
            throws NoSuchAlgorithmException, NoSuchProviderException;

    /**
     * CertificateFactory.getInstance reports an unknown type through CertificateException, so no
     * NoSuchAlgorithmException is declared here.
     */
    public abstract CertificateFactory getCertificateFactory(String paramString)
            throws NoSuchProviderException, CertificateException;

    /**
     * Takes a full transformation such as "AES/GCM/NoPadding", which is why an unknown padding is
     * reported separately through NoSuchPaddingException.
     */
    public abstract Cipher getCipher(String paramString)
            throws NoSuchAlgorithmException, NoSuchPaddingException, NoSuchProviderException;

    public abstract KeyAgreement getKeyAgreement(String paramString)
            throws NoSuchAlgorithmException, NoSuchProviderException;

    public abstract KeyFactory getKeyFactory(String paramString)
            throws NoSuchAlgorithmException, NoSuchProviderException;

    public abstract KeyPairGenerator getKeyPairGenerator(String paramString)
            throws NoSuchAlgorithmException, NoSuchProviderException;

    public abstract Mac getMac(String paramString)
            throws NoSuchAlgorithmException, NoSuchProviderException;

    public abstract MessageDigest getMessageDigest(String paramString)
            throws NoSuchAlgorithmException, NoSuchProviderException;

    public abstract SecretKeyFactory getSecretKeyFactory(String paramString)
            throws NoSuchAlgorithmException, NoSuchProviderException;

    public abstract Signature getSignature(String paramString)
            throws NoSuchAlgorithmException, NoSuchProviderException;
}
