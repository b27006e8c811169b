package o;

import java.security.spec.EncodedKeySpec;

public class SshEncodedKeySpec extends EncodedKeySpec {
  private final String format;

  public SshEncodedKeySpec(byte[] b) {
    super(b);

    // 48 is the ASN.1 SEQUENCE tag; 'o' marks the OpenSSH format
    if (b[0] == 48) {
      this.format = "";
    } else if (b[0] == 'o') {
      this.format = "OpenSSH";
    } else {
      throw new IllegalArgumentException("unknown byte encoding");
    }
  }

  @Override
  public String getFormat() {
    return format;
  }
}
