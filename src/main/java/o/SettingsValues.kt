package o

import common.Settings

/** A stored number, 0 when the key was never written. */
fun Settings.getLongValue(key: String): Long = getLong(key, 0L)
