/*
 * Holds the previous, current and next ListItem around one position; the fields have only getters
 * and nothing shown here sets them, so they stay null.
 */
package o;

public class AdjacentItems extends BaseNode {
    private ListItem previous;
    private ListItem current;
    private ListItem next;

    public ListItem getPrevious() {
        return this.previous;
    }

    public ListItem getCurrent() {
        return this.current;
    }

    public ListItem getNext() {
        return this.next;
    }

    protected AdjacentItems() {
        super(null, null);
    }
}
