package common

/** Whether this path is a content:// Uri rather than a file path. */
fun String.isContentUri(): Boolean = startsWith("content://")
