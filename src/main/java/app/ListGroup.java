/*
 * Package-private class whose only member is a no-argument constructor.
 */
package app;

import java.util.ArrayList;

final class ListGroup {
    ListGroup() {
        new ArrayList();
        new ArrayList();
    }
}
