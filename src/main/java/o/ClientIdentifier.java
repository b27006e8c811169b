/*
 * A client identifier stored as UTF-8 text. It is built from raw bytes, which give null when too
 * long or holding forbidden characters. It can also be built from a String, which is checked for
 * null, length and form before use, or read length-prefixed from a BinaryBuffer. EMPTY wraps zero
 * bytes.
 */
package o;

public class ClientIdentifier extends Utf8Text implements ClientIdentifierApi {
   public static final ClientIdentifier EMPTY = new ClientIdentifier(new byte[0]);

   private ClientIdentifier(byte[] binary) {
      super(binary);
   }

   private ClientIdentifier(String string) {
      super(string);
   }

   /**
    * Returns null instead of throwing when the bytes exceed 65535 or hasForbiddenCharacters
    * reports a match.
    */
   public static ClientIdentifier copyFrom(byte[] binary) {
      ClientIdentifier identifier;
      if (LengthPrefixedBytes.isValidLength(binary) && !hasForbiddenCharacters(binary)) {
         identifier = new ClientIdentifier(binary);
      } else {
         identifier = null;
      }

      return identifier;
   }

   public static ClientIdentifier fromString(String string) {
      Checks.notNull(string, "Client identifier");
      validateLength(string, "Client identifier");
      validateWellFormed(string, "Client identifier");
      return new ClientIdentifier(string);
   }

   /**
    * Null covers both a buffer too short for the prefixed bytes and bytes that copyFrom rejects.
    */
   public static ClientIdentifier readFrom(BinaryBuffer buffer) {
      byte[] binary = LengthPrefixedBytes.readBytes(buffer);
      ClientIdentifier identifier;
      if (binary == null) {
         identifier = null;
      } else {
         identifier = copyFrom(binary);
      }

      return identifier;
   }
}
