/*
 * Ignores its argument and returns f applied to the stored id.
 */
package o

private class IdentityMapLambda<A, B>(val id: Id<A>, val f: (Id<A>) -> B) : (Any?) -> B {
    override fun invoke(o1: Any?): B = f(id)
}
