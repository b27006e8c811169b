/*
 * Returns a new, empty ConcurrentHashMap each time the singleton is invoked.
 */
package o

import java.util.concurrent.ConcurrentHashMap

object ConcurrentMapFactory : () -> ConcurrentHashMap<Any?, Any?> {
    override fun invoke(): ConcurrentHashMap<Any?, Any?> = ConcurrentHashMap()
}
