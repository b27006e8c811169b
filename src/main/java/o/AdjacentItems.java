package o;

/**
 * Holds three list items; the constructor passes null for both base arguments.
 */
public class AdjacentItems extends BaseNode {
    private ListItem previous;
    private ListItem current;
    private ListItem next;

    public ListItem getPrevious() {
        return this.current;
    }

    public ListItem getCurrent() {
        return this.next;
    }

    public ListItem getNext() {
        return this.previous;
    }

    protected AdjacentItems() {
        super(null, null);
    }
}
