/*
 * @JvmStatic lets Java call BackgroundSchedulers.io() as a plain static method.
 */
package o

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** RxJava's I/O scheduler. */
object BackgroundSchedulers {
    @JvmStatic
    fun io(): Scheduler = Schedulers.io()
}
