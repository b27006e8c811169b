/*
 * Declares an empty class with a default public constructor and no members.
 */
package o

class NonEmptyListFunctions
