package o

import arrow.Kind

/**
 * Comonad-style contract: values can be extracted from, and derived from, the whole structure.
 */
interface Extractable<F> : Mappable<F> {


    fun <A, B> coflatMap(fa: Kind<out F, A>, f: (Kind<out F, A>) -> B): Kind<F, B>


    fun <A> duplicate(fa: Kind<out F, A>): Kind<F, Kind<F, A>>


    fun <A> extract(fa: Kind<out F, A>): A


    val fx: ExtractableFx<F>

    companion object
}
