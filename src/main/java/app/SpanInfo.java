package app;

/**
 * The span a SpanNode is fixed to; SpanNode only keeps and hands it out.
 */
final class SpanInfo {
}
