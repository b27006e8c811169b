/*
 * Supplies the empty HashMap used by CacheInstance's lazily created instance registry.
 */
package o

object CacheMapInitializer : () -> HashMap<Int, CacheInstance> {

    override fun invoke(): HashMap<Int, CacheInstance> {
        return HashMap()
    }
}
