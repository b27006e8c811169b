package o

/**
 * Comonad-style contract: values can be extracted from, and derived from, the whole structure.
 */
interface Extractable<F> : Mappable<F> {


    fun <A, B> coflatMap(fa: HigherKind<out F, A>, f: (HigherKind<out F, A>) -> B): HigherKind<F, B>


    fun <A> duplicate(fa: HigherKind<out F, A>): HigherKind<F, HigherKind<F, A>>


    fun <A> extract(fa: HigherKind<out F, A>): A


    val fx: ExtractableFx<F>

    companion object
}
