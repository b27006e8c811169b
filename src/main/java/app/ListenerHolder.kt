/*
 * Holds a private list of StateListener callbacks, added and removed in place, beside an abstract
 * state getter for subclasses.
 */
package app

abstract class ListenerHolder {
    private val listeners: MutableList<StateListener> = ArrayList()

    abstract fun getState(): ListenerState

    open fun addListener(callback: StateListener) {
        listeners.add(callback)
    }

    open fun removeListener(callback: StateListener) {
        listeners.remove(callback)
    }
}
