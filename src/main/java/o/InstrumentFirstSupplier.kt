/*
 * Function object that returns the ContextService from the ServiceRegistry instance.
 */
package o

object InstrumentFirstSupplier : () -> ContextService {

    override fun invoke(): ContextService {
        return ServiceRegistry.instance().contextService()
    }
}
