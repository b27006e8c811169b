/*
 * Wraps InterceptorsServiceLocator.postNetworkLoggingTask as a one-argument function value, so a
 * caller can pass a Runnable to it like any lambda.
 */
package com.instabug.library.di

import com.instabug.apm.di.InterceptorsServiceLocator

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The base-class arguments describe the referenced method: arity 1, its name, and a JVM signature
 * taking a Runnable and returning void.
 */
internal class NetworkLoggingTaskPoster(receiver: Any?) : (Runnable) -> Any?,
    FunctionReferenceImpl(
        1, receiver, InterceptorsServiceLocator::class.java,
        "postNetworkLoggingTask", "postNetworkLoggingTask(Ljava/lang/Runnable;)V", 0
    ) {
    override fun invoke(task: Runnable) = InterceptorsServiceLocator.postNetworkLoggingTask(task)
}
