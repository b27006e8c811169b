/*
 * Function object that returns the ChildService from the ServiceRegistry instance.
 */
package o

object InstrumentChildSupplier : () -> ChildService {

    override fun invoke(): ChildService {
        return ServiceRegistry.instance().childService()
    }
}
