package app;

/**
 * The linked list whose node SpanNode is; SpanNode only names the node type.
 */
final class LinkedNodes {
    abstract static class Node<T> {
    }
}
