/*
 * Derives and checks parameters from a tree digest: the digest size, a fixed base of 16, and a
 * total chain count built from the digest bits plus a checksum part. Construction fails unless
 * OidRegistry has an entry for that digest name, size, base and count, so every instance passed
 * this check.
 */
package o;

public final class TreeDigestParams {
   private final MediaBrowserServiceCompat$MediaBrowserServiceImplApi21$4 treeDigest;
   private final int digestSize;
   private final int oidLength;
   /**
    * Base used in both logarithm divisions and in the OID lookup.
    */
   private final int hashBlockSize = 16;

   public TreeDigestParams(MediaBrowserServiceCompat$MediaBrowserServiceImplApi21$4 treeDigest) {
      if(treeDigest == null) {
         throw new NullPointerException("treeDigest == null");
      } else {
         this.treeDigest = treeDigest;
         NamedDigest digest = DigestLookup.resolve(treeDigest);
         this.digestSize = DigestMath.digestSize(digest);
         // Chain count for the digest bits, plus the chains needed for the checksum.
         int length = (int)Math.ceil((double)(this.digestSize * 8) / DigestMath.log2(16));
         // Taking log2 as the base-2 logarithm, a 32-byte digest gives length = ceil(256 / 4) =
         // 64, then floor(log2(960) / 4) + 1 = floor(2.48) + 1 = 3, so oidLength is 67.
         this.oidLength = length + ((int)Math.floor(DigestMath.log2(15 * length) / DigestMath.log2(16)) + 1);
         // A null lookup means this combination is not registered, and the constructor throws.
         if(OidRegistry.lookup(digest.values(), this.digestSize, this.hashBlockSize, this.oidLength) == null) {
            StringBuilder message = (new StringBuilder()).append("cannot find OID for digest algorithm: ");
            String algorithm = digest.values();
            message.append(algorithm);
            throw new IllegalArgumentException(message.toString());
         }
      }
   }

   public MediaBrowserServiceCompat$MediaBrowserServiceImplApi21$4 getTreeDigest() {
      return this.treeDigest;
   }

   protected int getHashBlockSize() {
      return this.hashBlockSize;
   }

   protected int getOidLength() {
      return this.oidLength;
   }

   protected int getDigestSize() {
      return this.digestSize;
   }
}
