package common;

/** What common.ViewIdResourceComponentFactory provides, built on the traversal component it is handed. */
public class ViewIdResourceComponent {
    private final TraversalComponent traversalComponent;

    public ViewIdResourceComponent(TraversalComponent traversalComponent) {
        this.traversalComponent = traversalComponent;
    }
}
