/*
 * Function object that returns the ResourceService from the ServiceRegistry instance.
 */
package o

object InstrumentValuesSupplier : () -> ResourceService {

    override fun invoke(): ResourceService {
        return ServiceRegistry.instance().resourceService()
    }
}
