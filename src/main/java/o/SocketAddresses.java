package o;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import io.netty.util.NetUtil;

/** Internal static socket address helper methods. */
public final class SocketAddresses {

  /**
   * Creates an {@link InetSocketAddress} by parsing the given address without resolving the host.
   *
   * <p>If the provided address is an IP address but not a hostname, the resulting {@link
   * InetSocketAddress} represents the IP address. If the provided address is a hostname, the
   * resulting {@link InetSocketAddress} is unresolved.
   *
   * @param address The IP address or hostname to use.
   * @param port The port value to use.
   * @return The {@link InetSocketAddress}.
   */
  public static InetSocketAddress parse(String address, int port) {
    // Only literal IP strings give bytes. Hostnames give null and are never looked up, so no DNS
    // request is made here.
    byte[] addressAsBytes = NetUtil.createByteArrayFromIpAddressString(address);

    if (addressAsBytes != null) {
      try {
        // No lookup is made from raw bytes. An illegal byte length throws, and the address string
        // is then kept unresolved.
        InetAddress ipAddress = InetAddress.getByAddress(addressAsBytes);
        return new InetSocketAddress(ipAddress, port);
      } catch (UnknownHostException e) {
        // Ignored; falls back to an unresolved address below.
      }
    }
    return InetSocketAddress.createUnresolved(address, port);
  }
}
