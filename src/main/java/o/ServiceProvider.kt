/*
 * Zero-argument lambda calling the wrapped function with Unit, cast to ServiceStub.
 */
package o

import kotlin.jvm.internal.Lambda

class ServiceProvider(private val f: SingleArgFunction) : Lambda<ServiceStub>(0), NoArgFunction {
    override fun invoke(): ServiceStub {
        return f.invoke(UnitValue.INSTANCE) as ServiceBase as ServiceStub
    }
}
