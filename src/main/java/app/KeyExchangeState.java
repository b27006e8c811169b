/*
 * Holds SRP-6 group values and per-exchange state, computing this side's public value and then a
 * shared secret from the peer's value. Calls must go init or initFromParameters, then
 * generatePublicValue, then calculateSharedSecret, because the secret needs the stored exponent
 * and public value. Hashing, validation and random exponents come from the Bouncy Castle SRP6Util
 * helpers.
 */
package app;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.agreement.srp.SRP6Util;
import org.bouncycastle.crypto.params.SRP6GroupParameters;

public class KeyExchangeState
{
	protected BigInteger modulus;
	
	protected BigInteger generator;
	
	protected BigInteger base;
	
	protected BigInteger exponent;
	
	protected BigInteger publicValue;
	
	protected BigInteger peerValue;
	
	protected BigInteger scramblingParam;
	
	protected Digest digest;
	
	protected SecureRandom random;
	
	private BigInteger computeSharedSecret()
	{
		// (peer * base^scrambling)^exponent mod modulus
		BigInteger k = base.modPow(scramblingParam, modulus);
		// Reducing after the multiply keeps the operand below modulus; e.g. modulus 23, base 2,
		// scrambling 3, peer 5, exponent 4 gives 8, then 40 mod 23 = 17, then 17^4 mod 23 = 8.
		BigInteger u = k.multiply(peerValue).mod(modulus);
		return u.modPow(exponent, modulus);
	}
	
	public BigInteger generatePublicValue()
	{
		BigInteger k = SRP6Util.calculateK(digest, modulus, generator);
		
		exponent = generateExponent();
		
		// Computes k*base + generator^exponent mod modulus, the SRP-6 server form with base in the
		// verifier's place; e.g. modulus 23, k 3, base 2, generator 5, exponent 2 gives 6 + 2 = 8.
		BigInteger v = k.multiply(base).mod(modulus).add(generator.modPow(exponent, modulus)).mod(modulus);
		
		return (publicValue = v);
	}
	
	public BigInteger calculateSharedSecret(BigInteger y)
		throws IllegalArgumentException
	{
		// A peer value rejected by validatePublicValue surfaces as IllegalArgumentException
		// carrying the original cause.
		try { peerValue = SRP6Util.validatePublicValue(modulus, y); } catch (CryptoException e) { throw new IllegalArgumentException(e.getMessage(), e); }
		// The scrambling value hashes the peer value with this side's public value, so
		// generatePublicValue must have run first or publicValue is still null.
		scramblingParam = SRP6Util.calculateU(digest, modulus, peerValue, publicValue);
		
		return computeSharedSecret();
	}
	
	protected BigInteger generateExponent()
	{
		return SRP6Util.generatePrivateValue(digest, modulus, generator, random);
	}
	
	public void initFromParameters(SRP6GroupParameters params, BigInteger base, Digest digestSalt, SecureRandom random)
	{
		this.init(params.getN(), params.getG(), base, digestSalt, random);
	}
	
	public void init(BigInteger modulus, BigInteger generator, BigInteger base, Digest digest, SecureRandom random)
	{
		this.modulus = modulus;
		this.generator = generator;
		this.base = base;
		this.digest = digest;
		this.random = random;
	}
}
