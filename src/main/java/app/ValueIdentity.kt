/*
 * Function object returning its argument unchanged, null included, for use as a mapper.
 */
package app

object ValueIdentity : (Any?) -> Any? {

    override operator fun invoke(P1: Any?) = P1
}
