/*
 * Base for signers built from an engine, a private key, an algorithm code and a name, all fixed at
 * construction. Instrument accepts only a header whose algorithm matches this signer and whose
 * InstrumentAction() is 8, then hands the stored name and key to the engine. Raw-data signing
 * through valueOf is not supported.
 */
package o;

import java.io.IOException;
import java.security.PrivateKey;

public abstract class AbstractSigner implements writeLineHeader {
  protected final getProfileInstallResultCode engine;
  protected final PrivateKey privateKey;
  protected final short algorithm;
  protected final String name;

  /**
   * The engine and key must be non-null, and the message names the missing one; the algorithm and
   * name are stored without any check.
   */
  public AbstractSigner(getProfileInstallResultCode engine, PrivateKey privateKey, short algorithm, String name) {
    if(engine == null) {
      throw new NullPointerException("crypto");
    }

    if(privateKey == null) {
      throw new NullPointerException("privateKey");
    }

    this.engine = engine;
    this.privateKey = privateKey;
    this.algorithm = algorithm;
    this.name = name;
  }

  @Override
  public writeProfileForO Instrument(writeCompressed header) throws IOException {
    // A null header, a different algorithm or any second value other than 8 is rejected, and the
    // header is printed in the message.
    if(header == null || header.$values() != algorithm || header.InstrumentAction() != 8) {
      throw new IllegalStateException("Invalid algorithm: " + header);
    }

    return engine.InstrumentAction(name, null, privateKey, false);
  }

  @Override
  public byte[] valueOf(writeCompressed header, byte[] data) throws IOException {
    throw new UnsupportedOperationException();
  }
}
