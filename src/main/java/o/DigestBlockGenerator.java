package o;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.ExtendedDigest;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * Derives bytes by hashing a counter block plus password and salt, each stretched to whole blocks,
 * then rehashing iterationCount times per output chunk.
 */
public class DigestBlockGenerator extends KeyParametersGenerator
{
	private Digest digest;
	private int blockLength;
	private int digestSize;

	/**
	 * @param digest digest to be used as the generator.
	 */
	public DigestBlockGenerator(Digest digest)
	{
		this.digest = digest;

		// Only ExtendedDigest digests are accepted, because their block length sizes the counter,
		// password and salt blocks.
		if (digest instanceof ExtendedDigest) {
			this.digestSize = digest.getDigestSize();
			this.blockLength = ((ExtendedDigest) digest).getByteLength();
		} else {
			throw new IllegalArgumentException("Digest " + digest.getAlgorithmName() + " unsupported");
		}
	}

	private byte[] generate(int counter, int outputLen)
	{
		int blockSize = this.blockLength;

		// Create the counter block
		byte[] C = new byte[blockSize];
		byte[] result = new byte[outputLen];

		// Place the counter in the counter block
		for (int i = 0; i != blockSize; i++) {
			C[i] = (byte) counter;
		}

		// Generate K0 with a length that is a multiple of the block length
		byte[] K0;
		if (this.password != null && this.password.length != 0) {
			// Rounds up to whole blocks and repeats the password: 20 bytes with a 64-byte block
			// gives n1 = 1 and a 64-byte K0.
			int n1 = (this.password.length + blockLength - 1) / blockLength;
			K0 = new byte[blockLength * n1];

			for (int i = 0; i != K0.length; i++) {
				K0[i] = this.password[i % this.password.length];
			}
		} else {
			K0 = new byte[0];
		}

		byte[] salt;

		if (this.salt != null && this.salt.length != 0) {
			int n2 = (this.salt.length + blockLength - 1) / blockLength;
			salt = new byte[blockLength * n2];

			for (int i = 0; i != salt.length; i++) {
				salt[i] = this.salt[i % this.salt.length];
			}
		} else {
			salt = new byte[0];
		}

		// Initialize K, which will be modified for each block
		byte[] K = new byte[K0.length + salt.length];
		System.arraycopy(K0, 0, K, 0, K0.length);
		System.arraycopy(salt, 0, K, K0.length, salt.length);

		int digestLen = this.digestSize;
		int digestRoundCount = iterationCount;

		// Generate the mask
		byte[] maskPart = new byte[blockLength];
		// Ceiling division: outputLen 40 with a 20-byte digest gives 2 rounds, and outputLen 0
		// gives an empty result.
		int rounds = (outputLen + digestLen - 1) / digestLen;
		byte[] HashValue = new byte[digestLen];

		for (int k = 1; k <= rounds; k++) {
			digest.update(C, 0, C.length);
			digest.update(K, 0, K.length);
			digest.doFinal(HashValue, 0);

			// Re-hash the value for the remaining iterations
			for (int j = 1; j < digestRoundCount; j++) {
				digest.update(HashValue, 0, HashValue.length);
				digest.doFinal(HashValue, 0);
			}

			// Prepare the mask
			for (int n = 0; n != maskPart.length; n++) {
				maskPart[n] = HashValue[n % HashValue.length];
			}

			// Add the mask to K for the next round
			for (int o = 0; o != K.length / maskPart.length; o++) {
				addWithCarry(K, o * maskPart.length, maskPart);
			}

			if (k == rounds) {
				// The last round copies only the remainder, here 40 - 20 = 20 bytes.
				System.arraycopy(HashValue, 0, result, (k - 1) * digestSize, outputLen - ((k - 1) * digestSize));
			} else {
				System.arraycopy(HashValue, 0, result, (k - 1) * digestSize, HashValue.length);
			}
		}

		return result;
	}

	/**
	 * Adds addition plus one to the big-endian block at inOffset, in place, and drops the carry
	 * out of the top byte.
	 */
	private static void addWithCarry(byte[] inBuf, int inOffset, byte[] addition)
	{
		int uc = (addition[addition.length - 1] & 0xFF) + (inBuf[addition.length + inOffset - 1] & 0xFF) + 1;

		inBuf[addition.length + inOffset - 1] = (byte) uc;
		uc >>>= 8;

		for (int j = addition.length - 2; j >= 0; j--) {
			uc += (addition[j] & 0xFF) + (inBuf[j + inOffset] & 0xFF);
			inBuf[j + inOffset] = (byte) uc;
			uc >>>= 8;
		}
	}

	@Override
	public CipherParameters deriveKey(int bitLen)
	{
		// bitLen is truncated to whole bytes, so 100 bits gives 12 bytes.
		return new KeyParameter(this.generate(3, bitLen / 8), 0, bitLen / 8);
	}

	@Override
	public CipherParameters deriveMacKey(int bitLen)
	{
		return new KeyParameter(this.generate(1, bitLen / 8), 0, bitLen / 8);
	}
}
