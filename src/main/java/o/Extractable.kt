/*
 * Comonad-style interface over Functor: extract reads the value, duplicate nests the context,
 * coflatMap maps whole contexts.
 */
package o

import arrow.Kind
import arrow.typeclasses.ComonadFx
import arrow.typeclasses.Functor

interface Extractable<F> : Functor<F> {


    fun <A, B> coflatMap(fa: Kind<out F, A>, f: (Kind<out F, A>) -> B): Kind<F, B>


    fun <A> duplicate(fa: Kind<out F, A>): Kind<F, Kind<F, A>>


    fun <A> extract(fa: Kind<out F, A>): A


    val fx: ComonadFx<F>

    companion object
}
