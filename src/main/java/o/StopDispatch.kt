/*
 * An open subclass of ArrayIteratorsBase that declares no members.
 */
package o

open class StopDispatch : ArrayIteratorsBase()
