/*
 * Base for handles tied to a job: setNode binds a JobNode, which getNode, dispose and toString
 * then use, and dispose removes this handle from that node. It always reports itself active and
 * has no node list.
 */
package o;

public abstract class JobBase extends JobSupport implements DisposableHandle, JobState {
    public JobNode node;

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void dispose() {
        this.getNode().remove(this);
    }

    @Override
    public NodeList getList() {
        return null;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Strings.simpleName(this));
        stringBuilder.append('@');
        stringBuilder.append(Strings.hexHash(this));
        stringBuilder.append("[job@");
        stringBuilder.append(Strings.hexHash(this.getNode()));
        stringBuilder.append(']');
        return stringBuilder.toString();
    }

    public final void setNode(JobNode node) {
        this.node = node;
    }

    public final JobNode getNode() {
        JobNode node = this.node;
        // The node is set only through setNode, so Checks.fail is reached whenever getNode runs
        // before setNode or after setNode(null).
        if (node != null) {
            return node;
        }
        Checks.fail("job");
        return null;
    }
}
