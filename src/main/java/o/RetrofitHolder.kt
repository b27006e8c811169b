package o

import retrofit2.Retrofit

/** The REST client the network module built last, for code outside the service graph. */
object RetrofitHolder {
    @JvmStatic
    var retrofit: Retrofit? = null
}
