/*
 * Declares something with a name that can append to two Node lists.
 */
package o;

import java.util.List;

public interface Node {
    void appendTo(List<Node> list, List<Node> list2);

    String name();
}
