package o;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Socket factory that enables TLSv1.1 and TLSv1.2 on the sockets it creates.
 */
public class TlsEnablingSocketFactory extends SSLSocketFactory {

  private SSLSocketFactory delegate;

  /**
   * Null key managers, trust managers and random source make the context use the platform
   * defaults.
   */
  public TlsEnablingSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
    SSLContext context = SSLContext.getInstance("TLS");
    context.init(null, null, null);
    delegate = context.getSocketFactory();
  }

  @Override
  public String[] getDefaultCipherSuites() {
    return delegate.getDefaultCipherSuites();
  }

  @Override
  public String[] getSupportedCipherSuites() {
    return delegate.getSupportedCipherSuites();
  }

  @Override
  public Socket createSocket() throws IOException {
    // Every factory method passes its socket through enableTls, so no path returns a socket with
    // the default protocol list.
    return enableTls(delegate.createSocket());
  }

  @Override
  public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
    return enableTls(delegate.createSocket(socket, host, port, autoClose));
  }

  @Override
  public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
    return enableTls(delegate.createSocket(host, port));
  }

  @Override
  public Socket createSocket(String host, int port,
      InetAddress localHost, int localPort) throws IOException, UnknownHostException {
    return enableTls(delegate.createSocket(host, port, localHost, localPort));
  }

  @Override
  public Socket createSocket(InetAddress host, int port) throws IOException {
    return enableTls(delegate.createSocket(host, port));
  }

  @Override
  public Socket createSocket(InetAddress address, int port,
      InetAddress localAddress, int localPort) throws IOException {
    return enableTls(delegate.createSocket(address, port, localAddress, localPort));
  }

  /**
   * Replaces the enabled protocols with exactly TLSv1.1 and TLSv1.2, turning off every other
   * version. setEnabledProtocols throws IllegalArgumentException if the platform lacks either one.
   * Null and non-SSL sockets pass through unchanged.
   */
  private static Socket enableTls(Socket socket) {
    if (socket != null && socket instanceof SSLSocket) {
      ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
    }
    return socket;
  }
}
