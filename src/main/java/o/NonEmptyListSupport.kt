/*
 * Declares a class with no members, constructor arguments or behaviour.
 */
package o

class NonEmptyListSupport
