/*
 * Holds a request's parsed data, request line and code, together with a session result and a
 * value. It answers SessionBase queries from the result's data, and with no result it yields null,
 * or 0 for the version. INSTANCE has no request, a code of -1 and no result, so isValid is false
 * for it.
 */
package common;

import java.util.List;

class SessionInfo extends SessionBase {

  static final SessionInfo INSTANCE =
      new SessionInfo(null, null, -1, null,
          new SessionValue(null, null));

  protected final SessionResult result;
  protected final SessionData data;
  protected final SessionValue value;

  SessionInfo(ParsedRequest parsed, String requestLine,
                                                     int code, SessionResult result,
                                                     SessionValue value) {
    super(parsed, requestLine, code);
    this.result = result;
    // data is taken from the result once. A null result leaves data null, so every data-backed
    // getter returns null.
    this.data = result == null ? null : result.getData();
    this.value = value;
  }

  @Override protected SessionValue getValue() {
    return value;
  }

  @Override protected int getDelegateVersion() {
    return data == null ? 0 : data.getVersion();
  }

  @Override public List<Preference> getPreferences() {
    // This type cannot supply preferences, so any call throws.
    throw new UnsupportedOperationException();
  }

  @Override public String[] getCipherSuites() {
    // Cipher suites are not recorded here, and protocols below are not recorded either, so both
    // return null.
    return null;
  }

  @Override public String[] getProtocols() {
    return null;
  }

  @Override protected PrintSupport getFallbackPrint() {
    return data == null ? null : data.getFallbackPrint();
  }

  @Override protected PrintSupport getPrintSupport() {
    return data == null ? null : data.getPrintSupport();
  }

  @Override protected SessionListener getListenerOrNull() {
    return null;
  }

  @Override protected Transcoder getTranscoder() {
    return data == null ? null : data.getTranscoder();
  }

  SessionResult getResult() {
    return result;
  }

  @Override protected byte[] getRawBytes() {
    return result == null ? null : result.getRawBytes();
  }

  @Override public boolean isValid() {
    // Requires the base state to be valid, a result to exist, and that result to report itself
    // valid.
    return super.isValid() && result != null && result.isValid();
  }

  @Override protected void releaseResult() {
    // Release is passed on to the result, and with no result nothing happens.
    if (result != null) result.release();
  }
}
