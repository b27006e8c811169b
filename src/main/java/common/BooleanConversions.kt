package common

/** A flag as the analytics models carry it: 1 for true, 0 for false. */
fun Boolean.toInt(): Int = if (this) 1 else 0
