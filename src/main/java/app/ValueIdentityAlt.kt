/*
 * Same identity behaviour as ValueIdentity: invoke(x) returns x unchanged, null included.
 */
package app

object ValueIdentityAlt : (Any?) -> Any? {

    override operator fun invoke(P1: Any?) = P1
}
