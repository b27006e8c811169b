/*
 * One-method interface that hands callers a list of protocol strings.
 */
package common;

import java.util.List;

public interface ProtocolProvider {
    List<String> protocols();
}
