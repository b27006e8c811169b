/*
 * Builds signatures and signing keys. To sign, a message is fed into a fresh context from the key,
 * and the context's one-time key signs its digest with the nonce. The resulting signature carries
 * the leaf index, the parameters and the authentication path.
 */
package app;

class KeyOperations
{
    public static TreeSignature fromManager(SigningKey key, byte[] message)
    {
        SigningContext context = key.newContext();
        context.update(message, 0, message.length);
        return fromPackages(context);
    }

    public static TreeSignature fromPackages(SigningContext context)
    {
        OtsSignature otsSignature = OtsSigner.sign(
                context.getOtsKey(), context.getMessageDigest(), context.getNonce());
        return new TreeSignature(context.getOtsKey().getLeafIndex(), otsSignature, context.getParameters(),
                context.getAuthPath());
    }

    public static SigningKey newManager(ParameterSet parameters, OtsParameters otsParameters, int index,
            byte[] identifier, byte[] rootSeed)
            throws IllegalArgumentException
    {
        // A null seed, or one shorter than the digest length, is refused; for the 32-byte sets the
        // seed needs at least 32 bytes.
        if (rootSeed != null && rootSeed.length >= parameters.getDigestLength())
        {
            // The count passed in is 2 to the subtree height, so height 5 gives 32.
            return new SigningKey(parameters, otsParameters, index, identifier, 1 << parameters.getSubtreeHeight(),
                    rootSeed);
        } else
        {
            StringBuilder builder = new StringBuilder().append("root seed is less than ");
            throw new IllegalArgumentException(builder.append(parameters.getDigestLength()).toString());
        }
    }

}
