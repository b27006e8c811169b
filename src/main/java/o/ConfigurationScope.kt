package o

/**
 * The scope type ItemViewNoOp's no-op configuration receives; it holds nothing of its own.
 */
interface ConfigurationScope
