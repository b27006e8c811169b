/*
 * Specialises ValueTypeclass to Any?, so it covers any nullable value.
 */
package o

interface AnyValueTypeclass : ValueTypeclass<Any?> {

    companion object
}
