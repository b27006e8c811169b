package com.alralin.commons

/**
 * One event of an SDK call, delivered to a [ResponseListener]: first [Loading], then either
 * [Complete] with the call's data or [Error] with the reason (usually an [ErrorResult]).
 */
sealed class Response<out T> {

    object Loading : Response<Nothing>()

    data class Complete<out T>(val data: T) : Response<T>()

    data class Error(val throwable: Throwable) : Response<Nothing>()
}
