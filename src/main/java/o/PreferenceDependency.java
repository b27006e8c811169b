/*
 * Mutable dependency entry holding a parent group, a dependency item and a priority, exposed
 * through plain getters and setters.
 */
package o;

public class PreferenceDependency implements DependencyEntry {
    protected ParentGroup parentGroup = null;
    protected DependencyItem dependencyItem = null;
    /**
     * The priority defaults to -1, and the two references stay null until their setters are
     * called.
     */
    protected int priority = -1;

    public DependencyItem getDependencyItem() {
        return dependencyItem;
    }

    public void setParentGroup(ParentGroup parentGroup) {
        this.parentGroup = parentGroup;
    }

    public ParentGroup getParentGroup() {
        return parentGroup;
    }

    public void setDependencyItem(DependencyItem dependencyItem) {
        this.dependencyItem = dependencyItem;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
