/*
 * Checks whether a host string is a literal IPv4 or IPv6 address by scanning it group by group.
 * The IPv6 check reuses the IPv4 check for a final dotted group, and both reject an empty string
 * first.
 */
package o;

public class IpAddressUtils {

  public static boolean isIpAddress(final String host) {
    return isIpv4Address(host) || isIpv6Address(host);
  }

  // This implementation does not allow octal or hex literals.
  public static boolean isIpv4Address(final String host) {
    if (host.length() == 0) {
      return false;
    }

    // The appended dot ends the last octet, so in "1.2.3.4." each of the four segments ends at a
    // found dot.
    final String addressString = host + ".";
    int octetCount = 0;
    int startIndex = 0;

    while (startIndex < addressString.length()) {
      final int endIndex = addressString.indexOf('.', startIndex);
      // An empty segment, as in "1..2.3", stops the scan early, so the final count check fails.
      if (endIndex <= startIndex) {
        break;
      }
      if (octetCount == 4) {
        return false;
      }
      try {
        final int octet = Integer.parseInt(addressString.substring(startIndex, endIndex));
        if (octet < 0 || octet > 255) {
          return false;
        }
      } catch (NumberFormatException numberFormatException) {
        return false;
      }
      startIndex = endIndex + 1;
      octetCount++;
    }
    return octetCount == 4;
  }

  // Hextets are parsed as hex; an empty group marks a "::" compression, and the last
  // group may be an embedded IPv4 address.
  public static boolean isIpv6Address(final String host) {
    if (host.length() == 0) {
      return false;
    }

    // The extra colon closes the last group; "::1" becomes "::1:", giving the groups empty, empty
    // and "1".
    final String addressString = host + ":";
    int hextetCount = 0;
    boolean compressedSeen = false;
    int startIndex = 0;

    while (startIndex < addressString.length()) {
      final int endIndex = addressString.indexOf(':', startIndex);
      if (endIndex < startIndex) {
        break;
      }
      if (hextetCount == 8) {
        return false;
      }
      if (startIndex == endIndex) {
        // A second empty group is allowed only as the second colon of a leading "::" (endIndex 1)
        // or at the appended final colon.
        if (endIndex != 1 && endIndex != addressString.length() - 1 && compressedSeen) {
          return false;
        }
        compressedSeen = true;
      } else if (endIndex != (addressString.length() - 1)
        || addressString.substring(startIndex, endIndex).indexOf('.') <= 0) {
        try {
          final int hextet =
            Integer.parseInt(addressString.substring(startIndex, endIndex), 16);
          if (hextet < 0 || hextet > 0xFFFF) {
            return false;
          }
        } catch (NumberFormatException numberFormatException) {
          return false;
        }
      } else {
        if (!isIpv4Address(addressString.substring(startIndex, endIndex))) {
          return false;
        }
        // An IPv6 address ending with an IPv4 address counts as two hextets.
        hextetCount++;
      }
      startIndex = endIndex + 1;
      hextetCount++;
    }
    // A compression accepts the address whatever the count, so "::1" passes with a count of three.
    return hextetCount == 8 || compressedSeen;
  }
}
