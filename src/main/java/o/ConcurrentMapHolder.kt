/*
 * Declares a memberless class whose private constructor blocks creation from outside it.
 */
package o

class ConcurrentMapHolder private constructor()
