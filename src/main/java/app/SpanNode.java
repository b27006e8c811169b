/*
 * Abstract linked-list node that carries a fixed SpanInfo and a mutable int index.
 */
package app;

abstract class SpanNode extends LinkedNodes.Node<SpanNode> {
    int index;
    private final SpanInfo span;

    SpanNode(SpanInfo span) {
        this.span = span;
    }

    SpanInfo getSpan() {
        return this.span;
    }
}
